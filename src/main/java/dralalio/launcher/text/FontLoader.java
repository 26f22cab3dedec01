package dralalio.launcher.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import app.core.BaseContinuation;
import app.core.FontLoadContinuation;
import app.core.FontLoadTask;
import app.core.FontResolver;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads the downloadable fonts, which the app carries in its font resources: a font is copied
 * once into the cache and read from there as a Typeface.
 */
public final class FontLoader implements FontResolver {
    public final Context context;

    public FontLoader(Context context) {
        this.context = context;
    }

    /** The font's file in the cache, copied from its font resource off the caller's thread. */
    @Override
    public Object resolve(RemoteFont font, BaseContinuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            try {
                return cachedFile(font);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }, continuation);
    }

    private File cachedFile(RemoteFont font) throws IOException {
        File file = new File(new File(context.getCacheDir(), "fonts"), font.name + ".ttf");
        if (file.exists()) {
            return file;
        }
        // resource names can't hold '-'
        int id = context.getResources().getIdentifier(font.name.replace('-', '_'), "font", context.getPackageName());
        if (id == 0) {
            throw new FileNotFoundException("No font " + font.name);
        }
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try (InputStream in = context.getResources().openRawResource(id); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // a load cut short leaves no file that a later load would take for the font
        if (!part.renameTo(file)) {
            throw new IOException("Cannot write " + file);
        }
        return file;
    }

    public static Object loadTypeface(FontLoader loader, RemoteFont font, Continuation cont) {
        FontLoadContinuation frame;
        if (cont instanceof FontLoadContinuation && (((FontLoadContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (FontLoadContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FontLoadContinuation(loader, cont);
        }
        Object file;
        if (frame.label == 0) {
            frame.font = font;
            frame.label = 1;
            file = loader.resolve(font, frame);
            if (file == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return file;
            }
        } else {
            ResultKt.throwOnFailure(frame.result);
            file = frame.result;
        }
        frame.file = (File) file;
        // the variant is the weight in hundreds
        frame.typeface = Typeface.create(Typeface.createFromFile(frame.file), frame.font.variant * 100, frame.font.italic);
        return frame.typeface;
    }

    /** The font's Typeface, or null when it can't be loaded; the failure is logged with the font. */
    public Object load(RemoteFont font, Continuation cont) {
        FontLoadTask frame;
        if (cont instanceof FontLoadTask && (((FontLoadTask) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (FontLoadTask) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FontLoadTask(this, cont);
        }
        try {
            if (frame.label == 0) {
                frame.font = font;
                frame.label = 1;
                return loadTypeface(this, font, frame);
            }
            ResultKt.throwOnFailure(frame.result);
            return frame.result;
        } catch (Exception e) {
            Log.w("FontLoader", "Font " + frame.font.name + " could not be loaded", e);
            return null;
        }
    }
}
