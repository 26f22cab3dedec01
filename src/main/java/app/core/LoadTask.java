package app.core;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

/** Opens one numbered page of the help site; 5 is the feature requests page. */
public final class LoadTask implements Runnable {
    // The page of help for Pro users (the "Pro help" row).
    public static final int PRO_HELP = 16;

    public final HelpSection section;
    public final int page;

    public LoadTask(HelpSection section, int page) {
        this.section = section;
        this.page = page;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(section.context.getString(R.string.help_section_link, page)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        section.context.startActivity(intent);
    }
}
