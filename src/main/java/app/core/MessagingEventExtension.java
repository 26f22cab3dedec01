package app.core;

import java.io.IOException;

// Encodes one value's fields into a writer context.
public interface MessagingEventExtension {
    void write(Object value, Object context) throws IOException;
}
