package app.core;

/** The home screen's search state: its mode, the presenter it shows and the last command run. */
public final class SearchModeHost {
    public LauncherMode mode = LauncherMode.HOME;
    public Presenter shown;
    public SlashCommand lastCommand;

    public LauncherMode getMode() {
        return mode;
    }

    // The presenter holds the given number of its permits while it is shown (TaskRunner 13 gives
    // them back); a presenter whose permits are taken is not shown again.
    public void show(Presenter presenter, int permits) {
        if (presenter.permits.tryAcquire(permits)) {
            shown = presenter;
        }
    }

    // A command ends the search: the home pages come back.
    public void run(SlashCommand command) {
        lastCommand = command;
        mode = LauncherMode.HOME;
    }
}
