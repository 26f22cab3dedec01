package app.core;

import android.os.UserHandle;

/** What a launcher item was made from; user is the profile it belongs to, null when unknown. */
public final class ItemInfo {
    public final UserHandle user;

    public ItemInfo(UserHandle user) {
        this.user = user;
    }
}
