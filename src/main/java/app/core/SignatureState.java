/*
 * Holds every input of one icon-database sync as final fields. The constructor takes the label
 * resolver, user manager and label cache from config, so those three always come from the config
 * this object holds.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/** One icon-database sync: mode 0 updates, 1 wipes the icon blobs, 2 recreates the icons. */
public final class SignatureState {
    public final Database database;
    public final LabelResolver resolver;
    public final int mode;
    public final AppSource source;
    public final SyncConfig config;
    public final long timestamp;
    public final UserManagerWrapper userManager;
    public final String iconPack;
    public final IconUpdateSession session;
    public final boolean updateEntries;
    public final LabelCache provider;
    public final boolean prefetch;

    public SignatureState(Database database, int mode, AppSource source, SyncConfig config, long timestamp,
            String iconPack, IconUpdateSession session, boolean updateEntries, boolean prefetch) {
        this.database = database;
        // Read once here, so later changes to config's fields are not seen through this object.
        this.resolver = config.resolver;
        this.mode = mode;
        this.source = source;
        this.config = config;
        this.timestamp = timestamp;
        this.userManager = config.userManager;
        this.iconPack = iconPack;
        this.session = session;
        this.updateEntries = updateEntries;
        this.provider = config.labelCache;
        this.prefetch = prefetch;
    }
}
