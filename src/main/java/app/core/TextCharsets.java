package app.core;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The charset of text that declares none. */
public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {}
}
