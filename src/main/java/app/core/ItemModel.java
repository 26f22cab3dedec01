package app.core;

/** A model that a list row (BaseViewHolder) binds. */
public interface ItemModel {
}
