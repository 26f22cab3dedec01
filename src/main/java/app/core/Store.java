package app.core;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Saves values for reports as files in directory, one file a key and kind of value. */
public final class Store {
    public final File directory;

    public Store(File directory) {
        this.directory = directory;
    }

    public void saveString(String key, String value) {
        write(new File(directory, key + ".value"), value == null ? "" : value);
    }

    public void saveSnapshot(String key, Map snapshot, int taskId) {
        write(new File(directory, key + ".keys-" + taskId + ".json"), new JSONObject(snapshot).toString());
    }

    public void save(String key, List values) {
        write(new File(directory, key + ".json"), new JSONArray(values).toString());
    }

    // Saves run on background tasks that have no one to report to: a failed write loses only this
    // save, and the next change writes the file again.
    private static void write(File file, String text) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("Store", "Could not save " + file, e);
        }
    }
}
