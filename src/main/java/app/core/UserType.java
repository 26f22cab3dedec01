package app.core;

/** The kind of profile an item's user is. */
public enum UserType {
    PRIMARY,
    PRIVATE_SPACE,
    // any other profile, such as a work profile
    PROFILE
}
