package app.core;

/** The invite dialog's switch over RewardTier: 1 for lifetime, 2 for an active subscription, 0 otherwise. */
final class RewardTierSwitch {
    static final int[] $SwitchMap$app$core$RewardTier = new int[RewardTier.values().length];

    static {
        $SwitchMap$app$core$RewardTier[RewardTier.LIFETIME.ordinal()] = 1;
        $SwitchMap$app$core$RewardTier[RewardTier.ACTIVE_SUBSCRIPTION.ordinal()] = 2;
    }

    private RewardTierSwitch() {
    }
}
