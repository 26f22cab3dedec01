package dralalio.launcher.categorization;

/** The app categorizer, a single of the module of SwitchTask 17, also reachable as its CategorySource. */
public final class Categorizer implements CategorySource {
}
