package app.core;

/** A plan action that carries the loaded offers. */
public interface PlanOffersSource {
    OfferResult getOffers();
}
