package app.core;

/** The inviter's Pro status, which decides the reward an invite earns them. */
public enum RewardTier {
    NO_PRO,
    LIFETIME,
    ACTIVE_SUBSCRIPTION
}
