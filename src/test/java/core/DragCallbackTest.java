/*
 * Tests the two static text builders of DragCallback. formatString fills the placeholders of a
 * string resource with FormatArgs and styles each inserted argument according to its kind. It
 * throws IllegalStateException when a placeholder has no argument. buildSequenceText joins several
 * string resources with the localized sequence separator, padded by a space on each side, and
 * italicizes every item.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import app.core.FormatArg;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DragCallbackTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void formatStringStylesEachArgumentByItsKind() {
        // The concatenation resource is "%1$s %2$s", so "one" fills offsets 0 to 3, a space
        // follows, and "two" starts at offset 4.
        SpannableStringBuilder text = DragCallback.formatString(context, R.string.concatenation_space,
                new FormatArg(2, "one"), new FormatArg(5, "two"));
        assertEquals("one two", text.toString());
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(2, spans.length);
        // The span checks expect an argument of kind 2 to be italic and one of kind 5 to be bold,
        // and they expect the spans back in text order.
        assertEquals(Typeface.ITALIC, spans[0].getStyle());
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(Typeface.BOLD, spans[1].getStyle());
        assertEquals(4, text.getSpanStart(spans[1]));
        // each placeholder needs one argument
        assertThrows(IllegalStateException.class,
                () -> DragCallback.formatString(context, R.string.concatenation_space, new FormatArg(0, "one")));
    }

    @Test
    public void sequenceTextJoinsItalicItemsWithTheSeparator() {
        SpannableStringBuilder text = DragCallback.buildSequenceText(context, R.string.button_confirm,
                R.string.concatenation_space, R.string.button_confirm);
        String confirm = context.getString(R.string.button_confirm);
        String separator = " " + context.getString(R.string.sequence_separator) + " ";
        // The middle item keeps its raw placeholders, so the sequence builder inserts each
        // resource's text as written and does not format it.
        assertEquals(confirm + separator + "%1$s %2$s" + separator + confirm, text.toString());
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(3, spans.length);
        // There is one italic span per item, and the separators carry none.
        for (StyleSpan span : spans) {
            assertEquals(Typeface.ITALIC, span.getStyle());
        }
    }
}
