/*
 * Holds four untyped slots whose meaning depends on the constructor used, and each method casts
 * them to the types it expects. As a result, a method called on an instance built for a different
 * role fails with a ClassCastException. The roles are: a chained variable scope (lookup, assign,
 * putLocal, hasKey, resolve); a per-task delayed scheduler backed by a Handler; cached permission
 * checks; a dependency graph ordered by visit; row view binding; and icon and parts factories for
 * the two interfaces.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.SimpleArrayMap
import androidx.core.util.Pools
import dralalio.launcher.R
import java.util.ArrayDeque
import java.util.Random

class ItemHolder: ShapeGenerator, ValueSupplier<Any?> {
    @JvmField var context: Any? = null
    @JvmField var headerView: Any? = null
    @JvmField var contentView: Any? = null
    @JvmField var iconView: Any? = null

    fun hasNetworkStatePermission(context: Context): Boolean {
        // The first call stores the permission result in contentView, and later calls reuse it, so
        // contentView must start as null or a Boolean.
        if ((contentView as Boolean?) == null) {
            contentView = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED
        }
        if (!(contentView as Boolean)) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG)
        }
        return (contentView as Boolean)
    }

    companion object {
        @JvmField
        var instance: ItemHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ItemHolder {
            // Lazily creates the shared instance with kind 0, which leaves only iconView set, as
            // an empty ArrayDeque; the lock is on the companion object.
            if (instance == null) {
                instance = ItemHolder(0)
            }
            return (instance)!!
        }
    }

    constructor()

    /**
     * Scope role: the parent scope goes in context, the evaluator in headerView, bound values in
     * contentView, and in iconView keys that putLocal and assign refuse to overwrite.
     */
    constructor(parent: ItemHolder?, contextHolder: ScopeEvaluator?) {
        contentView = HashMap<String, EvalResult>()
        iconView = HashMap<String, EvalResult>()
        context = parent
        headerView = contextHolder
    }

    constructor(context: Any?, headerView: Any?, contentView: Any?, iconView: Any?) {
        this.context = context
        this.headerView = headerView
        this.contentView = contentView
        this.iconView = iconView
    }

    constructor(
        registryKey: RegistryKey?,
        contextHolder: ContextHolder?,
        dispatcher: Dispatcher?,
        config: Config?
    ) : super() {
        // A null key falls back to RegistryKey.DEFAULT, so context is set from a registry in
        // either case.
        val registry : Registry? =
        if( registryKey != null ) {
            Registry.from(
            registryKey
        )
        }else{
            Registry.from(RegistryKey.DEFAULT)
        }
        context = registry
        headerView = contextHolder
        contentView = dispatcher
        iconView = config
    }

    constructor(view: View){
        context = (view.getContext())
        headerView = view.findViewById<TextView>(R.id.header_text_view)
        contentView = view.findViewById<TextView>(R.id.content_text_view)
        iconView = view.findViewById<ImageView>(R.id.icon_image_view)
    }

    fun createChild(): ItemHolder {
        // The child shares this scope's evaluator but starts with empty maps, so reads fall
        // through to this scope until the child binds its own value.
        return ItemHolder(this, headerView as ScopeEvaluator?)
    }

    /**
     * The nearest scope wins. If a child binds x and its parent binds x and y, lookup("x") returns
     * the child's x and lookup("y") returns the parent's y. A key bound nowhere up to the root
     * throws.
     */
    fun lookup(key: String): EvalResult {
        val values = contentView as HashMap<String, EvalResult>
        if (values.containsKey(key)) {
            return values.get(key) as EvalResult
        }
        val parent = context as ItemHolder?
        if (parent == null) {
            throw IllegalArgumentException("$key is not defined")
        }
        return parent.lookup(key)
    }

    // Evaluates each entry in order and stops at the first Success.
    fun resolveFirst(source: IndexSource): EvalResult {
        // With no entries, the result is EMPTY; if no entry yields a Success, the result of the
        // last evaluation is returned.
        var value = (EvalResult.EMPTY as EvalResult)
        val iterator = source.iterator()
        while (true){
            if (iterator.hasNext()) {
                val index = (iterator.next() as Int)
                value = ((headerView as ScopeEvaluator).evaluate(this, source.get(index)) as EvalResult)
                if (!(value is Success)) {
                    continue
                }
            }
            return value
        }
    }

    /**
     * Writes only to this scope and never to a parent; null removes the binding, and keys listed
     * in iconView are silently ignored.
     */
    fun putLocal(key: String, value: EvalResult?){
        if ((iconView as HashMap<String, EvalResult>).containsKey(key)) {
            return
        }
        if (value == null) {
            (contentView as HashMap<String, EvalResult>).remove(key)
        } else {
            (contentView as HashMap<String, EvalResult>).put(key, value)
        }
    }

    fun scheduleTask(task: Task) {
        val delayedRunnable = DispatchRunnable(17, this, task)
        var previous: Runnable? = null
        // The task-to-runnable map in iconView is guarded by the contentView lock, while the
        // Handler calls run outside it, so at most one runnable stays pending per task.
        synchronized(contentView!!) {
            previous = (iconView as LinkedHashMap<Any?, Any?>).put(task, delayedRunnable) as Runnable?
        }
        // Runs after 90 minutes unless cancelled first; a new schedule replaces the old one.
        previous?.let { ((context as HandlerHolder).handler as Handler).removeCallbacks(it) }
        ((context as HandlerHolder).handler as Handler).postDelayed(delayedRunnable, 5400000L)
    }

    /**
     * Kind 3 builds the graph role: a pool, an adjacency map from node to neighbour list, a list
     * and a set. Any other kind leaves only an empty ArrayDeque in iconView.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                context = (Pools.SimplePool<Any>(10))
                headerView = (SimpleArrayMap<Any?, Any?>())
                contentView = (ArrayList<Any?>())
                iconView = (HashSet<Any?>())
            }
            else -> {
                context = null
                headerView = null
                contentView = null
                iconView = (ArrayDeque<Any?>())
            }
        }
    }

    /**
     * Does nothing if the task has no pending runnable.
     */
    fun cancelTask(task: Task) {
        var runnable: Runnable? = null
        synchronized(contentView!!) {
            runnable = ((iconView as LinkedHashMap<Any?, Any?>).remove(task) as Runnable?)
        }
        if (runnable != null) {
            ((context as HandlerHolder).handler as Handler).removeCallbacks(runnable)
        }
    }

    /**
     * A key not bound locally but bound in an ancestor is written to the nearest ancestor holding
     * it, because the recursion repeats this test at each level. Otherwise the key is bound here.
     * The iconView check applies at whichever scope finally writes.
     */
    fun assign(key: String, value: EvalResult?) {
        val values = contentView as HashMap<String, EvalResult>
        if (!values.containsKey(key)) {
            val parent = context as ItemHolder?
            if (parent != null && parent.hasKey(key)) {
                parent.assign(key, value)
                return
            }
        }
        if ((iconView as HashMap<String, EvalResult>).containsKey(key)) {
            return
        }
        if (value == null) {
            values.remove(key)
        } else {
            values.put(key, value)
        }
    }

    /**
     * The shape picked for the action gives the icon resource, which is loaded at the given level.
     * The cache keyed by index then supplies the drawable, which is wrapped at scale 1.0.
     */
    override suspend fun createDrawable(level: Int, action: Action, index: Int, random: Random): Drawable {
        val shape = ((headerView as ShapePicker).scheduleFor(action) as Shape)
        val renderer = (context as Renderer)
        val iconRes = shape.iconRes
        val drawable = renderer.load(level, iconRes)
        val cached = (contentView as Cache).fetch(index, Loader(index, 0, drawable, this))
        return ScaledIconDrawable(cached, IconStyle(0, shape.style), 1.0f, null, 8)
    }

    /**
     * Each supplier's get is called again on every call, so every bundle holds freshly supplied
     * layout, spec and state.
     */
    override fun get(): Any? {
        return PartsBundle(
            ((context as PartsHolder).context as Parts),
            ((((headerView as ValueSupplier<*>).get() as PartLayout))),
            (((contentView as ValueSupplier<*>).get() as PartSpec)),
            ((iconView as ValueSupplier<*>).get() as PartState)
        )
    }

    fun hasKey(key: String): Boolean {
        // Answers the same question as lookup without throwing, by checking this scope and then
        // each ancestor.
        return if((contentView as HashMap<String, *>).containsKey(key)){
            true
        }else{
            return (context as ItemHolder?)?.hasKey(key) == true
        }
    }

    fun hasWakeLockPermission(context: Context): Boolean {
        // Caches the WAKE_LOCK result in headerView, just as the network check does with
        // contentView.
        if ((headerView as Boolean?) == null) {
            headerView = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
        }
        if (!(headerView as Boolean)) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG)
        }
        return headerView as Boolean
    }

    // Depth-first visit that adds a node's dependencies before the node itself.
    fun visit(node: Any?, result: ArrayList<Any?>, inProgress: HashSet<Any?>) {
        // A node already in result is skipped, so shared dependencies appear only once. For edges
        // a→b and b→c, visit(a) yields [c, b, a].
        if (result.contains(node)) {
            return
        }
        if (!inProgress.contains(node)) {
            inProgress.add(node)
            val neighbours = ((headerView as SimpleArrayMap<Any?, Any?>).get(node) as ArrayList<Any?>?)
            if (neighbours != null) {
                val size = neighbours.size
                for (i in 0..size-1) {
                    visit(neighbours.get(i), result, inProgress)
                }
            }
            inProgress.remove(node)
            result.add(node)
            return
        }
        // Reached when a node is met again while still in progress. With edges a→b and b→a,
        // visiting b comes back to a, which is still in inProgress.
        Preconditions.fail("This graph contains cyclic dependencies")
    }

    fun bind(item: Item) {
        val texts = item.resolve(context as Context)
        (headerView as TextView).setText(texts.title)
        val contentText = contentView as TextView
        val subtitle = texts.subtitle
        // A null or zero-length subtitle hides the content view instead of showing empty text; the
        // title is set either way.
        val emptySubtitle = if (subtitle != null && subtitle.length != 0) {
            0
        } else {
            1
        }
        contentText.setVisibility(if (emptySubtitle != 0) {
            View.GONE
        } else {
            View.VISIBLE
        })
        if (emptySubtitle == 0) {
            contentText.setText(subtitle)
        }
        (iconView as ImageView).setImageTintList(ColorStateList.valueOf(item.tintColor))
    }

    /**
     * Evaluates the value with this scope as its environment, so names in it resolve through
     * lookup's parent chain.
     */
    fun resolve(value: EvalResult): EvalResult {
        return (headerView as ScopeEvaluator).evaluate(this, value)
    }
    
}
