package app.core;

import java.io.IOException;

/** What a value encoder writes its single bare value through. */
public interface ValueWriterContext {
    ValueWriterContext writeBoolean(boolean value) throws IOException;

    ValueWriterContext writeString(String value) throws IOException;
}
