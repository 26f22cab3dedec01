/*
 * Abstract ViewDragHelper callback that narrows the helper's multi-argument hooks to shorter
 * abstract ones, bundled with unrelated static helpers for spans and formatting, coroutine scopes,
 * continuations, dependency registration and wake-lock bookkeeping around service intents. Drag
 * events enter through the overridden ViewDragHelper methods and are forwarded with the horizontal
 * position and deltas dropped. The only shared mutable state is wakeHelper, guarded by LOCK.
 * startWakefulService must flag an intent and acquire before completeWakefulIntent can release for
 * it. The formatting helpers read string resources through a Context and return new spannable or
 * HTML-derived text without touching shared state.
 */
package core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.EditorInfo;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Action;
import app.core.BaseContinuation;
import app.core.BindingDefinition;
import app.core.BindingHolder;
import app.core.BindingTag;
import app.core.Checks;
import app.core.CommonHelpers;
import app.core.Completion;
import app.core.Counts;
import app.core.DeferredAction;
import app.core.Delimiters;
import app.core.Dependency;
import app.core.DependencyFormatter;
import app.core.ErrorReporter;
import app.core.Failures;
import app.core.FormatArg;
import app.core.FormatBuilder;
import app.core.InterceptedContinuation;
import app.core.LaunchScope;
import app.core.MatchIterator;
import app.core.MatchSequence;
import app.core.MonospaceSpans;
import app.core.ObjectFormatter;
import app.core.Owner;
import app.core.PatternWrapper;
import app.core.ProtoExtensionRegistry;
import app.core.ProviderRegistry;
import app.core.RegistryLogger;
import app.core.ScopedContinuation;
import app.core.AppScope;
import app.core.Shade;
import app.core.ShadeSpan;
import app.core.TypefaceSupport;
import app.core.WakeHelper;
import app.core.WhenBranches;
import dralalio.launcher.R;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.material.motion.MotionUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.serialization.cbor.internal.CborDecodingException;

/**
 * Subclasses supply the short clamp, position, capture, release and drag-state hooks; the
 * overrides below route ViewDragHelper's calls to them, and the vertical drag range comes from
 * getDragRange.
 */
public abstract class DragCallback extends ViewDragHelper.Callback {
    /**
     * Holds 10^0 through 10^9; 10^9 is the largest power of ten that fits in an int, so the table
     * stops at index 9.
     */
    public static final int[] POWERS_OF_TEN = new int[10];

    static {
        // Each slot receives the running product before it is multiplied again, so index 3 gets
        // 1000 after three multiplications.
        int power = 1;
        for (int i = 0; i < 10; i++) {
            POWERS_OF_TEN[i] = power;
            power *= 10;
        }
    }

    /**
     * Created lazily by initWakeHelper and then reused by the wakeful-intent methods, which read
     * and change it only while holding LOCK.
     */
    public static WakeHelper wakeHelper;
    /**
     * Held while an intent's wakeful extra is read and flipped together with the acquire or
     * release, so the flag and the helper's count change as one step.
     */
    public static final Object LOCK = new Object();

    public abstract int clampViewPositionHorizontal(View view, int left);

