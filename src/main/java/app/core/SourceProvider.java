package app.core;

/** Something that provides an ItemSource (SourceHolder). */
public interface SourceProvider {
}
