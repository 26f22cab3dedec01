package app.core;

import java.nio.charset.Charset;

/** An HTTP content type such as "application/json; charset=utf-8". */
public final class ContentType {
    public final String value;

    public ContentType(String value) {
        this.value = value;
    }

    /** The charset that the type names, or null when it names none or one that this runtime lacks. */
    public static Charset charsetOf(ContentType type) {
        for (String parameter : type.value.split(";")) {
            String[] pair = parameter.trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                try {
                    return Charset.forName(pair[1].trim().replace("\"", ""));
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
