package dralalio.launcher.categorization;

/** The key under which Koin also gives out the app categorizer (SwitchTask 18). */
public interface CategorySource {
}
