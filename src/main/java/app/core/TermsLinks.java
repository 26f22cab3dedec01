package app.core;

/** The terms text's links, opened through one opener. */
public final class TermsLinks {
    public final LinkOpener opener;

    public TermsLinks(LinkOpener opener) {
        this.opener = opener;
    }
}
