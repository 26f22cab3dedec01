package app.core;

public final class LazyUnknownFields extends com.google.protobuf.zP7VQpggRF8xCvtjIB {
    @Override
    public final com.google.protobuf.UnknownFieldSetLite MR5Ut5zJcfL1pSNM4vDOa8em5Z(Object obj) {
        com.google.protobuf.UnknownFieldSetLite unknownFieldSetLite = ((LazyMessage) obj).unknownFields;
        // Replace the shared default instance with a mutable set owned by this message
        if (unknownFieldSetLite == com.google.protobuf.UnknownFieldSetLite.nEbMEd3se7cs) {
            unknownFieldSetLite = new com.google.protobuf.UnknownFieldSetLite(0, new int[8], new Object[8], true);
            ((LazyMessage) obj).unknownFields = unknownFieldSetLite;
        }

        return unknownFieldSetLite;
    }
}
