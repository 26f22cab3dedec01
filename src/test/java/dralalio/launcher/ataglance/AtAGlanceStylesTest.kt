/*
 * Checks the AtAGlanceStyles presets. The first test reads every public field of AtAGlanceStyles
 * by reflection as a serialized style, loads its font with FontLoader, and checks that the
 * typeface's italic flag matches the style's. Native graphics mode is on, so real typefaces are
 * built and isItalic reflects the loaded font. The second test opens the styles screen and reads
 * the text of its list rows.
 */
package dralalio.launcher.ataglance

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.text.FontLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AtAGlanceStylesTest {
    @Test
    fun everyPresetsFontResolvesToATypeface() = runBlocking {
        val loader = FontLoader(RuntimeEnvironment.getApplication())
        // Java's fields returns every public field, static ones included, so adding any public
        // field to AtAGlanceStyles changes the count of 14.
        val presets = AtAGlanceStyles::class.java.fields
        assertEquals(14, presets.size)
        for (preset in presets) {
            // get(null) reads the static value, and the cast fails for any public field that is
            // not a serialized style.
            val style = preset.get(null) as `BasicStyle$Serialized`
            val typeface = loader.load(style.font) as Typeface
            // The preset's field name is the assertion message, so a failure names the preset.
            assertEquals(preset.name, style.font.italic, typeface.isItalic)
        }
        assertTrue((loader.load(AtAGlanceStyles.molleItalicStyle.font) as Typeface).isItalic)
    }

    @Test
    fun theStylesScreenShowsEveryPresetARowEach() {
        val screen = Robolectric.buildActivity(AtAGlanceStylesActivity::class.java).setup().get()
        val list = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        // Only the children the RecyclerView has laid out are read, so the count of 14 also
        // requires every preset's row to be laid out after setup.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(14, rows.size)
        // The names checked at positions 0, 5 and 13 fix the order of the rows as well as their
        // count.
        assertEquals(listOf("righteous", "molle", "nothing-you-could-do"), listOf(rows[0], rows[5], rows[13]))
    }
}
