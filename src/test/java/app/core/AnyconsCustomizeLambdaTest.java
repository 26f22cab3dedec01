package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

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
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> previews = new ArrayList<>();
    private final boolean[] continued = {false};
    private final ContinueAction onContinue = new ContinueAction(new LookupState(() -> continued[0] = true), null, 13);

    private IconPackScreen screen(boolean continueOption) {
        return new IconPackScreen(context, new ContinueState(new ContinueState.Options(continueOption)),
                new DialogBuilder(context).footer, (items, style) -> previews.add(style));
    }

    private DialogBuilder.Item row(DialogBuilder dialog, String title) {
        for (DialogBuilder.Item item : dialog.items) {
            if (title.contentEquals(item.title)) {
                return item;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void materialStageStoresThePickedShadeAndMovesTheSelection() {
        MaterialSettings style = new MaterialSettings(AnyconsConfig$Material$Shade.LIGHT, AnyconsConfig$Material$Thickness.BOLD);
        DialogBuilder dialog = new DialogBuilder(context);
        new AnyconsCustomizeLambda(screen(false), List.of("app"), new ChangeListener(style), style, new StrokeStyle(),
                new StrokeStyle(), onContinue, 0).invoke(dialog);

        assertEquals("Customize Anycons", dialog.title.toString());
        assertFalse(dialog.cancelable);
        assertTrue(row(dialog, "Light").checked);
        assertTrue(row(dialog, "Bold").checked);
        assertFalse(row(dialog, "Dark").checked);
        // without the continue option the screen's footer stands in for the button
        assertEquals(null, dialog.buttonText);
        assertEquals(1, previews.size());

        row(dialog, "Dark").action.invoke(null);
        assertEquals(AnyconsConfig$Material$Shade.DARK, style.shade);
        assertTrue(row(dialog, "Dark").checked);
        assertFalse(row(dialog, "Light").checked);
        // the thickness section keeps its selection
        assertTrue(row(dialog, "Bold").checked);
        assertEquals(2, previews.size());
    }

    @Test
    public void outlineStageStoresBothChoicesAndContinues() {
        OutlineSettings style = new OutlineSettings(AnyconsConfig$Outline$FillType.OUTLINED, AnyconsConfig$Outline$Thickness.THIN);
        DialogBuilder dialog = new DialogBuilder(context);
        new AnyconsCustomizeLambda(screen(true), List.of(), new ChangeListener(style), style, new StrokeStyle(),
                new StrokeStyle(), onContinue, 2).invoke(dialog);

        row(dialog, "Filled").action.invoke(null);
        row(dialog, "Bold").action.invoke(null);
        assertEquals(AnyconsConfig$Outline$FillType.FILLED, style.fillType);
        assertEquals(AnyconsConfig$Outline$Thickness.BOLD, style.thickness);

        assertEquals("Continue", dialog.buttonText.toString());
        dialog.buttonAction.invoke(dialog);
        assertTrue(continued[0]);
    }

    @Test
    public void shapePickerStoresTheShapeInThePreferences() {
        SharedPreferences prefs = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
        IconShapePreferences shapes = new IconShapePreferences(prefs);
        DialogBuilder dialog = new DialogBuilder(context);
        new AnyconsCustomizeLambda(List.of("app"), new IconPackSource(context, (items, style) -> previews.add(style)),
                new ChangeListener(shapes), new SettingsState(), IconShape.CIRCLE, new ShapeStyle(3), onContinue).invoke(dialog);

        assertEquals(3, dialog.items.size());
        assertEquals(IconShape.SQUIRCLE.id, row(dialog, "Squircle").key);
        assertTrue(row(dialog, "Circle").checked);
        assertFalse(dialog.cancelable);

        row(dialog, "Rounded square").action.invoke(null);
        assertEquals(IconShape.ROUNDED_SQUARE.id, prefs.getInt("dralalio.launcher.key.ICON_SHAPE", -1));
        assertEquals(List.of(shapes, shapes), previews);
        assertEquals("Continue", dialog.buttonText.toString());
    }
}
