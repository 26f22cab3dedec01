/*
 * Tests run under Robolectric with the RuntimeEnvironment application as context. They cover a
 * variable scope with a parent chain, permission checks cached on the shared instance, and tasks
 * stopped by a main-looper timer. They also cover a depth-first dependency walk, a cached icon
 * drawable, a provider of supplied parts, and a list row bound to an item.
 */
package app.core

import android.app.Application
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.SimpleArrayMap
import org.robolectric.RuntimeEnvironment
import dralalio.launcher.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Random

/** Each constructor makes a different holder; each test drives one of them as its callers do. */
@RunWith(RobolectricTestRunner::class)
class ItemHolderTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun scopeReadsAndWritesThroughItsAncestors() {
        val root = ItemHolder(null, ScopeEvaluator())
        root.putLocal("x", Success(1))
        val child = root.createChild()
        // assign writes to the nearest scope that already has the name, else to the child itself.
        // So x changes in the root while y stays local to the child.
        child.assign("x", Success(2))
        child.assign("y", Success(3))
        assertEquals(2, (root.lookup("x") as Success).value)
        assertFalse(root.hasKey("y"))
        // resolveFirst tries the names in order and returns the first one defined. missing is
        // skipped and y gives 3 before x is reached.
        val first = child.resolveFirst(IndexSource(listOf(EvalResult("missing"), EvalResult("y"), EvalResult("x"))))
        assertEquals(3, (first as Success).value)
        try {
            child.lookup("missing")
            fail()
        } catch (expected: IllegalArgumentException) {
            assertEquals("missing is not defined", expected.message)
        }
    }

    @Test
    fun permissionChecksAreCachedOnTheSingleton() {
        shadowOf(app).grantPermissions("android.permission.WAKE_LOCK")
        val holder = ItemHolder.getInstance()
        assertSame(holder, ItemHolder.getInstance())
        assertTrue(holder.hasWakeLockPermission(app))
        shadowOf(app).denyPermissions("android.permission.WAKE_LOCK")
        // Denying after the first check changes nothing, because the earlier answer is kept on the
        // getInstance object.
        assertTrue(holder.hasWakeLockPermission(app))
        // A holder built with 0 is a separate object from the singleton. Network state was never
        // granted, so it reads false.
        assertFalse(ItemHolder(0).hasNetworkStatePermission(app))
    }

    @Test
    fun trackedWorkIsStoppedAfterNinetyMinutesUnlessCancelled() {
        // Timeouts run on the main looper through this handler, so idleFor advances them.
        val holder = ItemHolder(HandlerHolder(Handler(Looper.getMainLooper())), Dispatcher(), Any(), LinkedHashMap<Any?, Any?>())
        val timedOut = Task()
        val finished = Task()
        holder.scheduleTask(timedOut)
        holder.scheduleTask(finished)
        // finished is scheduled twice but cancelled once and still never stops. So one cancelTask
        // is enough to keep every timeout for it from firing.
        holder.scheduleTask(finished)
        holder.cancelTask(finished)
        // After 89 minutes timedOut is still running; the ninetieth minute triggers its cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(89))
        assertFalse(timedOut.isCanceled())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(timedOut.isCanceled())
        assertFalse(finished.isCanceled())
    }

    @Test
    fun dependenciesComeBeforeTheirDependentsAndCyclesFail() {
        val graph = ItemHolder(3)
        // In the graph form, headerView holds the edge map from each node to the list of nodes it
        // depends on.
        val edges = graph.headerView as SimpleArrayMap<Any?, Any?>
        edges.put("a", arrayListOf<Any?>("b"))
        edges.put("b", arrayListOf<Any?>("c"))
        val order = ArrayList<Any?>()
        graph.visit("a", order, HashSet())
        // The walk appends a node only after its dependencies: a → b → c yields c, b, a.
        assertEquals(listOf("c", "b", "a"), order)
        // Adding c → a closes a loop, which visit reports with IllegalStateException.
        edges.put("c", arrayListOf<Any?>("a"))
        try {
            graph.visit("a", ArrayList(), HashSet())
            fail()
        } catch (expected: IllegalStateException) {
            assertEquals("This graph contains cyclic dependencies", expected.message)
        }
    }

    @Test
    fun iconDrawableUsesThePickedShapeAndTheCache() = runBlocking {
        // Shape pairs a drawable resource with a tint colour. accept answers true only for round,
        // steering the picker's choice to it.
        val round = Shape(android.R.drawable.star_on, 0xFF00FF00.toInt())
        val picker = ShapePicker(listOf(Shape(android.R.drawable.star_off, 0), round))
        val cache = Cache(4)
        val holder = ItemHolder(Renderer(app.resources), picker, cache, null)
        val accept: Action = object : Action {
            override fun invoke(p1: Any?): Any? = p1 === round
        }
        val first = holder.createDrawable(0, accept, 1, Random(1)) as ScaledIconDrawable
        val again = holder.createDrawable(0, accept, 1, Random(1)) as ScaledIconDrawable
        // Seeding both Randoms with 1 keeps any random choice equal. So getting the same drawable
        // back shows the second call was served from the cache rather than rendered again.
        assertSame(first.drawable, again.drawable)
        assertEquals(1.0f, first.scale)
    }

    @Test
    fun providerBundlesTheProvidedParts() {
        val parts = Parts()
        val layout = PartLayout()
        val spec = PartSpec()
        val state = PartState()
        // Each ValueSupplier returns a fixed object, and get returns those very instances in a
        // PartsBundle.
        val provider = ItemHolder(PartsHolder(parts), ValueSupplier { layout }, ValueSupplier { spec }, ValueSupplier { state })
        val bundle = provider.get() as PartsBundle
        assertSame(parts, bundle.parts)
        assertSame(layout, bundle.layout)
        assertSame(spec, bundle.spec)
        assertSame(state, bundle.state)
    }

    @Test
    fun rowShowsTitleTintAndHidesAnEmptySubtitle() {
        val row = LinearLayout(app)
        row.addView(TextView(app).apply { id = R.id.header_text_view })
        // The content view starts with text, so hiding it for an empty subtitle is a visible
        // change.
        row.addView(TextView(app).apply { id = R.id.content_text_view; text = "old" })
        row.addView(ImageView(app).apply { id = R.id.icon_image_view })
        val holder = ItemHolder(row as View)
        // An empty subtitle sets the content view to GONE, and the item's colour becomes the
        // icon's tint list.
        holder.bind(Item(R.string.app_name, "", 0xFF112233.toInt()))
        assertEquals(app.getText(R.string.app_name), (holder.headerView as TextView).text)
        assertEquals(View.GONE, (holder.contentView as TextView).visibility)
        assertEquals(ColorStateList.valueOf(0xFF112233.toInt()), (holder.iconView as ImageView).imageTintList)
        // Rebinding the same holder with a subtitle shows the view again, so a reused row does not
        // stay hidden.
        holder.bind(Item(R.string.app_name, "sub", 0))
        assertEquals(View.VISIBLE, (holder.contentView as TextView).visibility)
        assertEquals("sub", (holder.contentView as TextView).text.toString())
    }
}
