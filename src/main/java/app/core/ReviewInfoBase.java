package app.core;

/** What the review service hands back for a review flow; ReviewInfo is the one kind. */
public abstract class ReviewInfoBase {
}
