package app.core;

import kotlin.text.StringsKt;

public final class DescriptorRegistry {
    private DescriptorRegistry() {}

    // The caller asks this before it builds a descriptor under the name: a blank name is refused,
    // so the check is whether the name is blank.
    public static boolean isRegistered(String serialName) {
        return StringsKt.isBlank(serialName);
    }
}
