/*
 * Top-level helpers in several unrelated groups: rounding and clamping of numbers, little-endian
 * byte reading and writing, zlib compression, string formatting and escaping, resource lookups,
 * reflection-driven view property setting, coroutine bridges for task results, and the fixed list
 * of changelog entries. Several helpers build on each other: readLittleEndianLong reads through
 * readBytesFully, writeShort goes through writeLittleEndian, applyPropertyValue packs colors with
 * clampToByte, roundToDensity uses roundFloatToInt, checkDone formats with lenientFormat, and
 * awaitInstallResult goes through reportError. The only mutable state any function here touches is
 * backgroundExecutor, which is created lazily under the synchronized getter.
 */
@file:JvmName("AppUtils")

package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.constraintlayout.motion.widget.Debug
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Uninterruptibles
import dralalio.launcher.R
import com.google.android.play.core.install.InstallException
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

var sEnabled = false
/**
 * getBackgroundExecutor creates this on its first call and hands back the same instance on every
 * later call.
 */
var backgroundExecutor: ExecutorService? = null
var counter = 0
val sChannelConfigs: IntArray = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)
val sSampleRates: IntArray = intArrayOf(48000, 44100, 32000)
val sChannelCountTable: IntArray = intArrayOf(1, 2, 3, 6)
val sBitrates: IntArray = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640)
val NULL_STATE = SentinelState("NULL", 3)
val UNINITIALIZED_STATE = SentinelState("UNINITIALIZED", 3)
val DONE_STATE = SentinelState("DONE", 3)
val LOCK = Any()

// Branchless clamp of value to the range 0..255.
fun clampToByte(value: Int): Int {
    // If value is negative, value shr 31 is -1, its inverse is 0, and the AND yields 0. Otherwise
    // the mask is -1 and value is kept. Subtracting 255 makes the result negative exactly when the
    // value is below 255.
    val lowClamped = (value and (value shr 31).inv()) - 255
    // A negative lowClamped keeps itself, and a non-negative one becomes 0, before 255 is added
    // back. Examples: -5 gives 0-255 = -255, then 0. 100 gives -155, then 100. 300 gives 45,
    // masked to 0, then 255.
    return (lowClamped and (lowClamped shr 31)) + 255
}

/**
 * This does the same lookup as dimensionPixelOffset. The framework scales the dimension by the
 * display metrics and truncates the result to an integer pixel count.
 */
fun getDimensionPixelOffset2(context: Context, id: Int): Int {
    return context.resources.getDimensionPixelOffset(id)
}

/**
 * Returns normally only for a JsonEncoder. Any other encoder makes error() throw
 * IllegalStateException, and the message names the encoder's actual class.
 */
fun requireJsonEncoder(encoder: Encoder) {
    if (encoder is JsonEncoder) {
        return
    }
    error(
        "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " +
        encoder.javaClass.kotlin
    )
}

/**
 * A NaN value is reported through Preconditions.check and yields 0. Other values use Math.round,
 * which rounds half up and saturates infinities to Long.MAX_VALUE or Long.MIN_VALUE. For example,
 * 2.5 becomes 3 and -2.5 becomes -2.
 */
fun roundToLong(value: Double): Long {
    if (value.isNaN()) {
        Preconditions.check("Cannot round NaN value.")
        return 0L
    }
    return Math.round(value)
}

@Throws(IOException::class)
fun readBytesFully(stream: InputStream, size: Int): ByteArray? {
    val bytes = ByteArray(size)
    var offset = 0
    while (offset < size) {
        val bytesRead = stream.read(bytes, offset, size - offset)
        // A negative count means the stream ended before size bytes arrived. This is reported
        // through Preconditions.fail, and the function then returns null, so callers must handle
        // null.
        if (bytesRead < 0) {
            Preconditions.fail("Not enough bytes to read: " + size)
            return null
        }
        offset += bytesRead
    }
    return bytes
}

fun getDimension2(context: Context, id: Int): Float {
    return context.resources.getDimension(id)
}

@Throws(IOException::class)
fun writeShort(stream: ByteArrayOutputStream, value: Int) {
    writeLittleEndian(stream, value.toLong(), 2)
}

