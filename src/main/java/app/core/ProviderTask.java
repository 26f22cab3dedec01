/*
 * Runs one of thirty small jobs picked by taskId, each reading its input from payload cast to the
 * type that case expects, and returns that case's result. A case either builds a value (a system
 * service, Paint, Intent, SQLite helper, cache or decoded bitmap), changes state (enables a prompt
 * listener, finishes an activity, writes a preference, flushes a log) and returns Unit.INSTANCE,
 * or answers a yes/no question as a Boolean. Nothing is cached between calls, so each invoke
 * repeats its work. The largest case decodes an image in two passes: first its bounds, then the
 * bitmap, sampled, density-scaled, flipped and rotated to match its orientation tag. Every
 * Throwable, checked exceptions included, leaves invoke through sneakyThrow unchanged.
 */
package app.core;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import dralalio.launcher.analytics.AnalyticsHolder;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class ProviderTask implements ResultProvider {
    /**
     * Chooses the switch branch; any value not matched by a case, including a negative one, runs
     * the default Factory branch.
     */
    public final int taskId;
    /**
     * Its runtime type must match what the chosen case casts it to, or that cast throws
     * ClassCastException, which is rethrown as is.
     */
    public final Object payload;

    public ProviderTask(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The try exists so that case 10 can throw the checked Exception held by its error holder
        // from a method that declares none.
        try {
            switch (taskId) {
                case 0:
                    Object object = ContextCompat.getSystemService(((NextAlarmTracker)payload).appContext, AlarmManager.class);
                    // A null service is routed to Preconditions.fail with the usual requireNotNull
                    // message rather than returned.
                    if (object == null) {
                        Preconditions.fail("Required value was null.");
                        return null;
                    }
                    return (AlarmManager)object;
                case 1:
                    {
                        // A new anti-aliased Paint with round stroke caps whose style (fill,
                        // stroke or both) comes from the payload.
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        paint.setStyle((Paint.Style)payload);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        return paint;
                    }
                case 2:
                    ListenerState listenerState = (ListenerState)payload;
                    // The listener is enabled before binding, and the same state object answers
                    // both Android-version prompt types.
                    listenerState.listener.setEnabled(Boolean.TRUE);
                    PromptRepository repository = listenerState.repository;
                    repository.bindListener(PromptType.ANDROID_VERSION_UPDATES_STOPPED, listenerState);
                    repository.bindListener(PromptType.ANDROID_VERSION_UNSUPPORTED, listenerState);
                    return Unit.INSTANCE;
                case 3:
                    return (RefValue)((ValueRef)payload).value;
                case 4:
                    return (Drawable)payload;
                case 5:
                    StoredStateOwner owner = (StoredStateOwner)payload;
                    String serialized = owner.storedState.readValue();
                    StoredState state = null;
                    // A missing value skips parsing and state stays null, so the case answers
                    // false.
                    if (serialized != null) {
                        try {
                            state = StoredStateParser.parse(serialized);
                        } catch (SerializationException e) {
                            // an unreadable value counts as no match
                        }
                    }
                    // True only when a stored value parses to a TargetStoredState; null,
                    // unreadable or any other state gives false.
                    return state instanceof TargetStoredState;
                case 6:
                    ColorItem item = (ColorItem)payload;
                    Intent launchIntent = new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(item.component);
                    // NEW_TASK lets the intent be started from a non-activity context;
                    // RESET_TASK_IF_NEEDED brings an existing task for the component to its launch
                    // state.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    return launchIntent;
                case 7:
                    Object[] args = (Object[])payload;
                    return new ArgsTask(1, args);
                case 8:
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                    return (InputMethodManager)((BaseThemedActivity)payload).getSystemService("input_method");
                case 9:
                    BatchedNotificationsActivity activity = (BatchedNotificationsActivity)payload;
                    // Skipping finish on an activity already finishing keeps a second call
                    // harmless.
                    if (!activity.isFinishing()) activity.finish();
                    return Unit.INSTANCE;
                case 10:
                    {
                        ImageRequest request = (ImageRequest)payload;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        DecodeConfig config = request.size;
                        // One source stream feeds every pass; each pass reads its own clone, and
                        // only the final decode consumes bufferedStream itself.
                        BufferedSource source = request.source.openInput();
                        ErrorHolder errorHolder = new ErrorHolder(source);
                        BufferedStream bufferedStream = new BufferedStream(errorHolder);

                        // first pass only reads the bounds and mime type
                        options.inJustDecodeBounds = true;
                        // With inJustDecodeBounds, decodeStream returns no bitmap but fills
                        // outWidth, outHeight, outMimeType and outConfig, which the choices below
                        // depend on.
                        BitmapFactory.decodeStream(new StreamAdapter(bufferedStream.clone(), 1), null, options);

                        // Read errors the holder recorded during the bounds pass are thrown here,
                        // before any further reading.
                        Exception exception = (Exception)errorHolder.error;
                        if (exception != null) {
                            throw exception;
                        }

                        options.inJustDecodeBounds = false;
                        Paint paint = DrawDefaults.PAINT;
                        String mimeType = options.outMimeType;

                        Orientation orientation;
                        // The orientation tag is read only for JPEG, WebP, HEIC and HEIF; any
                        // other or unknown mime type is treated as upright and unflipped.
                        if (mimeType != null && (
                                mimeType.equals("image/jpeg") || mimeType.equals("image/webp") || mimeType.equals("image/heic") || mimeType.equals("image/heif")
                            )) {
                            boolean supportsOrientation = OrientationReader.supportsOrientation;
                            StreamAdapter adapter = new StreamAdapter(bufferedStream.clone(), 1);
                            ReaderWrapper readerWrapper = new ReaderWrapper(adapter);
                            OrientationReader reader = new OrientationReader(readerWrapper);
                            int orientationValue = reader.readOrientation(1);
                            // Orientation values 2, 4, 5 and 7 are the mirrored ones in the EXIF
                            // scheme, so they set flip; the switch below adds the rotation each
                            // value needs.
                            boolean flip = orientationValue == 2 || orientationValue == 7 || orientationValue == 4 || orientationValue == 5;
                            int rotation;

                            // Mapping: 3 and 4 turn 180 degrees, 5 and 8 turn 270, 6 and 7 turn
                            // 90, and 1, 2 or anything else do not turn.
                            switch (reader.readOrientation(1)) {
                                case 3:
                                case 4:
                                    rotation = 180;
                                    break;
                                case 5:
                                case 8:
                                    rotation = 270;
                                    break;
                                case 6:
                                case 7:
                                    rotation = 90;
                                    break;
                                default:
                                    rotation = 0;
                                    break;
                            }

                            orientation = new Orientation(flip, rotation);
                        } else {
                            orientation = Orientation.NONE;
                        }

                        int rotation = orientation.rotation;
                        boolean flip = orientation.flip;

                        // Errors recorded while reading the orientation tag are thrown before the
                        // real decode starts.
                        Exception orientationError = (Exception)errorHolder.error;
                        if (orientationError != null) {
                            throw orientationError;
                        }
                        options.inMutable = false;
                        Context context = config.context;
                        TypedHolder key = DecodeOptions.SPACE_KEY;
                        // A preferred color space is set only when the config holds one; otherwise
                        // BitmapFactory keeps its own choice.
                        if ((ColorSpace)Assertions.get(config, key) != null) {
                            options.inPreferredColorSpace = (ColorSpace)Assertions.get(config, key);
                        }

                        Boolean premultiplied = (Boolean)Assertions.get(config, DecodeOptions.PREMULTIPLIED_KEY);
                        options.inPremultiplied = premultiplied;
                        Bitmap.Config bitmapConfig = (Bitmap.Config)Assertions.get(config, DecodeOptions.CONFIG_KEY);
                        // A flipped or rotated image is redrawn through a software Canvas below,
                        // so a missing or HARDWARE config is replaced by ARGB_8888.
                        if ((flip || rotation > 0) && (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE)) {
                            bitmapConfig = Bitmap.Config.ARGB_8888;
                        }
                        // RGB_565 drops alpha, so it is used only when allowed, only in place of
                        // ARGB_8888, and only for JPEG, which has no alpha channel.
                        if ((Boolean)Assertions.get(config, DecodeOptions.ALLOW_RGB565_KEY)
                            && bitmapConfig == Bitmap.Config.ARGB_8888
                            && Objects.equals(options.outMimeType, "image/jpeg")) {
                            bitmapConfig = Bitmap.Config.RGB_565;
                        }
                        // A wide-gamut RGBA_F16 source keeps that config unless a HARDWARE bitmap
                        // was asked for.
                        if (options.outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig != Bitmap.Config.HARDWARE) {
                            bitmapConfig = Bitmap.Config.RGBA_F16;
                        }
                        options.inPreferredConfig = bitmapConfig;
                        int outWidth = options.outWidth;
                        int outHeight = options.outHeight;

                        // Zero or negative bounds mean the size is unknown, so the else branch
                        // decodes at full size without sampling or scaling.
                        if (outWidth > 0 && outHeight > 0) {
                            int inWidth;
                            // For 90 or 270 degrees the stored width and height are swapped so
                            // sizing works on the upright image: a 4000x3000 source turned 90
                            // degrees gives inWidth 3000 and outHeight 4000.
                            if (rotation != 90 && rotation != 270) {
                                inWidth = outWidth;
                            } else {
                                inWidth = outHeight;
                            }

                            if (rotation == 90 || rotation == 270) {
                                outHeight = outWidth;
                            }

                            Dimensions dimensions = config.size;
                            ScaleType scale = config.scaleType;
                            long packedSize = AnalyticsUtil.computeSize(
                                inWidth,
                                outHeight,
                                dimensions,
                                scale,
                                (Dimensions)Assertions.get(config, DimensionsKeys.SIZE_KEY)
                            );

                            // the target size is packed as width in the high and height in the low 32 bits
                            int dstWidth = (int)(packedSize >> 32);
                            // The low 32 bits are masked as an unsigned value before the int cast,
                            // so a height that fills them keeps all its bits.
                            int dstHeight = (int)(packedSize & 4294967295L);

                            // Sampling can only shrink by powers of two: a 3000-wide source with
                            // target 1000 gives 3000/1000 = 3, and highestOneBit turns that into
                            // 2.
                            int widthScale = Integer.highestOneBit(inWidth / dstWidth);
                            int heightScale = Integer.highestOneBit((outHeight / dstHeight));

                            int ordinal = scale.ordinal();
                            int sampleSize;
                            // Ordinal 0 takes the smaller sample and ordinal 1 the larger, so the
                            // first keeps both sides at least the target size and the second keeps
                            // both within it; any other ordinal fails.
                            if (ordinal == 0) {
                                sampleSize = Math.min(widthScale, heightScale);
                            } else if (ordinal == 1) {
                                sampleSize = Math.max(widthScale, heightScale);
                            } else {
                                Preconditions.noBranchMatched();
                                return null;
                            }

                            // A source smaller than its target gives a quotient of 0 and so a
                            // sample of 0, which is raised to 1 because BitmapFactory does not
                            // subsample below that.
                            if (sampleSize < 1) {
                                sampleSize = 1;
                            }

                            options.inSampleSize = sampleSize;

                            // The remaining scale after sampling: with inWidth 3000, sample 2 and
                            // dstWidth 1000, the sampled width is 1500 and the ratio is 1000 /
                            // 1500 = 0.667.
                            double ratioInWidth = (double) dstWidth / ((double) inWidth / sampleSize);
                            double ratioInHeight = (double) dstHeight / ((double) outHeight / sampleSize);

                            double scaleRatio;
                            // The side choice mirrors the sample choice: ordinal 0 takes the
                            // larger ratio so both sides cover the target, and ordinal 1 the
                            // smaller so both fit.
                            if (ordinal == 0) {
                                scaleRatio = Math.max(ratioInWidth, ratioInHeight);
                            } else if (ordinal == 1) {
                                scaleRatio = Math.min(ratioInWidth, ratioInHeight);
                            } else {
                                Preconditions.noBranchMatched();
                                return null;
                            }

                            // With scalingMode 2 a ratio above 1.0 is capped, so the decode never
                            // enlarges beyond the sampled size.
                            if (config.scalingMode == 2
                                && scaleRatio > 1.0) {
                                scaleRatio = 1.0;
                            }

                            boolean unscaled = scaleRatio == 1.0;
                            options.inScaled = !unscaled;

                            // the scale is expressed through the density pair
                            if (!unscaled) {
                                // BitmapFactory scales by inTargetDensity / inDensity; for ratio
                                // 0.667 the density stays Integer.MAX_VALUE and the target becomes
                                // round(MAX_VALUE * 0.667), while an enlargement divides the
                                // density instead so neither value overflows an int.
                                if (scaleRatio > 1.0) {
                                    int intValue = AppUtils.roundToInt(Integer.MAX_VALUE / scaleRatio);
                                    options.inDensity = intValue;
                                    options.inTargetDensity = Integer.MAX_VALUE;
                                } else {
                                    options.inDensity = Integer.MAX_VALUE;
                                    options.inTargetDensity = AppUtils.roundToInt(Integer.MAX_VALUE * scaleRatio);
                                }
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }

                        Bitmap finalBitmap = null;

                        try {
                            // The final decode reads bufferedStream itself, with the sample,
                            // density pair and config set above.
                            finalBitmap = BitmapFactory.decodeStream(new StreamAdapter(bufferedStream, 1), null, options);
                        } catch (Throwable throwable) {
                            // On failure the stream is closed with the original Throwable kept as
                            // the primary one, then that Throwable is rethrown.
                            try {
                                throw throwable;
                            } finally {
                                CloseableKt.closeFinally(bufferedStream, throwable);
                            }
                        }

                        bufferedStream.close();

                        // Errors recorded during the final read take priority over the bitmap,
                        // even when one was returned.
                        exception = (Exception)errorHolder.error;
                        if (exception != null) {
                            throw exception;
                        } else {
                            if (finalBitmap != null) {
                                // Setting the bitmap's density to the display's makes the
                                // BitmapDrawable below draw it at its pixel size, with no further
                                // density scaling.
                                finalBitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);

                                // A flip or rotation is applied by drawing into a new bitmap
                                // through a matrix, then recycling the decoded one.
                                if (flip || rotation > 0) {
                                    Matrix matrix = new Matrix();
                                    float pivotX = (float) finalBitmap.getWidth() / 2.0F;
                                    float pivotY = (float) finalBitmap.getHeight() / 2.0F;
                                    if (flip) {
                                        // Both transforms pivot on the center, so the image stays
                                        // centered before the translate step below.
                                        matrix.postScale(-1.0F, 1.0F, pivotX, pivotY);
                                    }

                                    if (rotation > 0) {
                                        matrix.postRotate(rotation, pivotX, pivotY);
                                    }

                                    float scaledWidth = finalBitmap.getWidth();
                                    float scaledHeight = finalBitmap.getHeight();
                                    RectF bounds = new RectF(0.0F, 0.0F, scaledWidth, scaledHeight);
                                    matrix.mapRect(bounds);
                                    // Rotating about the center moves the bounds off the origin: a
                                    // 400x300 bitmap turned 90 degrees about (200,150) spans x
                                    // 50..350 and y -50..350, so it is shifted by (-50, 50) into
                                    // the new bitmap.
                                    if (bounds.left != 0.0F || bounds.top != 0.0F) {
                                        matrix.postTranslate(-bounds.left, -bounds.top);
                                    }

                                    Bitmap rotatedBitmap;
                                    // A 180 degree turn or a plain flip keeps the size; 90 and 270
                                    // swap width and height, as in 400x300 becoming 300x400.
                                    if (rotation != 90 && rotation != 270) {
                                        int width = finalBitmap.getWidth();
                                        int height = finalBitmap.getHeight();
                                        Bitmap.Config rotatedConfig = finalBitmap.getConfig();
                                        // getConfig can return null for configs it cannot express,
                                        // so ARGB_8888 is used then.
                                        if (rotatedConfig == null) {
                                            rotatedConfig = Bitmap.Config.ARGB_8888;
                                        }

                                        rotatedBitmap = Bitmap.createBitmap(width, height, rotatedConfig);
                                    } else {
                                        int height = finalBitmap.getHeight();
                                        int width = finalBitmap.getWidth();
                                        Bitmap.Config rotatedConfig = finalBitmap.getConfig();
                                        if (rotatedConfig == null) {
                                            rotatedConfig = Bitmap.Config.ARGB_8888;
                                        }

                                        rotatedBitmap = Bitmap.createBitmap(height, width, rotatedConfig);
                                    }

                                    Canvas canvas = new Canvas(rotatedBitmap);
                                    canvas.drawBitmap(finalBitmap, matrix, DrawDefaults.PAINT);
                                    finalBitmap.recycle();
                                    finalBitmap = rotatedBitmap;
                                }

                                Resources resources = context.getResources();
                                BitmapDrawable drawable = new BitmapDrawable(resources, finalBitmap);
                                DrawableHolder holder = BitmapUtils.wrap(drawable);
                                // The result is marked sampled when the decode subsampled or
                                // density-scaled the image, that is, it is smaller or larger than
                                // the source.
                                boolean sampled = options.inSampleSize > 1 || options.inScaled;
                                return new DecodedImage(holder, sampled);
                            } else {
                                // A null bitmap with no recorded read error means the bytes were
                                // readable but not decodable as an image.
                                Preconditions.fail("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                                return null;
                            }
                        }
                    }
                case 11:
                    // Writes false under the voting-results tip key through Strings.applyBoolean.
                    Strings.applyBoolean((SharedPreferences)payload, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false);
                    return Unit.INSTANCE;
                case 12:
                    // An immutable one-element list; adding to or removing from it throws.
                    return Collections.singletonList((Item)payload);
                case 13:
                    DatabaseOpener opener = (DatabaseOpener)payload;
                    // In SQLite the name ":memory:" opens a database held in memory, not in a
                    // file.
                    return opener.open(":memory:");
                case 14:
                    DailyWeatherDataPoint dataPoint = (DailyWeatherDataPoint)payload;
                    DailyTemperatures dailyTemperatures = dataPoint.temperatures;
                    // Each of the six readings passes through Converter.convert, and a new
                    // DailyTemperatures is returned instead of writing into the data point's.
                    float morning = Converter.convert(dailyTemperatures.morning);
                    float day = Converter.convert(dailyTemperatures.day);
                    float evening = Converter.convert(dailyTemperatures.evening);
                    float night = Converter.convert(dailyTemperatures.night);
                    float min = Converter.convert(dailyTemperatures.min);
                    float max = Converter.convert(dailyTemperatures.max);
                    return new DailyTemperatures(morning, day, evening, night, min, max);
                case 15:
                    {
                        BitmapHolder holder = (BitmapHolder)payload;

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        byte[] bytes;

                        try {
                            // PNG is lossless, so Bitmap.compress ignores the quality argument of
                            // 0 here.
                            BitmapUtils.scale(holder.bitmap, 0, 3)
                                    .compress(Bitmap.CompressFormat.PNG, 0, stream);

                            // The bytes are taken inside the try so a failed compress never
                            // reaches the return.
                            bytes = stream.toByteArray();
                        } catch (Throwable throwable) {
                            try {
                                throw throwable;
                            } finally {
                                CloseableKt.closeFinally(stream, throwable);
                            }
                        }

                        stream.close();
                        return bytes;
                    }
                case 16:
                    ScopeHolder scopeHolder = (ScopeHolder)payload;
                    CoroutineScope scope = scopeHolder.scope;
                    // The block is started in the holder's scope and the case returns at once,
                    // without waiting for it to finish.
                    Launcher.launch(scope, null, 0, new LaunchBlock(scopeHolder, null, 1), 3);
                    return Unit.INSTANCE;
                case 17:
                    return BundleParser.parse((Bundle)payload);
                case 18:
                    FirstStartFragment fragment = (FirstStartFragment)payload;
                    Haptics haptics = fragment.getHaptics();
                    // Builds the first-start screen's haptic effect with a dispatcher made from
                    // 24.
                    StatelessActionDispatcher action = new StatelessActionDispatcher(24);
                    return haptics.createEffect(1, action);
                case 19:
                    SensorHolder holder = (SensorHolder)payload;
                    // When HapticFlags.enabled is off the sensor service is never queried and the
                    // answer is false.
                    if (HapticFlags.enabled) {
                        Object service = ContextCompat.getSystemService(holder.context, SensorManager.class);
                        if (service == null) {
                            Preconditions.fail("Required value was null.");
                            return null;
                        }
                        SensorManager sensorManager = (SensorManager)service;
                        // True only when the device reports a hinge-angle sensor.
                        return sensorManager.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE) != null;
                    } else {
                        return false;
                    }
                case 20:
                    {
                        HelperConfig config = (HelperConfig)payload;
                        OpenHelperCallback callback = config.callback;
                        String name = config.name;
                        SQLiteOpenHelper helper;

                        // A null name, or a name with useFile off, passes config.name straight to
                        // DatabaseHelper; otherwise the database file sits in the no-backup
                        // directory under an absolute path.
                        if (name == null || !config.useFile) {
                            Context context = config.context;
                            String databaseName = config.name;
                            TypedHolder typedHolder = new TypedHolder(20);
                            boolean legacy = config.legacy;
                            helper = new DatabaseHelper(context, databaseName, typedHolder, callback, legacy);
                        } else {
                            File noBackupFilesDir = config.context.getNoBackupFilesDir();
                            File file = new File(noBackupFilesDir, name);
                            Context context = config.context;
                            String path = file.getAbsolutePath();
                            TypedHolder typedHolder = new TypedHolder(20);
                            boolean legacy = config.legacy;
                            helper = new DatabaseHelper(context, path, typedHolder, callback, legacy);
                        }
                        // Write-ahead logging is set before the helper is returned, before any
                        // database is opened through it.
                        helper.setWriteAheadLoggingEnabled(config.walEnabled);
                        return helper;
                    }
                case 21:
                    HomeActivity controller = (HomeActivity)payload;
                    // A new HomeController is made on each call.
                    return new HomeController(controller);
                case 22:
                    LogWriter writer = (LogWriter)payload;

                    // A failed flush is reported through reportError instead of thrown, so both
                    // paths return Unit.
                    try {
                        writer.sink.flush(2, 0, false);
                        return Unit.INSTANCE;
                    } catch (IOException e) {
                        writer.reportError(2, 2, e);
                        return Unit.INSTANCE;
                    }
                case 23:
                    {
                        ContextHolder contextHolder = (ContextHolder)payload;
                        Context context = (Context)contextHolder.heldContext;
                        // The cache takes 20 percent of the app's memory class, or 15 percent on a
                        // low-RAM device.
                        double percent = 0.2;

                        // If the service lookup throws, the 0.2 share is kept.
                        try {
                            if (context.getSystemService(ActivityManager.class).isLowRamDevice()) {
                                percent = 0.15;
                            }
                        } catch (Exception e) {
                            // keep the default share
                        }

                        // Both chosen shares lie in [0.0, 1.0]; the check guards the range rule
                        // should they change.
                        if (!(0.0 <= percent && percent <= 1.0)) {
                            Preconditions.fail("percent must be in the range [0.0, 1.0].");
                            return null;
                        }

                        CallbackHolder callbackHolder = new CallbackHolder(10, (byte)0);

                        // 256 MB is used when the memory class cannot be read; with the large-heap
                        // flag the large memory class is used instead.
                        int memoryClass = 256;
                        try {
                            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                            memoryClass = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                                    ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                        } catch (Exception e) {
                            // keep the default memory class
                        }

                        // The byte limit is percent times the memory class in MB times 1048576:
                        // 0.2 * 256 * 1048576 = 53687091.2, cast to 53687091 bytes.
                        SizedLruCache cache = new SizedLruCache((long)(percent * (memoryClass * 1048576L)), callbackHolder);
                        // The same callback holder goes to both the cache and the returned holder.
                        return new CacheHolder(cache, callbackHolder);
                    }
                case 24:
                    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                    return (ConnectivityManager)((ConnectivityHolder)payload).context.getSystemService("connectivity");
                case 25:
                    DatabaseHolder database = ((DatabaseOwner)payload).database;
                    // True when the database is not open or is closed, either one being enough.
                    return !database.isOpen() || database.isClosed();
                case 26:
                    AnalyticsHolder analyticsHolder = (AnalyticsHolder)payload;
                    PreferenceStore prefs = analyticsHolder.prefs;
                    Object decoded = null;
                    KSerializer serializer = (KSerializer)KeyEventRevenueMap.Companion.serializer();
                    String eventValues = prefs.getString("key_event_revenue_values");

                    // A missing key leaves decoded as null. A parse failure is wrapped in
                    // a Result failure, so resultOrThrow receives the failure instead of a value.
                    if (eventValues != null) {
                        try {
                            decoded = prefs.json.decodeFromString(serializer, eventValues);
                        } catch (SerializationException e) {
                            decoded = ResultKt.createFailure(e);
                        }
                    }

                    // The cast applies to whatever resultOrThrow returns for a decoded map, a null
                    // or a failure.
                    return (KeyEventRevenueMap)AppUtils.resultOrThrow(decoded);
                case 27:
                    return ((ValueWrapper)payload).holder.value.getValue();
                case 28:
                    Input input = (Input)payload;
                    // The message ends with the input that was still left to parse.
                    return "Unexpected end of input: yet to parse ".concat(input.readRest());
                default:
                    // Any taskId not listed above lands here and wraps the factory's product.
                    Factory factory = (Factory)payload;
                    return new Wrapper((Product)factory.create());
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; its return type only lets
            // the statement compile.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // Throwable is thrown as is.
        throw (T) thrown;
    }
}
