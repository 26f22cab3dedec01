/*
 * Checks small value types: AlternativesParsing reads a date in its primary or any alternative
 * format but prints only in the primary; ResponseStatus prints a billing response code by name;
 * TrackInfo refuses a missing codec private block; ToolbarState and FabState compare by value,
 * with ToolbarState taking a default wherever its mask has a bit set.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.ParserException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The rules of the plain value classes: date formats, billing status, track record, UI states. */
public class ValueRulesTest {
    @Test
    public void dateTextIsReadInAnyOfTheFormatsAndPrintedInTheFirst() {
        AlternativesParsing format = new AlternativesParsing(new PrimaryFormat(DateTimeFormatter.ISO_LOCAL_DATE),
                new ArrayList<>(List.of(new PrimaryFormat(DateTimeFormatter.ofPattern("dd.MM.uuuu")))));
        LocalDate date = LocalDate.of(2024, 3, 9);
        assertEquals(date, LocalDate.from(format.toNode().parse("2024-03-09")));
        assertEquals(date, LocalDate.from(format.toNode().parse("09.03.2024")));
        // getFormatter prints with the primary ISO format only.
        assertEquals("2024-03-09", format.getFormatter().format(date));
        // Text matching neither format fails with DateTimeParseException.
        assertThrows(DateTimeParseException.class, () -> format.toNode().parse("9 March 2024"));
    }

    @Test
    public void responseStatusPrintsTheCodeNameAndUnknownCodesAsUnspecified() {
        ResponseStatus status = new ResponseStatus();
        status.responseCode = 7;
        status.debugMessage = "owned";
        // Code 7 is printed by its Play Billing name.
        assertEquals("Response Code: ITEM_ALREADY_OWNED, Debug Message: owned", status.toString());
        status.responseCode = 99;
        // A code with no name falls back to RESPONSE_CODE_UNSPECIFIED rather than failing.
        assertEquals("Response Code: RESPONSE_CODE_UNSPECIFIED, Debug Message: owned", status.toString());
    }

    @Test
    public void missingCodecPrivateIsAMalformedContainer() throws Exception {
        TrackInfo track = new TrackInfo();
        ParserException e = assertThrows(ParserException.class, () -> track.getCodecPrivate("V_VP9"));
        // The flag marks the failure as malformed content.
        assertTrue(e.contentIsMalformed);
        assertTrue(e.getMessage().startsWith("Missing CodecPrivate for codec V_VP9"));
        track.codecPrivate = new byte[] {1};
        // Once set, the stored bytes are returned as they are.
        assertEquals(1, track.getCodecPrivate("V_VP9")[0]);
    }

    @Test
    public void toolbarStateDefaultsMaskOverridesArgumentsAndEqualStatesHashAlike() {
        ToolbarButton button = new ToolbarButton();
        // The mask 2|4|8|16 is 30; each set bit replaces its argument with the default, so 3, true
        // and button are dropped.
        ToolbarState masked = new ToolbarState("query", 3, true, button, 2 | 4 | 8 | 16);
        assertEquals(false, masked.isEditable);
        assertNull(masked.headerPosition);
        assertNull(masked.button);
        ToolbarState same = new ToolbarState("query", null, false, null, 2);
        // The masked state equals one built with those defaults passed explicitly, so the mask
        // leaves no trace in equality or hash.
        assertEquals(same, masked);
        assertEquals(same.hashCode(), masked.hashCode());
        ToolbarState kept = new ToolbarState("query", 3, true, button, 0);
        // With mask 0 every argument is kept, and both isEditable and moveCursorToEnd come out
        // true.
        assertTrue(kept.isEditable && kept.moveCursorToEnd && kept.button == button);
        assertNotEquals(kept, masked);
    }

    @Test
    public void fabStateEqualityAndTypeNames() {
        FabState state = new FabState(5, 2, "flip", true);
        FabState same = new FabState(5, 2, "flip", true);
        assertEquals(same, state);
        assertEquals(same.hashCode(), state.hashCode());
        assertNotEquals(new FabState(5, 3, "flip", true), state);
        // A type of 2 prints as COLLAPSED.
        assertTrue(state.toString().endsWith("fabType=COLLAPSED)"));
        // A type of 0 has no name and prints as null.
        assertTrue(new FabState(5, 0, null, false).toString().endsWith("fabType=null)"));
    }
}
