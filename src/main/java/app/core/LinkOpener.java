package app.core;

/** The pages behind the terms text: 0 is the privacy policy, any other the terms of service. */
public final class LinkOpener {
    public final String privacyPolicyUrl;
    public final String termsOfServiceUrl;

    public LinkOpener(String privacyPolicyUrl, String termsOfServiceUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.termsOfServiceUrl = termsOfServiceUrl;
    }

    public String url(int link) {
        return link == 0 ? privacyPolicyUrl : termsOfServiceUrl;
    }
}