    /**
     * The view is used only for its Context; the no-argument constructor skips these theme
     * lookups, which fall back to 300, 150 and 100 ms when an attribute is absent.
     */
    public DragCallback(View view) {
        new PathInterpolator(0.1F, 0.1F, 0.0F, 1.0F);
        Context context = view.getContext();
        MotionUtils.resolveThemeDuration(context, R.attr.motionDurationMedium2, 300);
        MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort3, 150);
        MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort2, 100);
    }

    public DragCallback() {
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    /**
     * A zero range means ViewDragHelper's touch-slop check ignores horizontal movement for a child
     * unless a subclass overrides this.
     */
    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    /**
     * getViewVerticalDragRange reports this value, so a subclass that allows vertical dragging
     * must return a positive range for the helper's vertical slop check to pass.
     */
    public int getDragRange() {
        return 0;
    }

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int top, int dy);

    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract int clampViewPositionVertical(View child, int top);

    // ViewDragHelper calls these forms; they hand on to the two- and three-argument ones above.
    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // The dx delta is dropped; subclasses clamp from the proposed left edge alone.
        return clampViewPositionHorizontal(child, left);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // The dy delta is dropped; only the proposed top edge reaches the subclass.
        return clampViewPositionVertical(child, top);
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // The left edge and dx are dropped; the subclass sees only the new top and the vertical
        // delta.
        onViewPositionChanged(changedView, top, dy);
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return getDragRange();
    }

    /**
     * Exclusive-exclusive flags mean text inserted at either edge of [start, end) is not covered
     * by the span.
     */
    public static void replaceSpan(
            SpannableStringBuilder spannableStringBuilder,
            Object span,
            int start,
            int end) {
        // Spans of the same class with exactly this range and flag
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE are removed first, so calling this again for one
        // range replaces the span instead of stacking duplicates.
        for (Object existing :
                spannableStringBuilder.getSpans(
                        start, end, span.getClass())) {
            // A span of the same class that merely overlaps the range, or that carries other
            // flags, is left in place.
            if (spannableStringBuilder.getSpanStart(existing) == start
                    && spannableStringBuilder.getSpanEnd(existing) == end
                    && spannableStringBuilder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannableStringBuilder.removeSpan(existing);
            }
        }
        spannableStringBuilder.setSpan(
                span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Releases only when wakeHelper exists and the intent still carries a true flag; the flag is
     * cleared first, so a second call with the same intent releases nothing.
     */
    public static void completeWakefulIntent(Intent intent) {
        synchronized (LOCK) {
            if (wakeHelper != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                wakeHelper.release();
            }
        }
    }

    /**
     * Message reads "Expected <expected>, but found <two hex digits>"; for found = 165 the suffix
     * is "A5".
     */
    public static final CborDecodingException expectedButFound(String expected, int found) {
        return new CborDecodingException(CommonHelpers.builderOf("Expected ", expected, ", but found ")
                .append(toHexByte(found)).toString());
    }

    /**
     * Only bits 4 to 7 and 0 to 3 are used: 165 gives 165 >> 4 = 10, so 'A', and 165 & 15 = 5, so
     * '5'; higher bits are ignored, so 0x1A5 also yields "A5".
     */
    public static final String toHexByte(int value) {
        return "" + "0123456789ABCDEF".charAt(value >> 4 & 15) + "0123456789ABCDEF".charAt(value & 15);
    }

    /**
     * A scope whose context holds no Job counts as active, since there is no job that could have
     * been cancelled.
     */
    public static final boolean isScopeActive(AppScope scope) {
        Job job = (Job) scope.getContext().get(Job.Key);
        return job != null ? job.isActive() : true;
    }

    /**
     * Writes "key : value" pairs joined by ",\n  "; the first entry sits outside the loop so no
     * separator precedes it, and an empty iterator appends nothing, e.g. entries a=1 and b=2
     * become "a : 1,\n  b : 2" after formatting.
     */
    public static final void appendMapEntries(StringBuilder sb, Iterator it, ObjectFormatter formatter) throws IOException {
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(ObjectFormatter.format(entry.getKey()));
            sb.append(" : ");
            sb.append(ObjectFormatter.format(entry.getValue()));
            while (it.hasNext()) {
                sb.append(",\n  ");
                Map.Entry entry2 = (Map.Entry) it.next();
                sb.append(ObjectFormatter.format(entry2.getKey()));
                sb.append(" : ");
                sb.append(ObjectFormatter.format(entry2.getValue()));
            }
        }
    }

    /**
     * Loads a generated registry class by name and builds it through its public no-argument
     * constructor; if the class is absent, the collected candidates decide the result: one is
     * returned directly, none gives null, and several are merged through a static
     * combine(Collection) found by reflection.
     */
    public static ProtoExtensionRegistry loadExtensionRegistry() {
        ClassLoader classLoader = DragCallback.class.getClassLoader();

        String fullGeneratedRegistryName;
        if (!ProtoExtensionRegistry.class.equals(ProtoExtensionRegistry.class)) {
            Package thisPackage = ProtoExtensionRegistry.class.getPackage();
            if (!thisPackage.equals(DragCallback.class.getPackage())) {
                Checks.fail(ProtoExtensionRegistry.class.getName());
                return null;
            }

            fullGeneratedRegistryName =
                    thisPackage.getName() + ".BlazeGenerated" + ProtoExtensionRegistry.class.getSimpleName() + "Loader";
        } else {
            fullGeneratedRegistryName = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
        }
        try {
            // Passing true runs the loaded class's static initializers before the constructor is
            // invoked.
            Class<?> clazz = Class.forName(fullGeneratedRegistryName, true, classLoader);
            try {
                return (ProtoExtensionRegistry) clazz.getConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                // All four reflection failures become IllegalStateException carrying the cause;
                // only ClassNotFoundException leads to the fallback path.
                throw new IllegalStateException(e);
            } catch (InstantiationException e) {
                throw new IllegalStateException(e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        } catch (ClassNotFoundException notFound) {
            Iterator iterator;
            try {
                iterator = Arrays.asList(new DragCallback[0]).iterator();
            } catch (Throwable e) {
                throw new ServiceConfigurationError(e.getMessage(), e);
            }
            ArrayList result = new ArrayList();
            while (iterator.hasNext()) {
                try {
                    if (iterator.next() != null) {
                        throw new ClassCastException();
                    }
                } catch (ServiceConfigurationError e) {
                    // A provider that fails to load is logged at SEVERE and skipped, so one bad
                    // entry does not abort the whole load.
                    Logger.getLogger(RegistryLogger.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(ProtoExtensionRegistry.class.getSimpleName()), e);
                    continue;
                }
                throw null;
            }

            if (result.size() == 1) {
                return (ProtoExtensionRegistry) result.get(0);
            }
            if (result.size() == 0) {
                return null;
            }
            try {
                Method combine = ProtoExtensionRegistry.class.getMethod("combine", new Class[]{Collection.class});
                return (ProtoExtensionRegistry) combine.invoke(null, new Object[]{result});
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Splits the resource text at %s, %d and positional forms such as %1$s, then appends each
     * literal part followed by the styled argument at the same index; arguments fill placeholders
     * strictly left to right, and the digits of a positional form are matched but not used to
     * choose an argument.
     */
    public static final SpannableStringBuilder formatString(Context context, int resId, FormatArg... args) {
        String formatString = context.getString(resId);
        PatternWrapper placeholderRegex = new PatternWrapper("%(([1-9][0-9]*)\\$)?[sd]");
        MatchSequence placeholders = PatternWrapper.matchesOf(placeholderRegex, formatString);
        Matcher matcher = placeholderRegex.pattern.matcher(formatString);
        List parts;
        // With no placeholder the whole string is the only part, so exactly zero arguments are
        // accepted.
        if (!matcher.find()) {
            parts = Collections.singletonList(formatString.toString());
        } else {
            // N matches give N + 1 parts, with empty strings where placeholders touch or sit at
            // either end: "%s and %s" splits into "", " and ", "".
            ArrayList splitParts = new ArrayList(10);
            int partStart = 0;
            do {
                splitParts.add(formatString.subSequence(partStart, matcher.start()).toString());
                partStart = matcher.end();
            } while (matcher.find());
            splitParts.add(formatString.subSequence(partStart, formatString.length()).toString());
            parts = splitParts;
        }

        MatchIterator matches = new MatchIterator(placeholders);
        // Placeholders are counted by a second pass over a separate match sequence; the negative
        // check catches int wrap-around in the count.
        int numPlaceholders = 0;
        while (matches.hasNext()) {
            matches.next();
            numPlaceholders++;
            if (numPlaceholders < 0) {
                Counts.throwOverflow();
                throw null;
            }
        }

        // A mismatch is reported through Checks.fail and the method returns null instead of
        // formatting.
        if (numPlaceholders != args.length) {
            Checks.fail("Cannot format string. Number of arguments and number of placeholders does not match.");
            return null;
        }

        FormatBuilder formatBuilder = new FormatBuilder(context);

        int size = parts.size();
        int counter = 0;
        while (true) {
            SpannableStringBuilder text = formatBuilder.text;
            if (counter >= size) {
                return text;
            }
            text.append((CharSequence) parts.get(counter));
            // Parts outnumber arguments by one, so the last part gets no argument: for "", " and
            // ", "" with two args, counters 0 and 1 append args and counter 2 appends only the
            // trailing "".
            if (counter < args.length) {
                FormatArg arg = args[counter];

                CharSequence value = arg.value;
                int start;
                // The kind's ordinal selects the styling: 0 plain, 1 monospace when
                // TypefaceSupport.available, 2 italic, 3 ShadeSpan, 4 handed to
                // formatBuilder.appendFormatted, 5 bold; INCLUSIVE_EXCLUSIVE lets text later
                // inserted at the start inherit the style while text appended after does not.
                switch (CommonHelpers.ordinalOf(arg.kind)) {
                    case 0:
                        text.append(value);
                        break;
                    case 1:
                        // The start is taken before appending so the span covers exactly the
                        // value: with text length 6 and value "abc" the span is [6, 9).
                        start = text.length();
                        text.append(value);
                        if (TypefaceSupport.available) {
                            Typeface typeface = Typeface.MONOSPACE;
                            text.setSpan(MonospaceSpans.create(), start, value.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        break;
                    case 2:
                        start = text.length();
                        text.append(value);
                        text.setSpan(new StyleSpan(Typeface.ITALIC), start, value.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        break;
                    case 3:
                        start = text.length();
                        text.append(value);
                        Shade shade = new Shade(16);
                        text.setSpan(new ShadeSpan(shade), start, value.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        break;
                    case 4:
                        formatBuilder.appendFormatted(value);
                        break;
                    case 5:
                        start = text.length();
                        text.append(value);
                        text.setSpan(new StyleSpan(Typeface.BOLD), start, value.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        break;
                    default:
                        // An ordinal outside 0 to 5 goes to WhenBranches.noMatch and the method
                        // returns null.
                        WhenBranches.noMatch();
                        return null;
                }
            }
            counter++;
        }
    }

    /**
     * A supervisor job means the failure of one child coroutine does not cancel its siblings or
     * the scope itself; the scope's context holds only that job.
     */
    public static final LaunchScope createScope() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineContext context = job.plus(EmptyCoroutineContext.INSTANCE);
        return new LaunchScope(context);
    }

    /**
     * Only the first call creates the helper, so later calls keep the original one and its
     * original context; the referenceCounted flag is set under the helper's own lock.
     */
    public static void initWakeHelper(Context context) {
        if (wakeHelper == null) {
            WakeHelper helper = new WakeHelper(context);
            wakeHelper = helper;
            synchronized (helper.lock) {
                helper.referenceCounted = true;
            }
        }
    }

    /**
     * Retries while the field still holds expected, since a failed compareAndSet with the value
     * unchanged does not mean another thread won; returns false once a different value is seen,
     * comparing by identity.
     */
    public static boolean compareAndSetField(AtomicReferenceFieldUpdater updater, Owner owner, Object expected, Object update) {
        do {
            if (updater.compareAndSet(owner, expected, update)) {
                return true;
            }
        } while (updater.get(owner) == expected);
        return false;
    }

    /**
     * Receivers that are not BaseContinuation are returned unchanged; for the rest, the first call
     * caches an InterceptedContinuation when the context has an interceptor, or the continuation
     * itself otherwise, and every later call returns that cached handle without checking the
     * interceptor again.
     */
    public static Continuation ensureParentHandle(Continuation receiver) {
        BaseContinuation continuation;
        if (receiver instanceof BaseContinuation) {
            continuation = (BaseContinuation) receiver;
        } else {
            continuation = null;
        }
        if (continuation == null) {
            return receiver;
        }
        if (continuation.parentHandle == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) continuation.getContext().get(ContinuationInterceptor.Key);
            if (interceptor != null) {
                InterceptedContinuation dispatched = new InterceptedContinuation(interceptor, continuation);
                continuation.parentHandle = dispatched;
                return dispatched;
            }
            continuation.parentHandle = continuation;
        }
        return continuation.parentHandle;
    }

    /**
     * A null action leaves everything untouched; otherwise the action runs on the definition, a
     * changed tag removes the holder from the registry, each dependency registers the holder under
     * a fresh key, and a retained definition is queued in pending.
     */
    public static final void handleCompletion(
            Completion receiver,
            Action action) {
        ProviderRegistry registry = receiver.providers;
        BindingHolder injectableReference = receiver.binding;
        BindingDefinition injectable = injectableReference.definition;
        if (action != null) {
            BindingTag previousTag = injectable.tag;
            action.invoke(injectable);
            // Intrinsics.areEqual treats two null tags as equal, so a definition that stays
            // untagged is not removed.
            if (!Intrinsics.areEqual(injectable.tag, previousTag)) {
                registry.remove(injectableReference);
            }

            if (!injectable.dependencies.isEmpty()) {
                for (Dependency dependency : (List<Dependency>) injectable.dependencies) {
                    BindingTag currentTag = injectable.tag;

                    StringBuilder sb = new StringBuilder();
                    sb.append(DependencyFormatter.format(dependency));
                    sb.append(':');
                    // An absent tag contributes an empty name, so a dependency formatted as "X"
                    // with no tag yields the key "X::" followed by Delimiters.STATE.
                    sb.append(currentTag != null ? currentTag.name : "");
                    sb.append(':');
                    sb.append(Delimiters.STATE);
                    registry.register(sb.toString(), injectableReference);
                }
            }

            if (injectable.retained) {
                registry.pending.add(injectableReference);
            }
        }
    }

    /**
     * A status carrying a resolution yields ResolvableApiException, the ApiException subclass
     * whose resolution callers can start; any other status yields a plain ApiException.
     */
    public static ApiException toApiException(Status status) {
        if (status.getResolution() != null) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }

    /**
     * String arguments are HTML-escaped and Spanned arguments turned into HTML markup so their
     * styling survives; other types reach String.format unchanged, and the resource's own styled
     * text is converted to HTML before formatting.
     */
    public static final Spanned formatHtml(
            Context context,
            int resId,
            Object... formatArgs) {
        ArrayList escapedArgs = new ArrayList(formatArgs.length);
        for (Object arg : formatArgs) {
            if (arg instanceof Spanned) {
                arg = spannedToHtmlBody((Spanned) arg);
            } else if (arg instanceof String) {
                arg = TextUtils.htmlEncode((String) arg);
            }
            escapedArgs.add(arg);
        }
        Object[] escapedArray = escapedArgs.toArray(new Object[0]);
        CharSequence text = context.getText(resId);
        String htmlBodyOfSpanned = spannedToHtmlBody(new SpannedString(text));

        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks rather than
        // blank lines.
        return Html.fromHtml(String.format(htmlBodyOfSpanned, Arrays.copyOf(escapedArray, escapedArray.length)), Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * The block runs at once on the calling thread until its first suspension, using a completion
     * that shares the receiver's context; the call returns the block's result or the suspension
     * marker.
     */
    public static final Object startUndispatched(Function2 block, Continuation receiver) {
        ScopedContinuation undispatchedCompletion = new ScopedContinuation(receiver, receiver.getContext());
        return UndispatchedKt.startUndispatchedOrReturn(undispatchedCompletion, undispatchedCompletion, block);
    }

    /**
     * Joins each resource's text in italics, separated by a direction-specific separator padded
     * with a space on each side; the separator goes only between items, so three ids give "A sep B
     * sep C" and one id gives just its text.
     */
    public static final SpannableStringBuilder buildSequenceText(Context context, int... resourceIds) {
        CharSequence sequenceSeparator;

        // The direction comes from the default Locale, not from the context's configuration.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            sequenceSeparator = context.getString(R.string.sequence_separator_rtl);
        } else {
            sequenceSeparator = context.getString(R.string.sequence_separator);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = 0;

        for (int resId : resourceIds) {

            CharSequence text = context.getText(resId);

            Object span = new StyleSpan(Typeface.ITALIC);

            int flags = 0;
            builder.append(text, span, flags);
            if (index < resourceIds.length - 1) {
                builder.append(" " + sequenceSeparator + " ");
            }
            index++;
        }
        return builder;
    }

    /**
     * Marks the intent wakeful and starts the service; the acquire happens only if the service
     * started and the intent was not already flagged, so resending a flagged intent does not
     * acquire twice, and completeWakefulIntent later releases for it.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (LOCK) {
            initWakeHelper(context);
            boolean hadWakefulIntent = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentName = context.startService(intent);
            if (componentName != null) {
                if (!hadWakefulIntent) {
                    wakeHelper.acquire();
                }
                return componentName;
            }
            // When startService returns null no acquire happens, though the intent still carries
            // the true flag.
            return null;
        }
    }

    /**
     * Runs the call at once unless the RecyclerView is computing layout; in that case it reports
     * an IllegalStateException and posts a DeferredAction to run after 100 ms.
     */
    public static final void runWhenNotComputingLayout(RecyclerView recyclerView, Function0 call) {
        if (!recyclerView.isComputingLayout()) {
            call.invoke();
            return;
        }
        ErrorReporter.report(new IllegalStateException("Trying to modify recycler view while computing layout."));
        recyclerView.postDelayed(new DeferredAction(5, recyclerView, call), 100L);
    }

    /**
     * Stores a spannable copy of the text and the selection bounds in extras under the
     * EditorInfoCompat keys, creating extras when absent; null text stores null, and the selection
     * values are stored as given.
     */
    public static void setSurroundingTextCompat(EditorInfo editorInfo, CharSequence sourceText, int selStart, int selEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder surroundingText = null;
        if (sourceText != null) {
            surroundingText = new SpannableStringBuilder(sourceText);
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingText);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd);
    }

    /**
     * A context without a Job gets a fresh plain Job, so the resulting scope can be cancelled
     * through cancelScope; an existing job is kept.
     */
    public static final LaunchScope wrapHandle(CoroutineContext receiver) {
        if (receiver.get(Job.Key) == null) {
            receiver = receiver.plus(JobKt.Job((Job) null));
        }
        return new LaunchScope(receiver);
    }

    /**
     * A scope with no Job is reported through Failures.report instead of being cancelled.
     */
    public static final void cancelScope(AppScope receiver, CancellationException cause) {
        Job job = (Job) receiver.getContext().get(Job.Key);
        if (job == null) {
            Failures.report("Scope cannot be cancelled because it does not have a job: ", receiver);
        } else {
            job.cancel(cause);
        }
    }

    /**
     * Elements in the given context replace same-keyed elements of the scope's context, since the
     * right-hand side of CoroutineContext.plus wins.
     */
    public static final LaunchScope createScopeWithContext(AppScope receiver, CoroutineContext context) {
        return new LaunchScope(receiver.getContext().plus(context));
    }

    /**
     * Html.toHtml wraps text in a paragraph tag; the result keeps what lies after the first '>'
     * and before the first "</p", e.g. "<p dir=\"ltr\">Hi <b>x</b></p>" gives "Hi <b>x</b>", only
     * the first paragraph survives, and if either marker is missing the full HTML is returned.
     */
    public static final String spannedToHtmlBody(Spanned spanned) {
        String text = Html.toHtml(spanned, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
        int openTagStart = StringsKt.indexOf(text, '>', 0, false);
        int closeTagStart = StringsKt.indexOf(text, "</p", 0, false);
        return (openTagStart == -1 || closeTagStart == -1) ? text : text.substring(openTagStart + 1, closeTagStart);
    }
}