fun lenientFormat(template: String, vararg args: Any?): String {
    // Each slot of the argument array is overwritten with its string form before formatting
    // begins.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        // A null argument becomes "null". If toString throws, a placeholder such as
        // "<java.lang.Object@1a2b threw java.lang.RuntimeException>" is used instead, and the
        // exception is logged at WARNING, so formatting itself never fails on a bad argument.
        values[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name +
                    "@" +
                    Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for " + objectToString,
                    e
                )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The capacity is a guess of the template length plus 16 characters per argument, which avoids
    // regrowing the builder for typical short arguments.
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    // Each "%s" consumes the next argument in order. The loop stops when the arguments run out or
    // no further placeholder exists, and templateStart then points just past the last replaced
    // placeholder.
    while (i < values.size) {
        val placeholderStart: Int = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        templateStart = placeholderStart + 2
    }
    // The rest of the template is copied as is, so any unmatched "%s" stays literal. For example,
    // ("%s %s", 1) gives "1 %s".
    builder.append(template, templateStart, template.length)
    // Leftover arguments are appended in square brackets rather than dropped. For example, ("a
    // %s", 1, 2) gives "a 1 [2]".
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ").append(values[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

fun resultOrThrow(obj: Any?): Any? {
    // If the value carries a failure, throwIfFailed throws that exception here and
    // BoxedResult.value is never reached.
    throwIfFailed(obj)
    return BoxedResult.value(obj)
}

@Throws(IOException::class)
fun readLittleEndianLong(stream: InputStream, size: Int): Long {
    val bytes = readBytesFully(stream, size)
    var result = 0L
    for (i in 0 until size) {
        result += (bytes!![i].toInt() and 0xff).toLong() shl (i * 8)
    }
    return result
}

/**
 * Builds a fresh list of 16 entries on each call. The first fifteen appear in ascending order of
 * their first argument, from 450 to 1500, and the feature-list entry comes last. Each call
 * re-reads the remote config values, and preferences and rotationLockHandler each reach exactly
 * one entry.
 */
fun buildChangelogItems(
    removeAds: Boolean,
    rotationLockHandler: RotationLockHandler,
    remoteConfig: RemoteConfigSource,
    preferences: SharedPreferences
): List<ChangelogEntry> {
    // Only this entry and popUpDateUpdate pass removeAds through. The later animation entries pass
    // false in the same position.
    val weatherUpdate = AnimationChangelogEntry(
        450,
        R.string.changelog_weather_update_2_title,
        R.drawable.ic_ip_act_sun,
        R.string.changelog_weather_update_2_message,
        removeAds,
        R.raw.weather_update_2,
        "https://medium.com/p/16f6b084f32c",
        false,
        null,
        6832
    )

    val popUpDateUpdate = AnimationChangelogEntry(
        460,
        R.string.changelog_pop_up_date_title,
        R.drawable.ic_ip_act_pop_up,
        R.string.changelog_pop_up_date_message,
        removeAds,
        R.raw.pop_up_animation,
        "https://medium.com/p/4a5d3522df2d",
        false,
        null,
        6832
    )

    val wellBeingUpdate = AnimationChangelogEntry(
        470,
        R.string.digital_wellbeing_initiative,
        R.drawable.ic_ip_act_sapling,
        R.string.changelog_wellbeing_update_message,
        false,
        R.raw.wellbeing_update,
        "https://medium.com/p/2c99e87651be",
        false,
        null,
        6832
    )

    val foldUpdate = AnimationChangelogEntry(
        480,
        R.string.changelog_unfolded_update_title,
        R.drawable.ic_ip_act_foldable_device,
        R.string.changelog_unfolded_update_message,
        false,
        R.raw.fold_update,
        "https://medium.com/p/928606673609",
        false,
        null,
        6384
    )

    val androidTwelveUpdate = AnimationChangelogEntry(
        490,
        R.string.changelog_android_12_title,
        R.drawable.ic_ip_act_twelve,
        R.string.changelog_android_12_message,
        false,
        R.raw.android_12_animation,
        "https://medium.com/p/e3bb1bddfb74",
        false,
        null,
        6896
    )

    // This is the only entry with true in the eighth position; every other animation entry passes
    // false there.
    val springUpdate = AnimationChangelogEntry(
        500,
        R.string.changelog_spring_update_22_title,
        R.drawable.ic_ip_act_tulip,
        R.string.changelog_spring_update_22_message,
        false,
        R.raw.spring_update,
        "https://medium.com/p/889e58d60708",
        true,
        null,
        4336
    )

    // From this entry on, the animation entries carry a ChangelogAction, each with a different
    // code (21, 22 and 23), where the earlier ones pass null.
    val iconicUpdate = AnimationChangelogEntry(
        600,
        R.string.changelog_iconic_update_title,
        R.drawable.ic_ip_act_pen_tool,
        R.string.changelog_iconic_update_message,
        false,
        R.raw.icon_assistant,
        "https://medium.com/p/e37c253f57b",
        false,
        ChangelogAction(21),
        240
    )

    val globalUpdate = AnimationChangelogEntry(
        800,
        R.string.changelog_going_global_update_title,
        R.drawable.ic_ip_act_globe,
        R.string.changelog_going_global_update_message,
        false,
        R.raw.going_global_update_animation,
        "https://medium.com/p/6bb58c2d6bb7",
        false,
        ChangelogAction(22),
        752
    )

    val widgetStackUpdate = AnimationChangelogEntry(
        904,
        R.string.changelog_widget_stack_update_title,
        R.drawable.ic_ip_act_widget_stack,
        R.string.widget_stack_feature_small,
        false,
        R.raw.widget_stack_animation,
        "https://medium.com/p/7fef6c63501a",
        false,
        ChangelogAction(23),
        240
    )

    // Video entries take an optional action, a teaser address, and a video link. The link comes
    // from remote config under the named key, and the built-in link is used only when stringValue
    // returns null.
    val anyconUpdate = VideoChangelogEntry(
        1000,
        R.string.changelog_anycon_update_title,
        R.drawable.ic_ip_act_anycon,
        R.string.changelog_anycon_update_update_message,
        null,
        "https://videos.launcher.example/anycon_update_teaser.mpd",
        remoteConfig.stringValue("anycon_update_video_url") ?: "https://youtu.be/dFAVbwH6hoY",
        240
    )

    val winterOfWidgetUpdate = VideoChangelogEntry(
        1100,
        R.string.changelog_weeks_of_winter_update_title,
        R.drawable.ic_ip_act_snowflake,
        R.string.changelog_weeks_of_winter_update_message,
        null,
        "https://videos.launcher.example/wow_update_teaser.mpd",
        remoteConfig.stringValue("wow_update_video_url") ?: "https://youtu.be/7VfPCEbaBVs",
        240
    )

    // This is the only entry built with preferences, passed through a ProviderTask.
    val summerUpdate = VideoChangelogEntry(
        1200,
        R.string.changelog_summer_update_24_title,
        R.drawable.ic_ip_act_sunglasses,
        R.string.changelog_summer_update_24_message,
        ProviderTask(11, preferences),
        "https://videos.launcher.example/summer_update_24_teaser.mpd",
        remoteConfig.stringValue("summer_update_24_video_url") ?: "https://youtu.be/S8AhbNK9vXY",
        112
    )

    val winterUpdate = VideoChangelogEntry(
        1300,
        R.string.changelog_winter_update_24_title,
        R.drawable.ic_ip_act_beanie,
        R.string.changelog_winter_update_24_message,
        null,
        "https://videos.launcher.example/winter_update_24_teaser.mpd",
        remoteConfig.stringValue("winter_update_24_video_url") ?: "https://youtu.be/YEHQlWqzw2c",
        240
    )

    // This is the only entry that uses rotationLockHandler, and the only video entry that receives
    // removeAds.
    val themingUpdate = VideoChangelogEntry(
        1400,
        R.string.changelog_theming_update_title,
        R.drawable.ic_ip_act_wide_brush,
        R.string.changelog_theming_update_message,
        ThemingAction(removeAds, rotationLockHandler, 0),
        "https://videos.launcher.example/theming_update_teaser.mpd",
        remoteConfig.stringValue("theming_update_video_url") ?: "https://youtu.be/V81ZoAEzOyU",
        112
    )

    val artisticUpdate = VideoChangelogEntry(
        1500,
        R.string.changelog_artistic_update_title,
        R.drawable.ic_ip_act_brush,
        R.string.changelog_artistic_update_message,
        null,
        "https://videos.launcher.example/artistic_update_teaser.mpd",
        remoteConfig.stringValue("artistic_update_video_url") ?: "https://youtu.be/xjfDublAdQ0",
        240
    )

    // Unlike the other entries, this one has no number or media. It holds three title and message
    // string pairs.
    val studioUpdate = FeatureListChangelogEntry(
        listOf(*
            arrayOf(
                ChangelogFeature(
                    R.string.changelog_studio_update_theme_editor_title,
                    R.string.changelog_studio_update_theme_editor_message
                ),
                ChangelogFeature(
                    R.string.changelog_studio_update_mellowdrop_title,
                    R.string.changelog_studio_update_mellowdrop_message
                ),
                ChangelogFeature(
                    R.string.changelog_studio_update_niagara_next_title,
                    R.string.changelog_studio_update_niagara_next_message
                )
            )
        )
    )

    // Spreading an array into listOf gives the same read-only list as listing the entries
    // directly. The order here is the order callers receive.
    val changelogItems = listOf(*
        arrayOf<ChangelogEntry>(
            weatherUpdate,
            popUpDateUpdate,
            wellBeingUpdate,
            foldUpdate,
            androidTwelveUpdate,
            springUpdate,
            iconicUpdate,
            globalUpdate,
            widgetStackUpdate,
            anyconUpdate,
            winterOfWidgetUpdate,
            summerUpdate,
            winterUpdate,
            themingUpdate,
            artisticUpdate,
            studioUpdate
        )
    )

    return changelogItems
}

/**
 * A null view returns null at once. The walk stops at the first view whose tag holds a
 * LifecycleOwner, or returns null once a parent is missing or is not a View, such as the root of a
 * window.
 */
fun findViewTreeLifecycleOwner(view: View?): LifecycleOwner? {
    var current = view
    while (current != null) {
        val lifecycleOwner = current.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        if (lifecycleOwner != null) {
            return lifecycleOwner
        }
        var parent: ViewParent? = current.parent
        if (parent == null) {
            // Views detached from the hierarchy may point to their logical parent through a tag.
            parent = current.getTag(R.id.view_tree_disjoint_parent) as? ViewParent
        }
        current = parent as? View
    }
    return null
}

// Escapes the bytes as a quoted-literal body, writing non-printable bytes as three-digit octal escapes.
fun escapeBytes(input: ByteSequence): String {
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        val b = input.byteAt(i).toInt()
        when (b) {
            // Values 34, 39 and 92 are the double quote, single quote and backslash. Each is
            // prefixed with a backslash so the output can sit inside a quoted literal.
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                if (b in 32..126) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // The masks make the sign irrelevant: -1 (0xFF) yields digits 3, 7, 7 and
                    // prints "\377". The byte 0xC8 (200) yields 3, 1, 0 and prints "\310". Adding
                    // 48 turns each digit into its ASCII character.
                    builder.append((((b ushr 6) and 3) + 48).toChar())
                    builder.append((((b ushr 3) and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

fun interleave(s1: String, s2: String): String? {
    // s1 must be as long as s2 or exactly one character longer. Any other length pair is reported
    // through Preconditions.check and returns null.
    if (s1.length - s2.length !in 0..1) {
        Preconditions.check("Invalid input received")
        return null
    }
    val n = s1.length
    val sb = StringBuilder(n + s2.length)
    // Characters alternate, taking s1 first. For example, "ace" and "bd" give "abcde"; with an odd
    // total, the extra last character comes from s1. Two empty strings give "".
    for (i in 0 until n) {
        sb.append(s1[i])
        if (s2.length > i) {
            sb.append(s2[i])
        }
    }
    return sb.toString()
}

/**
 * The flags select substitutions. Bit 8 replaces key with the string for defaultKey, or for id 0
 * when bit 2 is also set. Bit 16 replaces value with the string for defaultValue, or for id 0 when
 * bit 4 is set. For example, flags = 8 formats id with getString(defaultKey) and value unchanged.
 */
fun getStringWithDefaults(context: Context, id: Int, defaultKey: Int, defaultValue: Int, key: CharSequence?, value: CharSequence?, flags: Int): String {
    val itemDefaultValue = if ((flags and 4) != 0) 0 else defaultValue

    return context.getString(
        id,
        if ((flags and 8) != 0) context.getString(if ((flags and 2) != 0) 0 else defaultKey) else key,
        if ((flags and 16) != 0) context.getString(itemDefaultValue) else value
    )
}

@Throws(IOException::class)
fun inflateStream(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
    val inflater = Inflater()
    return try {
        val result = ByteArray(uncompressedSize)
        val readBuffer = ByteArray(2048)
        var totalBytesRead = 0
        var offset = 0
        // Reading stops when the inflater reports the data finished, when it needs a preset
        // dictionary, or once compressedSize input bytes have been consumed.
        while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
            val bytesRead = stream.read(readBuffer)
            if (bytesRead < 0) {
                throw IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedSize bytes")
            }
            inflater.setInput(readBuffer, 0, bytesRead)
            try {
                // Output is appended at offset, and each call may fill at most the remaining
                // space. The compressed total is updated only after inflate succeeds.
                val decompressedBytes = inflater.inflate(result, offset, uncompressedSize - offset)
                offset += decompressedBytes
                totalBytesRead += bytesRead
            } catch (e: DataFormatException) {
                // A DataFormatException is rethrown as IllegalStateException with the same
                // message, so callers see only IllegalStateException for malformed data.
                throw IllegalStateException(e.message)
            }
        }
        // The input byte count must match compressedSize exactly; a shortfall or an overshoot both
        // throw.
        if (totalBytesRead != compressedSize) {
            throw IllegalStateException("Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalBytesRead")
        }
        // This catches truncated data, or an uncompressedSize too small to hold the whole output.
        if (!inflater.finished()) {
            throw IllegalStateException("Inflater did not finish")
        }
        result
    } finally {
        // Running end() in finally releases the inflater's native memory on success and on every
        // throw.
        inflater.end()
    }
}

fun checkDone(future: Future<*>) {
    // For a completed future, getUninterruptibly fetches the result and discards it. A failed
    // future surfaces as ExecutionException, and a cancelled one as CancellationException. A
    // future that is not done is reported through Preconditions.fail with its toString in the
    // message.
    if (future.isDone) {
        Uninterruptibles.getUninterruptibly(future)
    } else {
        Preconditions.fail(lenientFormat("Future was expected to be done: %s", future))
    }
}

suspend fun awaitInstallResult(installResult: Any?, errorHandler: ErrorHandler): Any? {
    // Delegates to reportError with no message, so a failure is passed to errorHandler before the
    // boxed value is returned.
    return BoxedResult.value(reportError(installResult, errorHandler, null))
}

/**
 * Throws the exception that FailureCheck finds in obj, and returns normally when it finds none.
 */
fun throwIfFailed(obj: Any?) {
    (FailureCheck.exceptionOf(obj) as Exception?)
        ?.let { throw it }
}

fun roundToInt(value: Double): Int {
    if (value.isNaN()) {
        Preconditions.check("Cannot round NaN value.")
        return 0
    }
    // NaN yields 0 after Preconditions.check. Values outside the Int range saturate, so 3e9
    // becomes Int.MAX_VALUE. Otherwise rounding is half up, so -2.5 becomes -2.
    return when {
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(value).toInt()
    }
}

/**
 * Builds a Task in one of two ways, then suspends until that task completes. Without a service
 * connection, the task is already failed with InstallException(-9). With one, a request for this
 * package is posted to the binding's handler, and the TaskCompletionSource's task completes when
 * the remote call sets it.
 */
suspend fun requestUpdateInfo2(client: UpdateClient): Any? {
    val service = client.service
    val packageName = client.context.packageName
    val logger = UpdateService.logger
    val binding = service.connection
    val task: Task
    if (binding == null) {
        val args = arrayOf<Any?>(-9)
        // The error line is emitted only when Log.ERROR is loggable for the tag.
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            PlayLogger.log(logger.tag, "onError(%d)", args)
        }
        task = Tasks.forException(InstallException(-9))
    } else {
        logger.info("requestUpdateInfo(%s)", packageName)
        val taskSource = TaskCompletionSource()
        // The inner call carries the service and package name. The outer call wraps it with the
        // binding, and the outer call is what runs on the binding's handler.
        val call = RemoteCall(service, taskSource, packageName, taskSource)
        val wrappedCall = RemoteCall(binding, taskSource, taskSource, call)
        binding.handler().post(wrappedCall)
        task = taskSource.task
    }
    // Nothing extra has to be undone when the waiting coroutine is cancelled.
    val onCanceled: () -> Unit = {}
    return suspendCancellableCoroutine<Any?> { continuation ->
        continuation.invokeOnCancellation { onCanceled() }
        // An already finished task resumes the coroutine immediately with its result or its
        // exception, without registering listeners.
        if (task.isComplete()) {
            if (task.isSuccessful()) {
                continuation.resume(task.getResult())
            } else {
                continuation.resumeWithException(task.getException())
            }
        } else {
            // Listeners use a direct executor, so the coroutine resumes on whichever thread
            // completes the task. A resume that arrives after cancellation is ignored by the
            // cancellable continuation.
            val executor = TaskExecutors.direct
            task.addSuccessListener(executor) { result -> continuation.resume(result) }
            task.addFailureListener(executor) { exception -> continuation.resumeWithException(exception) }
        }
    }
}

/**
 * This does the same lookup as getDimensionPixelOffset2.
 */
fun dimensionPixelOffset(context: Context, id: Int): Int {
    return context.resources.getDimensionPixelOffset(id)
}

/**
 * Returns the scaled dimension as an unrounded float, the same as getDimension2.
 */
fun getDimensionValue(context: Context, id: Int): Float {
    return context.resources.getDimension(id)
}

@Throws(IOException::class)
fun deflate(bytes: ByteArray): ByteArray {
    // BEST_SPEED trades compression ratio for speed. The output is zlib-wrapped data that
    // inflateStream can read back.
    val deflater = Deflater(Deflater.BEST_SPEED)
    val byteArrayOutputStream = ByteArrayOutputStream()
    try {
        // Closing the stream through use finishes the compressed data and flushes the trailer, so
        // the output must not be read before this block ends.
        DeflaterOutputStream(byteArrayOutputStream, deflater).use { it.write(bytes) }
    } finally {
        // A Deflater passed in to DeflaterOutputStream is not ended when the stream closes, so it
        // is ended here in every path.
        deflater.end()
    }
    return byteArrayOutputStream.toByteArray()
}

fun applyShadow(paint: Paint, shadow: ShadowSpec) {
    // A color of 0 clears any shadow, whatever the radius or offsets are; any other color sets all
    // four shadow values at once.
    when (shadow.color) {
        0 -> paint.clearShadowLayer()
        else -> paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color)
    }
}

/**
 * Calls the public setter named "set" plus the attribute name on the view's runtime class, with
 * the argument type chosen by the attribute type's ordinal. Reflection failures are caught, so the
 * view keeps its previous value. The string case throws RuntimeException, which is not caught and
 * does escape.
 */
fun applyPropertyValue(
    attribute: ConstraintAttribute,
    view: View,
    values: FloatArray
) {
    val cls = view::class.java
    val methodName = "set" + attribute.name

    try {
        // Dispatch on the ordinal of the attribute's value type.
        when (attribute.type.ordinal) {
            // Ordinal 0 truncates toward zero, so 2.9f is passed as 2.
            0 -> cls.getMethod(methodName, Int::class.javaPrimitiveType).invoke(
                view,
                values[0].toInt()
            )
            1 -> cls.getMethod(methodName, Float::class.javaPrimitiveType).invoke(
                view,
                values[0]
            )
            2 -> {
                val method = cls.getMethod(methodName, Int::class.javaPrimitiveType)
                // Color components are gamma-encoded (1 / 2.2) before packing into ARGB.
                val red = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                val green = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                val blue = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                method.invoke(
                    view,
                    (clampToByte((values[3] * 255.0f).toInt()) shl 24) or (red shl 16) or (green shl 8) or blue
                )
            }
            // Ordinal 3 packs the color the same way as ordinal 2, but passes it wrapped in a new
            // ColorDrawable to a setter that takes a Drawable.
            3 -> {
                val method = cls.getMethod(methodName, Drawable::class.java)
                val red = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                val green = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                val blue = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                val color = (clampToByte((values[3] * 255.0f).toInt()) shl 24) or (red shl 16) or (green shl 8) or blue
                val drawable = ColorDrawable()
                drawable.setColor(color)
                method.invoke(view, drawable)
            }
            4 -> throw RuntimeException("unable to interpolate strings " + attribute.name)
            // Ordinal 5 passes true only for values strictly above 0.5f, so exactly 0.5f is false.
            5 -> cls.getMethod(methodName, Boolean::class.javaPrimitiveType).invoke(
                view,
                values[0] > 0.5f
            )
            6 -> cls.getMethod(methodName, Float::class.javaPrimitiveType).invoke(
                view,
                values[0]
            )
            else -> return
        }
    } catch (e: NoSuchMethodException) {
        Debug.getName(view)
    } catch (e: IllegalAccessException) {
        Debug.getName(view)
    } catch (e: InvocationTargetException) {
        Debug.getName(view)
    }
}

fun roundToDensity(context: Context, pixels: Float): Int {
    // The density is read on each call, so the result follows the current display metrics.
    val density = context.resources.displayMetrics.density
    // This snaps a pixel size to a whole number of density units. With density 2.0 and pixels = 7,
    // 7 / 2 = 3.5 rounds to 4, giving 8.
    return roundFloatToInt(roundFloatToInt(pixels / density) * density)
}

fun requireJsonDecoder(decoder: Decoder): JsonDecoder? {
    // This only ever returns a non-null JsonDecoder; any other decoder makes error() throw
    // IllegalStateException.
    val jsonDecoder = decoder as? JsonDecoder
    if (jsonDecoder != null) {
        return jsonDecoder
    }
    error(
        "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " +
        decoder.javaClass.kotlin
    )
}

fun createFlow(block: suspend FlowCollector<Any?>.() -> Unit): Flow<Any?> {
    // The returned flow is cold, so block runs again for each collector.
    return flow(block)
}

@Throws(IOException::class)
fun writeLittleEndian(stream: ByteArrayOutputStream, value: Long, byteCount: Int) {
    val result = ByteArray(byteCount)
    for (i in 0 until byteCount) {
        result[i] = ((value shr (i * 8)) and 0xffL).toInt().toByte()
    }
    stream.write(result)
}

fun roundFloatToInt(value: Float): Int {
    // NaN yields 0 after Preconditions.check. Otherwise Math.round(Float) rounds half up, and
    // infinities saturate to Int.MAX_VALUE or Int.MIN_VALUE.
    if (value.isNaN()) {
        Preconditions.check("Cannot round NaN value.")
        return 0
    }
    return Math.round(value)
}

suspend fun reportError(obj: Any?, errorHandler: ErrorHandler, str: String?): Any? {
    // obj is wrapped before the failure check, so the boxed value is returned whether or not a
    // failure was reported.
    val result = BoxedResult(obj)
    (FailureCheck.exceptionOf(obj) as Exception?)?.let { exception ->
        withContext(Dispatchers.Main.immediate) {
            ErrorHandler.notify(errorHandler, exception)
        }
    }
    return result.boxedValue
}

@Synchronized
fun getBackgroundExecutor(): Executor {
    if (backgroundExecutor == null) {
        // A single-thread executor runs submitted work one task at a time in submission order. It
        // is not shut down anywhere in this file.
        backgroundExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("ExoPlayer:BackgroundExecutor", 1))
    }
    return backgroundExecutor!!
}
