package app.core;

import okio.Buffer;

/** An HTTP answer's body: its bytes, to be read once, and the content type it was sent with (null for none). */
public final class HttpBody {
    private final ContentType contentType;
    private final ByteSource source;

    public HttpBody(ContentType contentType, byte[] bytes) {
        this.contentType = contentType;
        this.source = new ByteSource(new Buffer().write(bytes));
    }

    public ByteSource source() {
        return source;
    }

    public ContentType contentType() {
        return contentType;
    }
}
