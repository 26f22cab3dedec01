package app.core;

/** Work a settings row starts; 3 is the Backup and restore row, which opens that screen. */
public final class JobTask implements Runnable {
    public final AdvancedSettingsScreen screen;
    public final Object argument;
    public final int kind;

    public JobTask(AdvancedSettingsScreen screen, Object argument, int kind) {
        this.screen = screen;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        NavigationController.navigate(screen.navigator, new NavigationEntry(Destination.BACKUP_AND_RESTORE));
    }
}
