package dralalio.launcher.shortcut;

import android.app.Activity;
import android.content.pm.LauncherApps;
import android.os.Bundle;

import app.core.ActionLambda;
import app.core.AlertDialogBuilder;

import kotlin.Unit;

/** Shows an app's request to pin a shortcut or a widget to the home screen as a dialog with its preview. */
public final class AddItemActivity extends Activity {
    public LauncherApps.PinItemRequest pinItemRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pinItemRequest = getSystemService(LauncherApps.class).getPinItemRequest(getIntent());
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        new ActionLambda(1, this).invoke(builder);
        // OK pins the item; Close leaves the request unanswered.
        builder.positiveAction = dialog -> pinItemRequest.accept();
        builder.addAction(dialog -> {
            finish();
            return Unit.INSTANCE;
        });
        builder.show();
    }
}
