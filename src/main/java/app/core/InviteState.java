package app.core;

import android.content.Context;

/** The invite-a-friend program: its remote settings and the user's invite link. */
public final class InviteState {
    public final Context context;
    public final RemoteConfig settings;
    public final String inviteLink;

    public InviteState(Context context, RemoteConfig settings, String inviteLink) {
        this.context = context;
        this.settings = settings;
        this.inviteLink = inviteLink;
    }
}
