package app.core;

public final class EventFilter implements PreferenceClickListener {
    public final int action;
    public final CreditsSession session;

    public EventFilter(CreditsSession session, int action) {
        this.action = action;
        this.session = session;
    }

    /**
     * Always returns false, so no event is ever accepted; action only selects the side effect.
     */
    @Override
    public final boolean accept(PreferenceClick event) {
        int action = this.action;
        CreditsSession owner = this.session;
        switch (action) {
            case 0:
                // Records the credits preference, then queues an update copied from the session's
                // current credits data.
                Analytics.track(PrefsHolder.Companion, "pref_credits");
                CreditsStore store = owner.store;
                CreditsData data = owner.data;
                String name = data.name;
                int primaryResourceId = data.primary;
                int secondaryResourceId = data.secondary;
                int kind = data.kind;
                store.add(new CreditsUpdate(name, primaryResourceId, secondaryResourceId, kind));
                break;
            default:
                // Any nonzero action lands here and launches a job on the session's elements.
                JobTask task = new JobTask(owner, null, 21);
                Launcher.launch(owner.scope, null, 0, task, 3);
                break;
        }
        return false;
    }
}
