package app.core;

/** Hears each config that an UpdateRegistry's source loads. */
public interface UpdateListener {
    void onUpdate(Object config);
}
