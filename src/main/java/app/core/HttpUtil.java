package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.ByteString;

/** Reading HTTP bodies as text. */
public final class HttpUtil {
    private static final ByteString UTF_8_BOM = ByteString.decodeHex("efbbbf");
    private static final ByteString UTF_16_BE_BOM = ByteString.decodeHex("feff");
    private static final ByteString UTF_16_LE_BOM = ByteString.decodeHex("fffe");

    private HttpUtil() {}

    /** The charset that the source's byte-order mark names, the mark skipped; else the given one. */
    public static Charset readBomAsCharset(ByteSource source, Charset charset) throws IOException {
        if (source.skipPrefix(UTF_8_BOM)) {
            return StandardCharsets.UTF_8;
        }
        if (source.skipPrefix(UTF_16_BE_BOM)) {
            return StandardCharsets.UTF_16BE;
        }
        if (source.skipPrefix(UTF_16_LE_BOM)) {
            return StandardCharsets.UTF_16LE;
        }
        return charset;
    }
}
