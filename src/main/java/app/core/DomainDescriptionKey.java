/*
 * Key object that equals another only when both have exactly this class and equal domain,
 * description and tag. Every constructor call passes the same constant string to the superclass,
 * and toString prints the inherited id with domain and description but leaves out tag.
 */
package app.core;

/** An entry identified by a domain and a description, carrying a tag. */
public final class DomainDescriptionKey extends IdentifiedEntry {
    public final String domain;
    public final String description;
    public final String tag;

    /** Creates a new DomainDescriptionKey with the given domain, description and tag. */
    public DomainDescriptionKey(String domain, String description, String tag) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && DomainDescriptionKey.class == o.getClass()) {
            DomainDescriptionKey other = (DomainDescriptionKey) o;
            // Fields are dereferenced on this side, so a null field here throws
            // NullPointerException, while a null in other only yields false.
            return description.equals(other.description)
                && domain.equals(other.domain)
                && tag.equals(other.tag);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 527;

        result = HashUtil.combine(result, domain, 31);
        result = HashUtil.combine(result, description, 31);

        // Tag's hash is added after domain and description are combined, so all three fields that
        // equals compares feed the result.
        return tag.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(id).append(": domain=").append(domain);
        sb.append(", description=").append(description);
        return sb.toString();
    }
}
