/*
 * Implements many small callback interfaces in one class, and the type field picks the behaviour
 * where it matters. parseResponse reads an HTTP body as text through readResponseBody, then either
 * decodes it as a ServerResponse or returns the raw text. getValue reads one typed flag, chosen by
 * type, after first touching that flag group's loader. The other methods ignore type: they are
 * no-ops, fixed results, or small helpers for paths, navigation and drawing.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.util.exception.ParseServerResponseException;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.text.Charsets;
import kotlinx.serialization.SerializationException;

/**
 * Shared implementation of several small callbacks; {@link #type} selects the behaviour.
 */
public final class TypeTag
        implements Tags,
                Tag,
                TAGS,
                TAG,
                PreferenceClickListener,
                TaggedType,
                TagView,
                TagsLoader {

    /**
     * Shared instances for types 15 to 29; getValue has cases for 16 to 28, so 15 and 29 both take
     * its default branch.
     */
    public static final TypeTag TAG_15 = new TypeTag(15);
    public static final TypeTag TAG_16 = new TypeTag(16);
    public static final TypeTag TAG_17 = new TypeTag(17);
    public static final TypeTag TAG_18 = new TypeTag(18);
    public static final TypeTag TAG_19 = new TypeTag(19);
    public static final TypeTag TAG_20 = new TypeTag(20);
    public static final TypeTag TAG_21 = new TypeTag(21);
    public static final TypeTag TAG_22 = new TypeTag(22);
    public static final TypeTag TAG_23 = new TypeTag(23);
    public static final TypeTag TAG_24 = new TypeTag(24);
    public static final TypeTag TAG_25 = new TypeTag(25);
    public static final TypeTag TAG_26 = new TypeTag(26);
    public static final TypeTag TAG_27 = new TypeTag(27);
    public static final TypeTag TAG_28 = new TypeTag(28);
    public static final TypeTag TAG_29 = new TypeTag(29);

    /**
     * Only parseResponse and getValue read this; the constructor does no range check, so any int
     * is accepted.
     */
    public final int type;

    public TypeTag(int type) {
        this.type = type;
    }

    @Override
    public Object parseResponse(HttpResponse response, JsonCodec json)
            throws ParseServerResponseException {
        // Type 0 decodes the text with ServerResponseSerializer and wraps a SerializationException
        // in a ParseServerResponseException with no message; every other type returns the text as
        // read.
        switch (this.type) {
            case 0:
                String body = readResponseBody(response);
                try {
                    return (ServerResponse) json.decode(body, ServerResponseSerializer.INSTANCE);
                } catch (SerializationException e) {
                    throw new ParseServerResponseException(null, e);
                }
            default:
                return readResponseBody(response);
        }
    }

    // Reads the whole body as text (honouring a BOM and the declared charset) and closes the source.
    public static String readResponseBody(HttpResponse response) {
        // The inner catch turns an IOException into a ParseServerResponseException, and the outer
        // catch rethrows everything else, including the Throwable held in failure, without a
        // checked declaration.
        try {
            try {
                HttpBody body = response.body;
                ByteSource source = body.source();
                String text = null;
                // Holds the first error seen, so a read error is thrown ahead of any close error.
                Throwable failure = null;
                try {
                    ContentType contentType = body.contentType();
                    Charset charset;
                    // Without a declared content type or charset, the text falls back to
                    // Charsets.UTF_8.
                    if (contentType == null || (charset = ContentType.charsetOf(contentType)) == null) {
                        charset = Charsets.UTF_8;
                    }
                    // The charset chosen above is passed to readBomAsCharset, and its result
                    // decodes the whole source.
                    text = source.readString(HttpUtil.readBomAsCharset(source, charset));
                } catch (Throwable readFailure) {
                    // After a read error the source is closed here, and a close error is added as
                    // suppressed so the read error stays the one thrown.
                    if (source != null) {
                        try {
                            source.close();
                        } catch (Throwable closeFailure) {
                            ExceptionsKt.addSuppressed(readFailure, closeFailure);
                        }
                    }
                    failure = readFailure;
                }
                // On a successful read the source is closed now; an error from this close is
                // thrown even though the text was already read.
                if (failure == null) {
                    try {
                        source.close();
                    } catch (Throwable closeFailure) {
                        failure = closeFailure;
                    }
                }
                if (failure != null) {
                    throw failure;
                }
                // A body that TextChecks.isBlank rejects fails with the "empty response body"
                // message instead of returning text.
                if (TextChecks.isBlank(text)) {
                    throw new ParseServerResponseException("empty response body", null);
                }
                return text;
            } catch (IOException e) {
                throw new ParseServerResponseException(null, e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks the last six characters case-insensitively, so "A.CLASS" gives false and "Foo.java"
     * gives true; for a path shorter than six characters the offset is negative, regionMatches
     * returns false, and the result is true.
     */
    public static final boolean isNotClassFile(PathEntry file) {
        PathEntry defaultEntry = PathEntries.DEFAULT;
        String path = file.getPath();
        return !path.regionMatches(true, path.length() - 6, ".class", 0, 6);
    }

    @Override
    public String getLabel() {
        // Returns null for every type.
        return null;
    }

    @Override
    public Object convertResult(ServiceContainer container) {
        // Passes the container to AnalyticsConnectorRegistrar.zza for every type.
        return AnalyticsConnectorRegistrar.zza(container);
    }

    // Reads the flag value this tag stands for.
    @Override
    public Object getValue() {
        // Each branch touches its flag group's loader before reading the flag, and the result
        // types differ: Boolean for 16 and 17, String for 25 and 27, Double for 28, Long for 20,
        // 22, 23, 24 and the default, and int for 18, 19, 21 and 26. For those int cases the long
        // is narrowed, so 4294967297 becomes 1.
        switch (this.type) {
            case 16: {
                BooleanFlags booleanFlags = (BooleanFlags) BooleanFlagsLoader.INSTANCE.supplier.value;
                // Unboxing to boolean throws NullPointerException if the flag reads null.
                boolean booleanValue = (Boolean) BooleanFlags.tag16Flag.read();
                return new Boolean(booleanValue);
            }
            case 17: {
                List list = FlagRegistry.ALL;
                ExtraBooleanFlags extraBooleanFlags = (ExtraBooleanFlags) ExtraBooleanFlagsLoader.INSTANCE.supplier.value;
                Boolean enabled = (Boolean) ExtraBooleanFlags.tag17Flag.read();
                // Calling getClass throws NullPointerException on a null flag value, so null is
                // never returned; the later getClass calls do the same.
                enabled.getClass();
                return enabled;
            }
            case 18: {
                List list = FlagRegistry.ALL;
                PrimaryFlagsLoader.INSTANCE.get();
                return (int) ((Long) PrimaryFlags.tag18Flag.read()).longValue();
            }
            case 19: {
                List list = FlagRegistry.ALL;
                PrimaryFlagsLoader.INSTANCE.get();
                return (int) ((Long) PrimaryFlags.tag19Flag.read()).longValue();
            }
            case 20: {
                List list = FlagRegistry.ALL;
                PrimaryFlagsLoader.INSTANCE.get();
                Long value = (Long) PrimaryFlags.tag20Flag.read();
                value.getClass();
                return value;
            }
            case 21: {
                List list = FlagRegistry.ALL;
                PrimaryFlagsLoader.INSTANCE.get();
                return (int) ((Long) PrimaryFlags.tag21Flag.read()).longValue();
            }
            case 22: {
                List list = FlagRegistry.ALL;
                PrimaryFlagsLoader.INSTANCE.get();
                Long value = (Long) PrimaryFlags.tag22Flag.read();
                value.getClass();
                return value;
            }
            case 23: {
                List list = FlagRegistry.ALL;
                PrimaryFlagsLoader.INSTANCE.get();
                Long value = (Long) PrimaryFlags.tag23Flag.read();
                value.getClass();
                return value;
            }
            case 24: {
                List list = FlagRegistry.ALL;
                PrimaryFlagsLoader.INSTANCE.get();
                Long value = (Long) PrimaryFlags.tag24Flag.read();
                value.getClass();
                return value;
            }
            case 25: {
                List list = FlagRegistry.ALL;
                PrimaryFlagsLoader.INSTANCE.get();
                // The String cast does not check for null, so a null flag value is returned as is.
                return (String) PrimaryFlags.tag25Flag.read();
            }
            case 26: {
                List list = FlagRegistry.ALL;
                PrimaryFlagsLoader.INSTANCE.get();
                return (int) ((Long) PrimaryFlags.tag26Flag.read()).longValue();
            }
            case 27: {
                List list = FlagRegistry.ALL;
                SecondaryFlagsLoader.INSTANCE.get();
                return (String) SecondaryFlags.tag27Flag.read();
            }
            case 28: {
                List list = FlagRegistry.ALL;
                SecondaryFlagsLoader.INSTANCE.get();
                Double value = (Double) SecondaryFlags.tag28Flag.read();
                value.getClass();
                return value;
            }
            default: {
                List list = FlagRegistry.ALL;
                PrimaryFlagsLoader.INSTANCE.get();
                Long value = (Long) PrimaryFlags.defaultTagFlag.read();
                value.getClass();
                return value;
            }
        }
    }

    /**
     * These listener methods, along with drawOverlay below, do nothing for every type.
     */
    @Override
    public void clear() {
    }

    @Override
    public void onEvent(String name, long timeMillis) {
    }

    @Override
    public void onScrollLimit(int x, int y, int direction, boolean reached) {
    }

    @Override
    public void onScrollProgress(int x, int y, int dx, int dy) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onScrollStart(int x, int y) {
    }

    @Override
    public boolean handleView(ViewEvent event) {
        // Opens the themes screen from the event's view whatever the type, and always returns
        // false.
        ThemeNav.open(ThemesActivity.Companion, event.view, 0, 6);
        return false;
    }

    @Override
    public void drawOverlay(Bitmap bitmap, Matrix matrix) {
    }

    @Override
    public void drawBitmapWithMatrix(Canvas canvas, Bitmap bitmap, Matrix matrix) {
        // Passing a null Paint draws the bitmap with default paint settings through the given
        // matrix.
        canvas.drawBitmap(bitmap, matrix, null);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
