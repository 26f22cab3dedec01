package dralalio.launcher.ataglance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import app.core.ResourceFontResolver;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AtAGlanceStylesTest {

    @Test
    public void everyPresetsFontResolvesToATypeface() throws Exception {
        ResourceFontResolver resolver = new ResourceFontResolver(RuntimeEnvironment.getApplication());
        Field[] presets = AtAGlanceStyles.class.getFields();
        assertEquals(14, presets.length);
        for (Field preset : presets) {
            BasicStyle$Serialized style = (BasicStyle$Serialized) preset.get(null);
            Typeface typeface = (Typeface) resolver.resolve(style.font, null);
            assertEquals(preset.getName(), style.font.italic, typeface.isItalic());
        }
        assertTrue(((Typeface) resolver.resolve(AtAGlanceStyles.molleItalicStyle.font, null)).isItalic());
    }
}
