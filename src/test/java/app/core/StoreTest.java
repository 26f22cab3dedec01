/*
 * Checks that Store writes each value as a file named after its key in the given directory. Map
 * snapshots become JSON objects in a file whose name carries the snapshot kind, and plain strings
 * go to a separate file. As a result, neither kind of snapshot nor the string overwrites another
 * under the same key.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Report values are saved as files under their key, each kind of snapshot apart. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void snapshotsOfEachKindAreSavedApartAsJson() throws Exception {
        File dir = new File(folder.getRoot(), "reports");
        // The reports directory is never created by the test, so these writes only succeed if
        // Store creates it itself.
        Store store = new Store(dir);

        store.saveSnapshot("session1", Collections.singletonMap("theme", "dark"), 0);
        // Same key but kind 1, so it lands in keys-1.json and leaves the kind-0 file in place.
        store.saveSnapshot("session1", Collections.singletonMap("theme", "light"), 1);
        store.saveString("session1", "user-7");

        assertEquals("dark", new JSONObject(read(new File(dir, "session1.keys-0.json"))).getString("theme"));
        assertEquals("light", new JSONObject(read(new File(dir, "session1.keys-1.json"))).getString("theme"));
        assertEquals("user-7", read(new File(dir, "session1.value")));
    }

    /**
     * Reads the whole file as UTF-8 text, the form every assertion compares against.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
