package app.core;

import java.util.ArrayList;
import java.util.List;

/** Collects HTTP headers as names and values stored alternately (BaseValue.addHeader). */
public final class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>(20);
}
