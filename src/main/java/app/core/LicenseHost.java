package app.core;

import android.content.Context;

/** A screen that shows the Pro licence offers: its context and the repository they load in. */
public class LicenseHost {
    public final Context context;
    public final LicenseRepository repository;

    public LicenseHost(Context context, LicenseRepository repository) {
        this.context = context;
        this.repository = repository;
    }
}
