/*
 * Fills in a dialog builder passed to invoke, and the stored stage decides which dialog it
 * becomes. Stages 0 to 2 build Anycons customization pages: material shade and thickness, chroma
 * palette and thickness, and outline fill type and thickness. Stage 3 builds an icon-shape picker,
 * and any other stage builds the default-icon alert of an icon pack. The seven untyped fields are
 * shared by every stage and cast to the types that stage expects, so the constructor arguments
 * must match the stage. Each page builds one PreviewRedraw that every option row receives, and
 * invoke returns Unit.INSTANCE on every path except an unmatched shape.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.icon.IconShape;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$FillType;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$Thickness;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class AnyconsCustomizeLambda implements Action {
    /**
     * Values 0 to 3 pick a customization page. Any other value falls through the switch to the
     * default-icon alert at the end of invoke.
     */
    public final int stage;

    /**
     * Holds an IconPackScreen for stages 0 to 2, an IconPackSource for stage 3, and an
     * IconPackInfo for the default-icon alert.
     */
    public final Object screen;

    public final Object items;

    /**
     * Typed Serializable because the default-icon alert stores the package name String here. The
     * second constructor assigns a ChangeListener to this field, so that type is Serializable too.
     */
    public final Serializable callbacks;

    public final Object settings;

    /**
     * Despite its name, stage 3 stores the currently selected IconShape here, and the default-icon
     * alert stores the preview Drawable.
     */
    public final Object lineStyle;

    public final Object thicknessStyle;

    public final Object continueAction;

    /**
     * Nothing is checked at construction time. A mismatch between stage and argument types only
     * surfaces as a ClassCastException when invoke casts the fields.
     */
    public AnyconsCustomizeLambda(Object screen, Object items, Serializable callbacks, Object settings, Object lineStyle, Object thicknessStyle, Object continueAction, int stage) {
        this.stage = stage;
        this.screen = screen;
        this.items = items;
        this.callbacks = callbacks;
        this.settings = settings;
        this.lineStyle = lineStyle;
        this.thicknessStyle = thicknessStyle;
        this.continueAction = continueAction;
    }

    /**
     * Shape-picker form with stage fixed to 3. Note that items comes before screen here, the
     * reverse of the general constructor, though both land in the same fields.
     */
    public AnyconsCustomizeLambda(Collection items, IconPackSource screen, ChangeListener callbacks, SettingsState settings, IconShape lineStyle, ShapeStyle thicknessStyle, ContinueAction continueAction) {
        this.stage = 3;
        this.items = items;
        this.screen = screen;
        this.callbacks = callbacks;
        this.settings = settings;
        this.lineStyle = lineStyle;
        this.thicknessStyle = thicknessStyle;
        this.continueAction = continueAction;
    }

    @Override
    public final Object invoke(Object builder) {
        int stage = this.stage;
        Unit result = Unit.INSTANCE;
        Object continueAction = this.continueAction;
        Object thicknessStyle = this.thicknessStyle;
        Object lineStyle = this.lineStyle;
        Object settings = this.settings;
        Serializable callbacks = this.callbacks;
        Object items = this.items;
        Object screen = this.screen;
        switch (stage) {
            case 0:
                IconPackScreen packScreen = (IconPackScreen) screen;
                Collection collection = (Collection) items;
                ChangeListener changeListener = (ChangeListener) callbacks;
                MaterialSettings materialSettings = (MaterialSettings) settings;
                StrokeStyle lineStroke = (StrokeStyle) lineStyle;
                StrokeStyle thicknessStroke = (StrokeStyle) thicknessStyle;
                ContinueAction continueHandler = (ContinueAction) continueAction;
                DialogBuilder dialog = (DialogBuilder) builder;


                // The page cannot be dismissed by cancelling. Stage 3 does the same, but only
                // after its rows are added.
                dialog.cancelable = false;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.anycons_customize_title), null);

                dialog.expanded = true;
                dialog.wrapContent = true;

                // A single redraw callback is created per page and handed to every select action
                // below, so any choice refreshes the same preview. The trailing 0 is the page's
                // mode; stages 1 and 2 pass 1 and 2.
                PreviewRedraw callback = new PreviewRedraw(new MaterialPageAction(packScreen, collection, changeListener, null, 0));
                // Binds the redraw callback to the dialog using the screen's own context rather
                // than the dialog's context.
                DialogUtils.attach(dialog, callback, packScreen.context);


                DialogBuilder.addHeader(dialog, context.getText(R.string.anycons_material_shade));

                // Lists every shade in entry order. A row shows as selected when its constant is
                // the same instance as materialSettings.shade; at most one row matches, because
                // enum constants are unique.
                Iterator shades = AnyconsConfig$Material$Shade.getEntries().iterator();
                while (true) {
                    // The entries iterator must really be an ObjectIterator, or this cast throws
                    // before any row is added.
                    ObjectIterator objectIterator = (ObjectIterator) shades;
                    if (!objectIterator.hasNext()) {
                        break;
                    }

                    AnyconsConfig$Material$Shade shade = (AnyconsConfig$Material$Shade) objectIterator.next();

                    // Each row gets a click action and a select action, told apart by their
                    // trailing codes (3 and 0 here). Every section uses its own pair: 4/1, 5/4,
                    // 6/5, 7/2 and 8/3. Shade rows use lineStroke, while thickness rows use
                    // thicknessStroke.
                    DialogBuilder.addItem(dialog, shade, context.getText(shade.getNameRes()), null, new ItemClickAction(packScreen, changeListener, shade, null, 3), new ItemSelectAction(shade, changeListener, dialog, callback, 0), null, shade == materialSettings.shade, false, lineStroke, null, 676);

                }

                DialogBuilder.addHeader(dialog, context.getText(R.string.anycons_material_line_thickness));

                Iterator materialThicknesses = AnyconsConfig$Material$Thickness.getEntries().iterator();
                while (true) {
                    ObjectIterator objectIterator = (ObjectIterator) materialThicknesses;
                    if (!objectIterator.hasNext()) {
                        break;
                    }

                    AnyconsConfig$Material$Thickness thickness = (AnyconsConfig$Material$Thickness) objectIterator.next();

                    // Same row pattern as the shades, compared against materialSettings.thickness
                    // and drawn with the thickness stroke.
                    DialogBuilder.addItem(dialog, thickness, context.getText(thickness.getNameRes()), null, new ItemClickAction(packScreen, changeListener, thickness, null, 4), new ItemSelectAction(thickness, changeListener, dialog, callback, 1), null, thickness == materialSettings.thickness, false, thicknessStroke, null, 676);

                }

                // Only the material page carries this adaptive-color tip, placed after both option
                // lists.
                SpannableStringBuilder description = new SpannableStringBuilder();
                description.append(context.getText(R.string.anycons_material_adaptive_color_tip));

                DialogBuilder.setMessage(dialog, description, false, 14);


                // Exactly one way forward is added. When the screen's options are enabled, it is a
                // Continue button whose action code is 2 on this page and 3 and 4 on the next two
                // pages. Otherwise it is the screen's footer.
                if (packScreen.state.getOptions().enabled) {
                    DialogBuilder.addButton(dialog, context.getText(R.string.button_continue), new ContinueClickAction(continueHandler, null, 2), 2);
                } else {
                    DialogBuilder.addFooter(dialog, packScreen.footer, 4);
                }


                return result;
            case 1:
                IconPackScreen packScreen1 = (IconPackScreen) screen;
                Collection collection1 = (Collection) items;
                ChangeListener changeListener1 = (ChangeListener) callbacks;
                ThicknessSettings thicknessSettings = (ThicknessSettings) settings;
                StrokeStyle lineStroke1 = (StrokeStyle) lineStyle;
                StrokeStyle thicknessStroke1 = (StrokeStyle) thicknessStyle;
                ContinueAction continueHandler1 = (ContinueAction) continueAction;
                DialogBuilder dialog1 = (DialogBuilder) builder;


                dialog1.cancelable = false;
                Context context1 = dialog1.context;
                dialog1.setTitle(context1.getText(R.string.anycons_customize_title), null);

                dialog1.expanded = true;
                dialog1.wrapContent = true;

                // Same skeleton as stage 0, but the preview action runs in mode 1 and the settings
                // object is a ThicknessSettings, which also holds the palette.
                PreviewRedraw callback1 = new PreviewRedraw(new MaterialPageAction(packScreen1, collection1, changeListener1, null, 1));
                DialogUtils.attach(dialog1, callback1, packScreen1.context);


                DialogBuilder.addHeader(dialog1, context1.getText(R.string.anycons_color_palette));

                Iterator palettes = AnyconsConfig$OutlineChroma$ColorPalette.getEntries().iterator();
                while (true) {
                    ObjectIterator objectIterator = (ObjectIterator) palettes;
                    if (!objectIterator.hasNext()) {
                        break;
                    }

                    AnyconsConfig$OutlineChroma$ColorPalette palette = (AnyconsConfig$OutlineChroma$ColorPalette) objectIterator.next();

                    // The selected palette row is the one identical to thicknessSettings.palette.
                    DialogBuilder.addItem(dialog1, palette, context1.getText(palette.getNameRes()), null, new ItemClickAction(packScreen1, changeListener1, palette, null, 5), new ItemSelectAction(palette, changeListener1, dialog1, callback1, 4), null, palette == thicknessSettings.palette, false, lineStroke1, null, 676);

                }

                // The chroma thickness section reuses the material line-thickness header text.
                DialogBuilder.addHeader(dialog1, context1.getText(R.string.anycons_material_line_thickness));

                Iterator chromaThicknesses = AnyconsConfig$OutlineChroma$Thickness.getEntries().iterator();
                while (true) {
                    ObjectIterator objectIterator = (ObjectIterator) chromaThicknesses;
                    if (!objectIterator.hasNext()) {
                        break;
                    }

                    AnyconsConfig$OutlineChroma$Thickness chromaThickness = (AnyconsConfig$OutlineChroma$Thickness) objectIterator.next();

                    // The chroma thickness row is selected when it is the same constant as
                    // thicknessSettings.thickness, which is a chroma Thickness.
                    DialogBuilder.addItem(dialog1, chromaThickness, context1.getText(chromaThickness.getNameRes()), null, new ItemClickAction(packScreen1, changeListener1, chromaThickness, null, 6), new ItemSelectAction(chromaThickness, changeListener1, dialog1, callback1, 5), null, chromaThickness == thicknessSettings.thickness, false, thicknessStroke1, null, 676);

                }

                if (packScreen1.state.getOptions().enabled) {
                    DialogBuilder.addButton(dialog1, context1.getText(R.string.button_continue), new ContinueClickAction(continueHandler1, null, 3), 2);
                } else {
                    DialogBuilder.addFooter(dialog1, packScreen1.footer, 4);
                }


                return result;
            case 2:
                IconPackScreen packScreen2 = (IconPackScreen) screen;
                Collection collection2 = (Collection) items;
                ChangeListener changeListener2 = (ChangeListener) callbacks;
                OutlineSettings outlineSettings = (OutlineSettings) settings;
                StrokeStyle lineStroke2 = (StrokeStyle) lineStyle;
                StrokeStyle thicknessStroke2 = (StrokeStyle) thicknessStyle;
                ContinueAction continueHandler2 = (ContinueAction) continueAction;
                DialogBuilder dialog2 = (DialogBuilder) builder;


                dialog2.cancelable = false;
                Context context2 = dialog2.context;
                dialog2.setTitle(context2.getText(R.string.anycons_customize_title), null);

                dialog2.expanded = true;
                dialog2.wrapContent = true;

                // The outline page uses preview mode 2 and compares against an OutlineSettings for
                // both of its sections.
                PreviewRedraw callback2 = new PreviewRedraw(new MaterialPageAction(packScreen2, collection2, changeListener2, null, 2));
                DialogUtils.attach(dialog2, callback2, packScreen2.context);


                DialogBuilder.addHeader(dialog2, context2.getText(R.string.anycons_outline_type));

                Iterator fillTypes = AnyconsConfig$Outline$FillType.getEntries().iterator();
                while (true) {
                    ObjectIterator objectIterator = (ObjectIterator) fillTypes;
                    if (!objectIterator.hasNext()) {
                        break;
                    }

                    AnyconsConfig$Outline$FillType type = (AnyconsConfig$Outline$FillType) objectIterator.next();

                    // The fill type row is selected when it matches outlineSettings.fillType.
                    DialogBuilder.addItem(dialog2, type, context2.getText(type.getNameRes()), null, new ItemClickAction(packScreen2, changeListener2, type, null, 7), new ItemSelectAction(type, changeListener2, dialog2, callback2, 2), null, type == outlineSettings.fillType, false, lineStroke2, null, 676);

                }

                DialogBuilder.addHeader(dialog2, context2.getText(R.string.anycons_material_line_thickness));

                Iterator outlineThicknesses = AnyconsConfig$Outline$Thickness.getEntries().iterator();
                while (true) {
                    ObjectIterator objectIterator = (ObjectIterator) outlineThicknesses;
                    if (!objectIterator.hasNext()) {
                        break;
                    }

                    AnyconsConfig$Outline$Thickness outlineThickness = (AnyconsConfig$Outline$Thickness) objectIterator.next();

                    // The outline thickness row is selected when it matches
                    // outlineSettings.thickness, again under the shared material header text.
                    DialogBuilder.addItem(dialog2, outlineThickness, context2.getText(outlineThickness.getNameRes()), null, new ItemClickAction(packScreen2, changeListener2, outlineThickness, null, 8), new ItemSelectAction(outlineThickness, changeListener2, dialog2, callback2, 3), null, outlineThickness == outlineSettings.thickness, false, thicknessStroke2, null, 676);

                }

                if (packScreen2.state.getOptions().enabled) {
                    DialogBuilder.addButton(dialog2, context2.getText(R.string.button_continue), new ContinueClickAction(continueHandler2, null, 4), 2);
                } else {
                    DialogBuilder.addFooter(dialog2, packScreen2.footer, 4);
                }


                return result;
            case 3:
                // In this stage the fields mean something else: items holds the shapes being
                // previewed, and lineStyle and thicknessStyle hold the current shape and its
                // drawing style.
                Collection shapeItems = (Collection) items;
                IconPackSource packSource = (IconPackSource) screen;
                ChangeListener listener = (ChangeListener) callbacks;
                SettingsState settingsState = (SettingsState) settings;
                IconShape selectedShape = (IconShape) lineStyle;
                ShapeStyle shapeStyle = (ShapeStyle) thicknessStyle;
                ContinueAction continueHandler3 = (ContinueAction) continueAction;
                DialogBuilder shapeDialog = (DialogBuilder) builder;


                Context context3 = shapeDialog.context;
                shapeDialog.setTitle(context3.getText(R.string.anycons_customize_title), null);

                // A redraw is built only when there are items to preview. With an empty collection
                // nothing is attached, and every ShapeClickAction below receives null.
                PreviewRedraw callback3 = !shapeItems.isEmpty() ? new PreviewRedraw(new ShapeSelectionAction(packSource, shapeItems, listener, settingsState, null, 10)) : null;
                if (callback3 != null) {
                    DialogUtils.attach(shapeDialog, callback3, packSource.context);
                }


                // Walks every IconShape in entry order while index tracks each shape's position,
                // which the item renderer receives.
                Iterator shapes = IconShape.ENTRIES.iterator();
                int index = 0;
                while (true) {
                    ObjectIterator objectIterator = (ObjectIterator) shapes;
                    if (!objectIterator.hasNext()) {
                        break;
                    }

                    Object iconShape = objectIterator.next();
                    int nextIndex = index + 1;
                    // index only turns negative after wrapping past Integer.MAX_VALUE entries, and
                    // throwIndexOverflow then throws. The following throw null only satisfies the
                    // compiler and is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    IconShape shape = (IconShape) iconShape;

                    // a shape without icon or name ends the setup without a result
                    int icon = 0;
                    // Ordinals 0, 1 and 2 map to circle, squircle and rounded-rectangle drawables.
                    // Rows already added for earlier shapes stay in the builder when a later shape
                    // returns null.
                    switch (shape.ordinal()) {
                        case 0:
                            icon = R.drawable.ic_ip_act_circle;
                            break;
                        case 1:
                            icon = R.drawable.ic_ip_act_squircle;
                            break;
                        case 2:
                            icon = R.drawable.ic_ip_act_rounded_rectangle;
                            break;
                        default:
                            WhenBranches.noMatch();
                            return null;
                    }

                    // Rows here are keyed by the shape's id, not by the constant itself as on the
                    // other pages.
                    Integer value = shape.id;

                    int name = 0;
                    // Labels follow the same ordinal order, so ordinal 2 pairs the
                    // rounded-rectangle drawable with the rounded-square name.
                    switch (shape.ordinal()) {
                        case 0:
                            name = R.string.icon_shape_circle;
                            break;
                        case 1:
                            name = R.string.icon_shape_squircle;
                            break;
                        case 2:
                            name = R.string.icon_shape_rounded_square;
                            break;
                        default:
                            WhenBranches.noMatch();
                            return null;
                    }

                    // The renderer draws each row from its icon, the shared shapeStyle and its
                    // index. The click action receives the possibly null redraw, and the selected
                    // row is the one identical to selectedShape.
                    DialogBuilder.addItem(shapeDialog, value, context3.getText(name), null, new ShapeItemRenderer(icon, shapeStyle, index, shape, null, 1), new ShapeClickAction(listener, shape, callback3, 2), null, shape == selectedShape, false, null, null, 932);


                    index = nextIndex;
                }

                shapeDialog.cancelable = false;

                // Unlike stages 0 to 2, this picker always offers Continue, whatever the options
                // state, and never adds a footer.
                DialogBuilder.addButton(shapeDialog, context3.getText(R.string.button_continue), new ContinueClickAction(continueHandler3, null, 5), 2);


                return result;
        }

        // any other stage: default icon dialog of an icon pack
        IconPackInfo packInfo = (IconPackInfo) screen;
        // Here items holds the loader, callbacks the package name, settings the launcher item,
        // lineStyle the drawable, thicknessStyle the state and continueAction the credits store.
        IconPackLoader packLoader = (IconPackLoader) items;
        String packPackage = (String) callbacks;
        LauncherItem launcherItem = (LauncherItem) settings;
        Drawable drawable = (Drawable) lineStyle;
        DefaultIconState state = (DefaultIconState) thicknessStyle;
        CreditsStore creditsStore = (CreditsStore) continueAction;
        AlertDialogBuilder alertBuilder = (AlertDialogBuilder) builder;

        // Tags the alert and stores the pack info in its content before the title, view and
        // buttons are configured.
        alertBuilder.tag = "ICON_PACK";
        alertBuilder.content.info = packInfo;

        Context alertContext = alertBuilder.context;
        alertBuilder.setTitle(alertContext.getText(R.string.icon_pack_dialog_default_icon_title));
        // The alert's callback gets the loader and package name, with code 19.
        AlertDialogBuilder.setCallback(alertBuilder, new IconPackCallback(packLoader, packPackage, null, 19));
        // The body is inflated from the shortcut-preview layout, and PreviewDrawingAction draws
        // the launcher item with the given drawable.
        alertBuilder.setView(R.layout.dialog_content_shortcut_preview, new PreviewDrawingAction(17, launcherItem, drawable));
        // The positive button acts on the loader, launcher item and state.
        AlertDialogBuilder.setPositiveButton(alertBuilder, alertContext.getText(R.string.icon_pack_dialog_default_icon_button_positive), null, false, false, new PositiveClickAction(packLoader, launcherItem, state, null), 22);
        // The negative button also receives the package name and credits store.
        AlertDialogBuilder.setNegativeButton(alertBuilder, alertContext.getText(R.string.icon_pack_dialog_default_icon_button_negative), new NegativeClickAction(packLoader, launcherItem, packPackage, creditsStore, null), 2);


        // The default-icon alert returns Unit.INSTANCE, like stages 0 to 3.
        return result;
    }
}
