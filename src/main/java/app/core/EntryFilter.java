package app.core;

import kotlin.jvm.functions.Function1;

/** Which entries of an archive are kept. 21: class path resources, so every entry but class files. */
public final class EntryFilter implements Function1<FilePath, Boolean> {
    public final int kind;

    public EntryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(FilePath entry) {
        return !entry.path.toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
