/*
 * Holds a plan offer result together with user data as a PlanAction that also acts as an offers
 * source. It has value-style equality, hashing and a readable text form over both fields.
 */
package app.core;

public final class ViewAllPlans extends PlanAction implements PlanOffersSource {
    public final OfferResult offers;
    public final UserData niagaraldUserData;

    public ViewAllPlans(OfferResult offerResult, UserData userData) {
        this.offers = offerResult;
        this.niagaraldUserData = userData;
    }

    /**
     * Returns the stored user data reference as given to the constructor.
     */
    public final UserData getNiagaraldUserData() {
        return this.niagaraldUserData;
    }

    /**
     * Both fields are compared with Objects.equals, so null fields on both sides count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewAllPlans)) {
            return false;
        }
        ViewAllPlans other = (ViewAllPlans) obj;
        if (!java.util.Objects.equals(this.offers, other.offers)) {
            return false;
        }
        if (!java.util.Objects.equals(this.niagaraldUserData, other.niagaraldUserData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        OfferResult offers = this.offers;
        // The hash is 31 times the offers hash plus the user data hash, with null counting as 0.
        // For example, when both are null the hash is 0, which agrees with equals treating two
        // all-null instances as equal.
        int result = (offers == null ? 0 : offers.hashCode()) * 31;
        UserData userData = this.niagaraldUserData;
        return result + (userData != null ? userData.hashCode() : 0);
    }

    @Override
    public final OfferResult getOffers() {
        return this.offers;
    }

    @Override
    public final String toString() {
        // Prints both fields through their own toString, and null fields appear as "null".
        return "ViewAllPlans(offers=" + this.offers + ", niagaraldUserData=" + this.niagaraldUserData + ")";
    }
}
