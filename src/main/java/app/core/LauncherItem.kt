/*
 * Defines the abstract base for launcher entries, pairing item metadata with services copied from
 * an ItemEnvironment at construction. Subclasses supply fetchIcon and onClick. Icons are fetched
 * once and then kept either in the shared iconCache under itemKey or in per-instance fields,
 * depending on isCacheEnabled. Identity rests on itemKey alone, so two instances with the same key
 * are equal whatever their instanceId.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import java.util.concurrent.atomic.AtomicInteger

abstract class LauncherItem(
    val itemInfo: ItemInfo,
    val itemKey: ColorValue,
    val label: String?,
    val extras: ItemExtras,
    val options: ItemOptions,
    val subId: Int?,
    scheduler: ItemEnvironment,
) {
    @JvmField
    val context = scheduler.context
    val iconCache = scheduler.iconCache
    val database = scheduler.database
    val owner = scheduler.owner
    val lifecycle = scheduler.lifecycle
    val resources = scheduler.resources
    val userManager = scheduler.userManager

    /**
     * Drawn from one process-wide counter, so each construction of any subclass gets a distinct
     * number, starting at 0.
     */
    val instanceId = nextId.getAndIncrement()

    val isPrimaryUser : Boolean
    val privateSpace : Boolean
    /**
     * A null itemInfo.user skips the lookup and leaves both flags false; otherwise userManager
     * must be a UserManagerImpl or the cast throws.
     */
    init {
        val type = itemInfo.user?.let { (userManager as UserManagerImpl).getUserType(it) }
        isPrimaryUser = type == UserType.PRIMARY
        privateSpace = type == UserType.PRIVATE_SPACE
    }


    open val actionHandler = ActionHandler(::makeUsageStatsIntent)

    protected open fun makeUsageStatsIntent(): Intent? {
        return null
    }

    /**
     * A null subId becomes 0.
     */
    val resolvedSubId = subId ?: 0

    var defaultIcon: Drawable? = null
    var lastTimestamp: Long = 0
    var lastIcon: Drawable? = null

    open val isAvailable: Boolean get() = true

    open val isEnabled: Boolean get() = true

    open val isVisible: Boolean get() = true

    /**
     * True only for private-space items whose isAvailable is false.
     */
    val isHiddenInPrivateSpace: Boolean get() = privateSpace && !isAvailable

    /**
     * Persistable, pinnable and shortcut all default to whether the concrete instance is a
     * ColorItem.
     */
    open val isPersistable get() = this is ColorItem

    open val isPinnable get() = this is ColorItem

    open val isDraggable get() = true

    open val isRemovable get() = false

    open val isSelectable get() = false

    open val isShortcut get() = this is ColorItem

    open val isLoadable get() = false

    open val isCacheEnabled get() = false

    open val timestamp: Long? get() = null

    val hasTimestamp get() = timestamp != null

    open fun pinTo(groupView: ColorGroup.View, anchor: Rect, options: Bundle) {
        // A non-pinnable item throws IllegalArgumentException here.
        require(isPinnable)
        groupView.pinItem(itemInfo, null, anchor, options)
    }

    /**
     * Reads the same slot that loadIcon fills: fallbackIcons in the shared cache, or defaultIcon.
     */
    val cachedIcon: Drawable?
        get() = if (isCacheEnabled) {
            require(isCacheEnabled)
            iconCache.fallbackIcons[itemKey]
        } else defaultIcon

    /**
     * Reads the same slot that loadFallbackIcon fills: icons in the shared cache, or lastIcon.
     */
    val icon: Drawable?
        get() = if (isCacheEnabled) {
            require(isCacheEnabled)
            iconCache.icons[itemKey]
        } else lastIcon

    abstract suspend fun fetchIcon(context: Context, unbadged: Boolean): Drawable?

    open suspend fun resolve(config: Config) = config.resolveFor(this)

    /**
     * Requires resolve to return non-null exactly when the item is draggable; a mismatch throws
     * IllegalStateException.
     */
    suspend fun resolveAsync(config: Config) = resolve(config).also { item ->
        check((item != null) == isDraggable)
    }

    /**
     * The key checks run before the persistability check. For example, subId 0x1000000 shifted
     * right by 24 gives 1 and fails the 24-bit range check.
     */
    fun validateId() {
        val key = itemKey
        require(key.subId != 0) { "SubId of $itemKey is 0" }
        require(key.subId ushr 24 == 0) { "SubId of $itemKey exceeds bit range" }
        require(key.type ushr 8 == 0) { "Type of $itemKey type exceeds bit range" }
        if (!isPersistable) throw IllegalStateException("$this is not persistable because isPersistable is false.")
    }

    /**
     * A null fetch result is replaced by a transparent drawable. That drawable is cached too, so
     * later calls return it without fetching again.
     */
    suspend fun loadIcon(context: Context): Drawable {
        val cached = cachedIcon
        if (cached != null) return cached
        return (fetchIcon(context, unbadged = true) ?: ColorDrawable(Color.TRANSPARENT))
            .also {
                if (isCacheEnabled) {
                    require(isCacheEnabled)
                    iconCache.fallbackIcons[itemKey] = it
                }
                else defaultIcon = it
            }
    }

    /**
     * Same flow as loadIcon, but it fetches the badged variant and stores it in the other slot.
     */
    suspend fun loadFallbackIcon(context: Context): Drawable {
        val cached = icon
        if (cached != null) return cached
        return (fetchIcon(context, unbadged = false) ?: ColorDrawable(Color.TRANSPARENT))
            .also {
                if (isCacheEnabled) {
                    require(isCacheEnabled)
                    iconCache.icons[itemKey] = it
                }
                else lastIcon = it
            }
    }

    /**
     * The options bundle is built from the clicked view and this item's context before onClick
     * receives it.
     */
    operator fun invoke(host: ItemHost, view: View, launcherWindow: LauncherWindow? = null) {
        onClick(host, view, launcherWindow, makeOptionsBundle(view, context))
    }

    abstract fun onClick(
        host: ItemHost,
        view: View,
        launcherWindow: LauncherWindow?,
        options: Bundle
    )

    /**
     * Label, instanceId and subId play no part in equality.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LauncherItem) return false
        return itemKey == other.itemKey
    }

    final override fun hashCode(): Int = itemKey.packed()

    override fun toString(): String {
        // The label is masked, and only the key is printed.
        return "Ii(l=***, i=$itemKey)"
    }

    companion object {

        val dataCache = equalityCache()

        val TYPE_APP = ItemType(16)
        val TYPE_WIDGET = ItemType(17)
        val TYPE_SHORTCUT = ItemType(18)

        val nextId = AtomicInteger()
    }
}
