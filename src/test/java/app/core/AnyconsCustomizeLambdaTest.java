/*
 * Drives the Anycons customize dialog through its material stage, its outline stage and its
 * icon-shape picker. Each test builds the dialog with a DialogBuilder and shows it through
 * SheetViews. It finds radio rows by their titles and clicks them. The shared previews list
 * records every style handed to the preview callback, and the continued flag records when the
 * continue action fires.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.core.SheetViews.row;
import static app.core.SheetViews.show;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.RadioButton;

import dralalio.launcher.icon.IconShape;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$FillType;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$Thickness;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Anycons customize dialog's style stages and its icon-shape picker. */
@RunWith(RobolectricTestRunner.class)
public class AnyconsCustomizeLambdaTest {
    /**
     * JUnit makes a new instance for each test, so these fields start empty and false in every
     * test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> previews = new ArrayList<>();
    /**
     * A one-element array, so the lambda passed to LookupState can set it.
     */
    private final boolean[] continued = {false};
    /**
     * The same continue action is handed to the screen's footer and to each dialog, so either path
     * sets continued[0].
     */
    private final ContinueAction onContinue = new ContinueAction(new LookupState(() -> continued[0] = true), null, 13);

    /**
     * Builds the screen with the continue option on or off. Its preview callback appends the style
     * it receives, so previews.size() counts the preview calls.
     */
    private IconPackScreen screen(boolean continueOption) {
        return new IconPackScreen(context, new ContinueState(new ContinueState.Options(continueOption)),
                new DialogBuilder.Footer(null, null, false, null, onContinue), (items, style) -> previews.add(style));
    }

    /**
     * Finds the row with the given title in the shown dialog and reads its checked state. Each row
     * is assumed to be a RadioButton.
     */
    private static boolean checked(AlertDialog shown, String title) {
        return ((RadioButton) row(shown, title)).isChecked();
    }

    @Test
    public void materialStageStoresThePickedShadeAndMovesTheSelection() {
        MaterialSettings style = new MaterialSettings(AnyconsConfig$Material$Shade.LIGHT, AnyconsConfig$Material$Thickness.BOLD);
        DialogBuilder dialog = new DialogBuilder(context);
        // Index 0 picks the material stage, which uses the shade and thickness of the
        // MaterialSettings passed in.
        new AnyconsCustomizeLambda(screen(false), List.of("app"), new ChangeListener(style), style, new StrokeStyle(),
                new StrokeStyle(), onContinue, 0).invoke(dialog);
        AlertDialog shown = show(dialog);

        assertEquals("Customize Anycons", shadowOf(shown).getTitle().toString());
        assertFalse(shadowOf(shown).isCancelable());
        assertTrue(checked(shown, "Light"));
        assertTrue(checked(shown, "Bold"));
        assertFalse(checked(shown, "Dark"));
        // Showing the dialog already produced one preview, before any click.
        assertEquals(1, previews.size());

        // Clicking a row writes the shade into the same style object, moves the check within the
        // shade group and triggers a second preview.
        row(shown, "Dark").performClick();
        assertEquals(AnyconsConfig$Material$Shade.DARK, style.shade);
        assertTrue(checked(shown, "Dark"));
        assertFalse(checked(shown, "Light"));
        // the thickness section keeps its selection
        assertTrue(checked(shown, "Bold"));
        assertEquals(2, previews.size());

        // without the continue option the screen's footer closes the sheet
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper by the click, so the continue action and the
        // dismissal have happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(continued[0]);
        assertFalse(shown.isShowing());
    }

    @Test
    public void outlineStageStoresBothChoicesAndContinues() {
        OutlineSettings style = new OutlineSettings(AnyconsConfig$Outline$FillType.OUTLINED, AnyconsConfig$Outline$Thickness.THIN);
        DialogBuilder dialog = new DialogBuilder(context);
        // Index 2 is the outline stage. With the continue option on, the positive button reads
        // Continue.
        new AnyconsCustomizeLambda(screen(true), List.of(), new ChangeListener(style), style, new StrokeStyle(),
                new StrokeStyle(), onContinue, 2).invoke(dialog);
        AlertDialog shown = show(dialog);

        // Both the fill type and the thickness are changed, so each section writes its own field
        // of the OutlineSettings.
        row(shown, "Filled").performClick();
        row(shown, "Bold").performClick();
        assertEquals(AnyconsConfig$Outline$FillType.FILLED, style.fillType);
        assertEquals(AnyconsConfig$Outline$Thickness.BOLD, style.thickness);

        Button button = shown.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Continue", button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(continued[0]);
    }

    @Test
    public void shapePickerStoresTheShapeAndMovesItsCheckMark() {
        // Robolectric gives each test a fresh application, so these preferences start without a
        // stored shape.
        SharedPreferences prefs = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
        IconShapePreferences shapes = new IconShapePreferences(prefs);
        DialogBuilder dialog = new DialogBuilder(context);
        // This constructor builds the shape picker from an IconPackSource, with the current shape
        // set to circle.
        new AnyconsCustomizeLambda(List.of("app"), new IconPackSource(context, (items, style) -> previews.add(style)),
                new ChangeListener(shapes), new SettingsState(), IconShape.CIRCLE, new ShapeStyle(3), onContinue).invoke(dialog);
        AlertDialog shown = show(dialog);

        assertTrue(checked(shown, "Circle"));
        assertFalse(checked(shown, "Squircle"));
        assertFalse(shadowOf(shown).isCancelable());

        row(shown, "Rounded square").performClick();
        // The picked shape is stored as its id under the launcher's shape key. The default of -1
        // would show that nothing was written.
        assertEquals(IconShape.ROUNDED_SQUARE.id, prefs.getInt("dralalio.launcher.key.ICON_SHAPE", -1));
        assertTrue(checked(shown, "Rounded square"));
        assertFalse(checked(shown, "Circle"));
        // The preview callback received the shape preferences object twice: once when the dialog
        // was shown and once after the click.
        assertEquals(List.of(shapes, shapes), previews);
        assertEquals("Continue", shown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
