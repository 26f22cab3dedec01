package dralalio.launcher.categorization;

/** The store of app categories, a single of the module of SwitchTask 17. */
public final class CategoryStore {
}
