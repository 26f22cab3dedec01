/*
 * Each test builds ColorItem instances over a shared ItemEnvironment with an IconCache and a
 * lifecycle owner. The tests vary the type and sub id that make up the key, the label and the
 * component. They check equality by key, the id range check, icon loading and caching, and
 * launching. They also check the SmartSortGroup filter against a preferences flag, and when the
 * details listener navigates.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Launcher items (through ColorItem, the app's item), the smart-sort group and the details dialog. */
@RunWith(RobolectricTestRunner::class)
class LauncherItemTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A bare LifecycleOwner backed by a LifecycleRegistry gives ItemEnvironment an owner without
     * an activity.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry(this)
    }
    private val scheduler = ItemEnvironment(context, IconCache(), null, owner)

    /**
     * subId feeds both ColorValue and a separate argument, and type goes into ColorValue. The
     * defaults keep the label and component fixed unless a test overrides them.
     */
    private fun item(type: Int, subId: Int, label: String = "Music", component: String = "Music") =
        ColorItem(ItemInfo(Process.myUserHandle()), ColorValue(subId, type), label, ItemExtras(), ItemOptions(),
            subId, scheduler, ComponentName("org.example.music", component))

    @Test
    fun equalityRestsOnTheKeyAndToStringHidesTheLabel() {
        val music = item(16, 7, label = "Music")
        // Same type and sub id with another label are equal with equal hashes, and a different
        // type is not. So the label plays no part in identity.
        assertEquals(music, item(16, 7, label = "Radio"))
        assertEquals(music.hashCode(), item(16, 7, label = "Radio").hashCode())
        assertNotEquals(music, item(17, 7))
        assertFalse(music.toString().contains("Music"))
    }

    @Test
    fun validateIdKeepsTypeTo8BitsAndSubIdTo24() {
        // 255 and 0xFFFFFF are the largest values 8 and 24 bits hold, and pass. 0x1000000 is one
        // past 24 bits and 256 one past 8 bits, and each of the four bad items throws.
        item(255, 0xFFFFFF).validateId()
        for (bad in listOf(item(1, 0), item(1, 0x1000000), item(1, -1), item(256, 1))) {
            assertThrows(IllegalArgumentException::class.java) { bad.validateId() }
        }
    }

    @Test
    fun aMissingIconBecomesTransparentAndIsCached() = runBlocking {
        val music = item(16, 1)
        // No package is installed for the component, so the icon comes back as a transparent
        // ColorDrawable. Asking again returns the same object.
        val icon = music.loadIcon(context)
        assertEquals(Color.TRANSPARENT, (icon as ColorDrawable).color)
        assertSame(icon, music.loadIcon(context))
        // the badged form is cached apart
        val badged = music.loadFallbackIcon(context)
        assertNotEquals(icon, badged)
        assertSame(badged, music.loadFallbackIcon(context))
    }

    @Test
    fun anInstalledAppsIconIsFetched() = runBlocking {
        val component = ComponentName("org.example.music", "Music")
        // Registering the activity with the shadow package manager makes the component resolvable,
        // so a real icon replaces the transparent fallback.
        shadowOf(context.packageManager).addActivityIfNotPresent(component)
        val icon: Drawable = item(16, 1).loadIcon(context)
        assertFalse(icon is ColorDrawable && icon.color == Color.TRANSPARENT)
    }

    @Test
    fun clickStartsTheAppsLauncherActivity() {
        // ColorItem is invoked like a function with a host and a view. ItemHost has no abstract
        // members, so an empty object is enough.
        item(16, 1)(object : ItemHost {}, View(context))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertEquals(ComponentName("org.example.music", "Music"), started.component)
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER))
    }

    @Test
    fun smartSortLeavesOutExcludedItemsOfThePreferredType() {
        val prefs = context.getSharedPreferences("smart", Context.MODE_PRIVATE)
        val source = ListSource()
        val group = SmartSortGroup(GroupMap(), source, prefs)
        val widget = item(17, 1)
        val shortcut = item(18, 2)
        val app = item(16, 3)
        // These entries share only type and sub id with widget and shortcut. They still match
        // because equality rests on the key, not the label.
        group.excluded.addAll(listOf(item(17, 1, "copy"), item(18, 2, "copy")))
        val first = listOf(widget, shortcut, app)
        source.publish(first)
        // unset means on: excluded entries are matched as widgets
        assertEquals(listOf(shortcut, app), group.sortedItems())
        // Repeated calls return one list object, so the sorted result is kept until the source
        // publishes again.
        assertSame(group.sortedItems(), group.sortedItems())
        // With the flag off the exclusion applies to type 18 instead, so the shortcut drops out
        // and the widget returns.
        prefs.edit().putBoolean("dralalio.launcher.key.SMART_SORT", false).commit()
        source.publish(ArrayList(first))
        assertEquals(listOf(widget, app), group.sortedItems())
    }

    @Test
    fun smartSortRefusesAnUpdateWithAnItemThatIsNotAColorItem() {
        val source = ListSource().apply { publish(listOf(item(16, 3))) }
        val group = SmartSortGroup(GroupMap(), source, context.getSharedPreferences("smart", Context.MODE_PRIVATE))
        val sorted = group.sortedItems()
        // This anonymous subclass carries a key like the others but is not a ColorItem.
        val other = object : LauncherItem(ItemInfo(null), ColorValue(1, 16), null, ItemExtras(), ItemOptions(), null, scheduler) {
            override suspend fun fetchIcon(context: Context, unbadged: Boolean): Drawable? = null
            override fun onClick(host: ItemHost, view: View, launcherWindow: LauncherWindow?, options: Bundle) {}
        }
        // The rejected update leaves the cached sort as the same object; a valid update then
        // replaces it.
        assertThrows(IllegalArgumentException::class.java) {
            group.onListUpdated(emptyList<Any>(), emptyList<Any>(), listOf(other), emptyList<Any>(), false, true)
        }
        assertSame(sorted, group.sortedItems())
        group.onListUpdated(emptyList<Any>(), emptyList<Any>(), listOf(item(16, 3)), emptyList<Any>(), false, true)
        assertNotSame(sorted, group.sortedItems())
    }

    @Test
    fun detailsOpenAtTheAnchorOnlyWhileTheScreenIsActive() {
        val navigation = NavigationControllerImpl()
        val state = ScreenState()
        val listener = DetailsDialogListener()
        listener.controller = DetailsDialogHost(state, DialogAnchor(10, 20, 48), navigation)
        val music = item(16, 1)
        // Only the first event navigates. The type 5 item is passed over, and the last event comes
        // while the screen is inactive.
        listener.onEvent(music)
        listener.onEvent(item(5, 1))
        state.inactive = true
        listener.onEvent(music)
        val destination = navigation.entries.single() as DetailsDialogDestination
        assertSame(music, destination.entry)
        // The destination carries the anchor's x, y and size as given to DialogAnchor.
        assertEquals(listOf(10, 20, 48), listOf(destination.x, destination.y, destination.size))
    }
}
