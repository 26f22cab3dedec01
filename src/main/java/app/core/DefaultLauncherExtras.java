package app.core;

import dralalio.launcher.R;

/** What the set-as-default-launcher dialog may show beyond its fixed rows. */
public final class DefaultLauncherExtras {
    // A row for users whose launcher did not stay default: it opens the help article on that.
    public static void addOptionalRow(DialogBuilder builder) {
        DialogBuilder.addItem(builder, new Object(), builder.context.getText(R.string.set_default_launcher_dialog_not_staying_default_title),
                builder.context.getText(R.string.set_default_launcher_dialog_not_staying_default_description), builder.getIcon(R.drawable.ic_ip_act_help),
                new OpenUrlAction("https://help.app.example/article/102-launcher-not-staying-as-default", 3), false, 976);
    }
}
