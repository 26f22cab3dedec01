package app.core;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

/** A dialog button's click, chosen by kind; it gets the dialog's builder. */
public final class ButtonAction implements Action {
    // The help centre's backup article, behind the "not included in backups" dialog.
    static final String BACKUP_HELP_URL = "https://help.app.example/article/backup-and-restore";

    // The Anycons explainer's article.
    static final String ANYCONS_HELP_URL = "https://help.app.example/article/anycons";

    public final int kind;
    public final int article;
    public final Object target;

    public ButtonAction(int kind, int article, Object target) {
        this.kind = kind;
        this.article = article;
        this.target = target;
    }

    @Override
    public Object invoke(Object dialog) {
        // kind 3: "learn more", opening the help article; article 1 is the Anycons one, 2 the backup one
        if (kind == 3 && (article == 1 || article == 2)) {
            DialogBuilder builder = (DialogBuilder) dialog;
            builder.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(article == 1 ? ANYCONS_HELP_URL : BACKUP_HELP_URL))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }
}
