package app.core;

/** Holds three related components together. */
public final class ResultTriple {

    public final PrimaryStore first;
    public final CreditsStore second;
    public final Settings2 third;

    /**
     * Stores the three references as given, with no null checks.
     */
    public ResultTriple(PrimaryStore first, CreditsStore second, Settings2 third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
