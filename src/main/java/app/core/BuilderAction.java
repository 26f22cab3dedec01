package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;

/** One part of a date or time format: what it adds to kotlinx-datetime's format builder. */
public interface BuilderAction {
    void appendTo(DateTimeFormatBuilder builder);
}
