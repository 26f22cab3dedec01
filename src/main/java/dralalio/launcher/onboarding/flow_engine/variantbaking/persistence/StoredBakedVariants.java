package dralalio.launcher.onboarding.flow_engine.variantbaking.persistence;

/** The onboarding flow variants fixed for this install, as stored; so far only its companion is needed. */
public final class StoredBakedVariants {
    public static final Companion Companion = new Companion();

    private StoredBakedVariants() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
