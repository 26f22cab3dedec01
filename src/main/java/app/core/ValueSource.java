package app.core;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** A value kept as the text of a file. */
public final class ValueSource {
    public final File file;

    public ValueSource(File file) {
        this.file = file;
    }

    public String read() {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
