/*
 * Checks that formatDate renders a LocalDateTime with the given day.month.year pattern, so
 * 2024-03-05 at 23:59 becomes "05.03.2024" and the time is dropped.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import org.junit.Test;

public class DateFormatterTest {
    @Test
    public void formatsTheDateAndDropsTheTime() {
        DateFormatter formatter = new DateFormatter.Companion(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        assertEquals("05.03.2024", DateFormatter.formatDate(formatter, LocalDateTime.of(2024, 3, 5, 23, 59)));
    }
}
