package app.core;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A dialog button's work on its owner, by kind: 11 applies the theme without saving its
 * wallpaper, 12 opens the wallpaper picker, 14 records the web suggestions consent.
 */
public final class DialogTask implements Action {
    public final Object owner;
    public final Continuation completion;
    public final int kind;

    public DialogTask(Object owner, Continuation completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        switch (kind) {
            case 11:
                ((WallpaperSaveHandler) owner).applyWithoutSaving.invoke();
                break;
            case 12: {
                WallpaperPicker picker = (WallpaperPicker) owner;
                Intent pick = Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null);
                picker.context.startActivity(pick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 14:
                ((WebSuggestionsConsent) owner).accepted.setValue(true);
                break;
            default:
                throw Preconditions.create(kind);
        }
        return Unit.INSTANCE;
    }
}
