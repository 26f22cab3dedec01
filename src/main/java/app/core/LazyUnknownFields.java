package app.core;

public final class LazyUnknownFields extends UnknownFieldSchema {
    @Override
    public final UnknownFieldSetLite getBuilderFromMessage(Object message) {
        UnknownFieldSetLite unknownFieldSetLite = ((LazyMessage) message).unknownFields;
        // Replace the shared default instance with a mutable set owned by this message
        if (unknownFieldSetLite == UnknownFieldSetLite.DEFAULT_INSTANCE) {
            unknownFieldSetLite = new UnknownFieldSetLite(0, new int[8], new Object[8], true);
            ((LazyMessage) message).unknownFields = unknownFieldSetLite;
        }

        return unknownFieldSetLite;
    }
}
