package app.core;

import android.content.Context;

/** The licence offers' error dialog: the host whose offers did not load. */
public final class LicenseHolder extends LicenseHost {
    public LicenseHolder(Context context, LicenseRepository repository) {
        super(context, repository);
    }
}
