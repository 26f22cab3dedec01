package app.core;

/** Which backend to upload to, and with which priority. */
public final class UploadContext {
    public final String backendName;
    public final UploadPriority priority;

    public UploadContext(String backendName, UploadPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public UploadContext withPriority(UploadPriority priority) {
        return new UploadContext(backendName, priority);
    }
}
