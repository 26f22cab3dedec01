package androidx.window.extensions.layout;

/**
 * Stand-in for the device's window extensions (a library that the device's system provides, not
 * on Maven Central): only the type, which androidx.window names. With no device behind it, there is
 * no component: androidx.window finds none and reports no folding features.
 */
public interface WindowLayoutComponent {
}
