package app.core;

import java.util.ArrayList;
import java.util.List;

/** The event-upload runtime; its uploader sends nothing off the device here, it records each request. */
public final class UploadRuntime {
    private static final UploadRuntime INSTANCE = new UploadRuntime();

    public final Uploader uploader = new Uploader();

    public static UploadRuntime getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<UploadContext> requests = new ArrayList<>();

        public synchronized void upload(UploadContext context, int attempt) {
            requests.add(context);
        }
    }
}
