package app.core;

/**
 * Reads an icon or label name of the form "package/class#userSerial": the user is the serial
 * (0, the main user, when absent); flag bit 1 says the name names a component.
 */
public final class LabelResolver {
    public long resolveUser(String name) {
        int at = name == null ? -1 : name.lastIndexOf('#');
        return at < 0 ? 0L : Long.parseLong(name.substring(at + 1));
    }

    public int resolveFlags(String name) {
        return name != null && name.indexOf('/') > 0 ? 1 : 0;
    }
}
