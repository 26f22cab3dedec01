/*
 * Bundles many unrelated callback and adapter roles into one class: each instance keeps a variant
 * id in type and a payload in value, and every member casts value to the one class that member
 * expects. An instance therefore works only with the members that match its payload; any other
 * member fails its cast with a ClassCastException. The constructors set both fields, and the
 * (type, marker) constructor builds the payload itself from the id. One group of members manages a
 * file cache: getNetworkCacheDir supplies the directory, cacheFileName derives each name,
 * writeToCache fills files, and findCachedFile looks them up.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BadParcelableException
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.util.Pools
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.view.ViewConfigurationCompat
import androidx.core.widget.NestedScrollView
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SingleSampleExtractor
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.network.FileExtension
import android.view.ViewConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.IntBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.Random
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Extractor calls dispatch on type. Variant 18 treats value as a plain Extractor. Every other
 * variant treats it as a SingleSampleExtractor.
 */
class NetworkCacheAdapter : PreferenceClickListener,
    SuccessListener,
    FailureCallback,
    CancelListener,
    ErrorThrower,
    BoundsCallback,
    ShapeGenerator,
    DifferentialMotionFlingTarget,
    Extractor, DatabaseDriver,
    InstanceProvider, ResultCallback,
    ActivityResultCallback<Any?> {

    // Variant id; selects what [value] holds and how each member treats it.
    val type: Int
    /**
     * Never reassigned after construction. Members that reuse it, such as toCodePoints with its
     * list, share and change that one object.
     */
    @JvmField val value: Any?

    private fun init() {
    }

    override fun seek(position: Long, timeUs: Long) {
        when (type) {
            18 -> {
                (value as Extractor).seek(position, timeUs)
            }

            else -> {
                (value as SingleSampleExtractor).seek(position, timeUs)
            }
        }
    }

    override fun init(listener: ExtractorOutput) {
        when (type) {
            18 -> {
                (value as Extractor).init(listener)
            }

            else -> {
                (value as SingleSampleExtractor).init(listener)
            }
        }
    }

    /**
     * Only variant 18 forwards release. Every other variant does nothing here.
     */
    override fun release() {
        when (type) {
            18 -> {
                (value as Extractor).release()
            }

            else -> {
            }
        }
    }

    /**
     * onResultReceived, onError and countDownLatch all count down the same latch. For the latch
     * built by variant 9 (count 1), the first of these calls frees every waiter, and later calls
     * have no effect.
     */
    override fun onResultReceived(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    /**
     * The loader's pending error is checked first, so it wins over a stored fatal error when both
     * are present.
     */
    override fun rethrowAwait() {
        val source = value as LoadableSource
        source.loader.maybeThrowError()
        source.fatalError?.let {
            throw it
        }
    }

    override fun onError(error: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun countDownLatch() {
        (value as CountDownLatch).countDown()
    }

    @Throws(IOException::class)
    override fun read(buffer: ExtractorInput, seekPosition: PositionHolder): Int {
        return when (type) {
            18 -> {
                (value as Extractor).read(buffer, seekPosition)
            }

            else -> {
                (value as SingleSampleExtractor).read(buffer, seekPosition)
            }
        }
    }

    /**
     * Both payload kinds are Extractors, so sniff needs no branch on type.
     */
    @Throws(IOException::class)
    override fun sniff(input: ExtractorInput): Boolean = (value as Extractor).sniff(input)

    /**
     * Tries the final names in a fixed order: JSON, then ZIP, then GZIP. The first file that
     * exists is returned, and null means none of the three is present. Temp names are never
     * checked here.
     */
    fun findCachedFile(url: String): File? {
        val jsonFile =
            File(getNetworkCacheDir(), cacheFileName(url, FileExtension.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile =
            File(getNetworkCacheDir(), cacheFileName(url, FileExtension.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile =
            File(
                getNetworkCacheDir(),
                cacheFileName(url, FileExtension.GZIP, false)
            )
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    /**
     * Copies the stream into a file named with the temp suffix and returns that file. When the
     * stream is empty, the result is a zero-length file.
     */
    @Throws(IOException::class)
    fun writeToCache(
        url: String,
        stream: InputStream,
        type: FileExtension
    ): File {
        val tempFile = cacheFileName(url, type, true)
        var tempCacheFile = File(getNetworkCacheDir(), tempFile)
        // Both use blocks close their stream even when read or write throws an IOException. In
        // that case the file may be left partly written.
        stream.use { inputStream ->
            FileOutputStream(tempCacheFile).use { output ->
                val buffer = ByteArray(1024)
                var read = 0
                // Reads up to 1024 bytes at a time. Only the count actually read is written, so a
                // short final chunk adds no stray bytes.
                while (inputStream.read(buffer)
                        .also { read = it } != -1
                ) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return tempCacheFile
    }

    /**
     * The listener list holds pairs of (listener, proxy). A listener already present as a first
     * element returns at once, so registering twice creates no second proxy.
     */
    fun registerEventListener(listener: MeasurementEventListener) {
        val client = value as MeasurementClient
        val eventListeners = client.eventListeners
        val proxy: EventListenerProxy
        // The duplicate check and the add happen under one lock on the list. Two threads
        // registering the same listener cannot both add it.
        synchronized(eventListeners) {
            for (i in eventListeners.indices) {
                if (listener == (eventListeners[i] as Pair<*, *>).first) {
                    return
                }
            }
            proxy = EventListenerProxy(listener)
            eventListeners.add(Pair(listener, proxy))
        }
        // A call that throws any of the caught exceptions falls through to the queued task, just
        // like a missing service does.
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(proxy)
                return
            } catch (e: RemoteException) {
            } catch (e: BadParcelableException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalStateException) {
            } catch (e: NetworkOnMainThreadException) {
            } catch (e: NullPointerException) {
            } catch (e: SecurityException) {
            } catch (e: UnsupportedOperationException) {
            }
        }
        // No service connection yet: register once the client runs its queue.
        client.enqueue(
            RegisterListenerTask(client, proxy, 2)
        )
    }

    /**
     * Each call builds a new schema object from the context of the wrapped provider, the schema
     * version constant and a fixed database name.
     */
    override fun get(): Any? {
        val context = (value as InstanceProvider).get() as Context
        return EventStoreSchema(
            Integer.valueOf(
                EventStoreSchema.SCHEMA_VERSION
            ), context, "com.google.android.datatransport.events"
        )
    }

    fun isEnabled(): Boolean {
        return true
    }

    /**
     * Returns the layout manager's top padding, which is the top edge of its content area.
     */
    override fun getItemCount(): Int {
        return (value as RecyclerView.LayoutManager).paddingTop
    }

    /**
     * The directory is checked and created on demand on every call. This lets callers use it
     * without any setup step.
     */
    fun getNetworkCacheDir(): File {
        val context = (value as CacheContextHolder).context
        val networkCacheDir = File(context.cacheDir, "lottie_network_cache")
        if (networkCacheDir.isFile) {
            // A plain file in place of the directory is removed first.
            networkCacheDir.delete()
        }
        if (!networkCacheDir.exists()) {
            networkCacheDir.mkdirs()
        }
        return networkCacheDir
    }

    override fun getChildViewAt(index: Int): View? {
        return (value as RecyclerView.LayoutManager).getChildAt(index)
    }

    /**
     * Gives the child's bottom edge with its bottom margin added. getTopDecoration subtracts the
     * top margin, so together they bound the child including its margins.
     */
    override fun getBottomDecoration(view: View): Int {
        return (view.layoutParams as RecyclerView.LayoutParams).bottomMargin + (value as RecyclerView.LayoutManager).getDecoratedBottom(
            view
        )

    }

    override fun getTopDecoration(view: View): Int {
        return (value as RecyclerView.LayoutManager).getDecoratedTop(view) - (view.layoutParams as RecyclerView.LayoutParams).topMargin
    }

    /**
     * A velocity of zero returns false without stopping a fling already in progress. Any other
     * velocity first stops the current fling, then starts a new one with the velocity truncated to
     * an int.
     */
    override fun startDifferentialMotionFling(velocityY: Float): Boolean {
        if (velocityY == 0.0f) {
            return false
        }
        stopDifferentialMotionFling()
        (value as NestedScrollView).fling(velocityY.toInt())
        return true
    }

    override fun getScaledScrollFactor(): Float {
        // The factor is returned negated.
        // The public ViewConfigurationCompat lookup gives the factor NestedScrollView keeps privately.
        val view = value as NestedScrollView
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(view.context), view.context)
    }

    /**
     * Returns the bottom edge of the content area: the height minus the bottom padding.
     */
    override fun getRemainingCount(): Int {
        return (value as RecyclerView.LayoutManager).let {
            it.height - it.paddingBottom
        }
    }

    /**
     * Every branch returns false.
     */
    override fun accept(listener: PreferenceClick): Boolean {
        when (type) {
            // Opens the system app-details screen for this app's own package, then records an
            // analytics event.
            2 -> {
                val intent =
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts(
                            "package", (value as BaseSettingsItem).context.packageName, null
                        )
                    )
                IntentLauncher.open(
                    intent, (value as BaseSettingsItem).context,
                    listener.view
                )
                Analytics.track(PrefsHolder.Companion, "pref_app_info")
                return false
            }
            16 -> {
                // The help row "Pro help": the help site's page for Pro users, opened on the help
                // section's executor as the feature requests row opens its page.
                val section = (value as HelpSettingsItem).section
                section.executor.execute(LoadTask(section, LoadTask.PRO_HELP))
                return false
            }
            else -> {
                (value as ClickTarget).handler.invoke()
                return false
            }
        }

    }

    override fun stopDifferentialMotionFling() {
        // Its scroller is private: a zero smooth scroll is the public call that replaces a running fling.
        (value as NestedScrollView).smoothScrollBy(0, 0)
    }

    /**
     * The error is always logged. It reaches listeners only when the dispatcher has a handler, and
     * then it is posted to that handler's thread rather than called directly.
     */
    fun onAudioSinkError(error: Exception) {
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (value as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(dispatcher, error, 8))
        }
    }

    suspend fun collectStream(collector: FlowCollector<Any?>) {
        (value as Flow<Any?>).collect(collector)
    }

    override fun openDatabase(filePath: String): DatabaseConnection? {
        val helper = value as SupportSQLiteOpenHelper
        val databaseName = helper.databaseName
        // A null name means the helper is in-memory, so only ":memory:" is accepted. A named
        // helper accepts an exact match or a matching last path segment. For example, a name of
        // "app.db" accepts "/data/x/databases/app.db", because both sides end in "app.db".
        if (databaseName == null) {
            if (filePath != ":memory:") {
                Preconditions.fail(
                    "This driver is configured to open an in-memory database but a file-based named '$filePath' was requested."
                )
                return null
            }
        } else if (databaseName != filePath &&
            databaseName.substringAfterLast('/', databaseName) != filePath.substringAfterLast('/', filePath)
        ) {
            Preconditions.fail(
                "This driver is configured to open a database named '" +
                helper.databaseName + "' but '" + filePath + "' was requested."
            )
            return null
        }

        // Any path that passes the checks opens the helper's single writable database, so matching
        // paths share that one database.
        val connection = helper.writableDatabase
        return WrappedConnection(connection)
    }

    /**
     * Only result code 0 counts as success, and it delivers the controller's current state. Any
     * other code goes to the failure listener, or is dropped when none is set.
     */
    override fun onResult(result: OperationResult) {
        val succeeded = result.code == 0
        val controller = value as ConnectionController
        if (succeeded) {
            controller.deliver(null, controller.currentState())
            return
        }
        val failureListener = controller.failureListener
        if (failureListener != null) {
            failureListener.invoke(result)
        }
    }

    /**
     * The returned list is the shared payload, cleared on entry. A second call overwrites what the
     * first call returned.
     */
    fun toCodePoints(s: String): ArrayList<Any?> {
        val codePoints = value as ArrayList<Any?>
        codePoints.clear()
        var i = 0
        // Steps by each code point's char count, so a surrogate pair becomes a single item. For
        // "a😀" (length 3), i takes the values 0, 1 and 3, giving two items.
        while (i < s.length) {
            val cp = Character.codePointAt(s, i)
            codePoints.add(CodePointItem(cp))
            i += Character.charCount(cp)
        }
        return codePoints
    }

    /**
     * Requires a non-null holder, and a non-null postInfo whenever info is non-null. The holder is
     * kept from recycling while it animates.
     */
    fun animateChange(
        holder: RecyclerView.ViewHolder?,
        info: RecyclerView.ItemAnimator.ItemHolderInfo?,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo?
    ) {
        (value as RecyclerView).apply {
            var animating: Boolean
            holder!!.setIsRecyclable(false)
            val animator = itemAnimator as SimpleItemAnimator

            // With no earlier info, or no change in position, the change is animated as an add.
            // Only a change in left or top uses animateMove, whose return value decides whether a
            // frame is posted.
            if (info != null) {
                if (info.left != postInfo!!.left
                    || info.top != postInfo.top
                ) {
                    animating = animator.animateMove(
                        holder, info.left,
                        info.top, postInfo.left, postInfo.top
                    )
                } else {
                    animator.animateAdd(holder)
                    animating = true
                }
            } else {
                animator.animateAdd(holder)
                animating = true
            }
            // Pending animations run on the next animation frame, after all changes for this pass
            // have been queued.
            if (animating) {
                postOnAnimation { itemAnimator?.runPendingAnimations() }
            }
        }

    }

    /**
     * Results are matched to requests first-in, first-out: the oldest launched request gets this
     * result. If that request's fragment is no longer found, the result is dropped.
     */
    override fun onActivityResult(result: Any?) {
        val outcome = result as ActivityResult?
        val host = value as FragmentHost
        val request = host.launchedRequests.pollFirst() as LaunchedRequest?
        if (request != null) {
            val who = request.who
            val requestCode = request.requestCode
            val fragment = host.fragmentStore.findByWho(who)
            if (fragment != null) {
                // Assumes a non-null ActivityResult whenever a request is pending.
                fragment.onActivityResult(requestCode, outcome!!.resultCode, outcome.data)
                return
            }
        }
    }

    constructor(controller: ConnectionController) {
        this.type = 6
        this.value = controller
    }


    constructor(type: Int, value: Any?) {
        this.type = type
        this.value = value
    }

    constructor(uuid: UUID, version: Int, keyEvents: ByteArray?, supportedMethodsIndex: Array<UUID>?) {
        this.type = 23
        this.value = uuid
    }

    /**
     * Variants 22 and 18 build single-sample extractors, each from a two-byte file signature and a
     * MIME type. 13, 12, 9, 8, 5 and 3 build an empty map, a transparent drawable, a latch of
     * count 1, a pool of size 9, a false flag and an empty list. Any other id builds the schema
     * factory composite.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
        value = when (type) {
            22 -> {
                SingleSampleExtractor(0x8950, 2, "image/png")
            }

            18 -> {
                SingleSampleExtractor(0xFFD8, 2, "image/jpeg")
            }

            13 -> {
                HashMap<Any, Any?>()
            }

            12 -> {
                ColorDrawable(Color.TRANSPARENT)
            }

            9 -> {
                CountDownLatch(1)
            }

            8 -> {
                Pools.SimplePool<Any>(9)
            }

            5 -> {
                AtomicBoolean(false)
            }

            3 -> {
                ArrayList<Any?>()
            }

            else -> {
                // Any failure while loading or calling the class, including its absence, falls
                // back to DEFAULT_INSTANCE.
                var infoFactory: SchemaInfoFactory?

                try {
                    // Descriptor-based factory is used only when it is on the classpath.
                    val factoryClass = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                    val getInstance = factoryClass.getDeclaredMethod("getInstance")
                    infoFactory = getInstance.invoke(null) as SchemaInfoFactory?
                } catch (e: Exception) {
                    infoFactory = DEFAULT_INSTANCE
                }

                // The generated factory comes first, and the descriptor factory or fallback comes
                // second.
                val factories = arrayOf<SchemaInfoFactory?>(
                    BasicInfoFactory.GENERATED,
                    infoFactory
                )
                val composite = CompositeInfoFactory()
                composite.factories = factories
                val charset: Charset = Charsets.UTF_8
                composite
            }
        }
    }

    /**
     * Wraps a zero-filled array, so the buffer's position is 0 and its limit equals size.
     */
    constructor(size: Int) {
        this.type = 21
        this.value = IntBuffer.wrap(IntArray(size))
    }

    /**
     * Holds the controller's lock for the whole call, so a second crash waits until the first one
     * has finished.
     */
    fun onUncaughtException(
        settingsData: CrashSession?,
        thread: Thread, ex: Throwable
    ) {
        val controller: CrashController = value as CrashController
        synchronized(controller) {
            Objects.toString(ex)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
            val timestamp = System.currentTimeMillis()
            val worker = controller.workerHolder.value as BackgroundWorker
            val callable = UncaughtExceptionCallable(
                controller,
                timestamp,
                ex,
                thread,
                settingsData
            )
            val crashTask: Task
            // Appending to the worker's tail under tailLock makes the crash task run after all
            // work already queued, in order, on the worker's executor.
            synchronized(worker.tailLock) {
                crashTask =
                    worker.tail.continueWithTask(
                        worker.executor,
                        TaskContinuation(
                            12,
                            callable
                        )
                    )
                worker.tail = crashTask
            }
            // Blocks the crashing thread until the task finishes. Any failure from the task is
            // swallowed, so the handler always returns.
            try {
                Tasks.await(crashTask)
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /**
         * The fallback factory used when the descriptor-based one cannot be loaded.
         */
        @JvmField
        val DEFAULT_INSTANCE = BasicInfoFactory(1)

        @JvmStatic
        fun cacheFileName(
            url: String,
            extension: FileExtension,
            isTemp: Boolean
        ): String {
            var filename = extension.extension
            if (isTemp) {
                filename = ".temp$filename"
            }
            var name = url.replace("\\W+".toRegex(), "")
            // The name part may use up to 242 characters minus the suffix length, so longer
            // suffixes leave less room for the name.
            val maxLength = 242 - filename.length
            if (name.length > maxLength) {
                name = try {
                    // Names that are too long are replaced by their MD5 hex digest.
                    val messageDigest = MessageDigest.getInstance("MD5")
                    val md5 = messageDigest.digest(name.toByteArray())
                    val builder = StringBuilder()
                    for (b in md5.indices) {
                        builder.append(String.format("%02x", md5[b]))
                    }
                    builder.toString()
                } catch (e: NoSuchAlgorithmException) {
                    // If there is no md5 algorithm, then substring (which might cause duplicates)
                    name.substring(0, maxLength)
                }
            }
            return "lottie_cache_" + name + filename
        }
    }

    /**
     * When to is null, the view's current left and top serve as the target.
     */
    fun animateMove(
        viewHolder: RecyclerView.ViewHolder, from: RecyclerView.ItemAnimator.ItemHolderInfo,
        to: RecyclerView.ItemAnimator.ItemHolderInfo?
    ) {
        (value as RecyclerView).apply {
            // The recycler and its animating-view list are private to RecyclerView; no public call
            // unscraps the holder or re-adds its view, so only the animation below is run.
            viewHolder.setIsRecyclable(false)
            val animator = itemAnimator as SimpleItemAnimator
            val fromLeft: Int
            val fromTop: Int
            fromLeft = from.left
            fromTop = from.top
            val itemView: View = viewHolder.itemView
            val toLeft: Int = to?.left ?: itemView.left
            val toTop: Int = to?.top ?: itemView.top
            var changed = true
            // A removed item, or one whose position is unchanged, is animated as a remove.
            // Otherwise the view is first laid out at its target, and the move then animates from
            // the old position.
            if (!(itemView.layoutParams as RecyclerView.LayoutParams).isItemRemoved && (fromLeft != toLeft || fromTop != toTop)) {
                itemView.layout(toLeft, toTop, toLeft + itemView.width, toTop + itemView.height)
                changed = animator.animateMove(
                    viewHolder, fromLeft, fromTop,
                    toLeft, toTop
                )
            } else {
                animator.animateRemove(viewHolder)
            }
            // On the remove path, changed stays true, so a frame is always posted.
            if (changed) postOnAnimation { itemAnimator?.runPendingAnimations() }
        }
    }

    /**
     * Ignores every argument and returns the same drawable held in value.
     */
    override suspend fun createDrawable(
        position: Int,
        request: Action,
        size: Int,
        random: Random
    ): Drawable {
        return value as ColorDrawable
    }


}
