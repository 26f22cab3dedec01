package app;

// Loads a list page; the launched block 14 runs on it.
public final class PageController {
}
