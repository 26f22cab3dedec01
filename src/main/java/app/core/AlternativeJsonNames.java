package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Further names under which a JSON property or enum value is read. */
@Retention(RetentionPolicy.RUNTIME)
public @interface AlternativeJsonNames {
    String[] names();
}
