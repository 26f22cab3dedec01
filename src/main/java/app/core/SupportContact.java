package app.core;

/** Where support requests go. */
public final class SupportContact {
    public final String email;

    public SupportContact(String email) {
        this.email = email;
    }
}
