/*
 * Builds a SheetView from attributes the way layout inflation would, including a red background
 * attribute of its own. It checks that the view still ends up with the box_sheet drawable. The
 * shadow of the background drawable reports which resource it was created from, which identifies
 * the drawable without comparing pixels.
 */
package dralalio.launcher.purchase.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.util.AttributeSet;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetViewTest {
    @Test
    public void sheetFromXmlGetsTheSheetBackground() {
        // the attributes a layout gives when it inflates the sheet with a background of its own
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "#ff0000")
                .build();

        SheetView sheet = new SheetView(RuntimeEnvironment.getApplication(), attrs);

        // If the XML background had won, the drawable would not come from box_sheet and the
        // resource ids would differ.
        assertEquals(R.drawable.box_sheet, shadowOf(sheet.getBackground()).getCreatedFromResId());
    }
}
