package app.core;

/** Which HTTP headers carry secrets, so that an error message leaves their values out. */
public final class BaseActivity {
    private BaseActivity() {
    }

    public static boolean isSpecialName(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
