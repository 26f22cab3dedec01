package app.core;

/** Holds the upload context of one backend. */
public final class UploadContextHolder {
    public final Object context;

    public UploadContextHolder(UploadContext context) {
        this.context = context;
    }
}
