/*
 * Tests three TaskDispatcher selections: listing classpath roots from a class loader, formatting a
 * parse error from the unread input, and running a Callable so that its checked exception is
 * rethrown unchanged. Each test builds the dispatcher with a selector and an argument, then checks
 * what invoke returns or throws.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TaskDispatcherClasspathTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void classpathRootsListDirectoriesThenJarsWithoutClassFiles() throws Exception {
        File dir = temp.newFolder("classes");
        File jar = temp.newFile("lib.jar");
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        // The jar holds a manifest, a resource and a class file, all empty.
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
            out.putNextEntry(new ZipEntry("res/a.txt"));
            out.putNextEntry(new ZipEntry("app/B.class"));
        }
        FileSystemBase disk = new FileSystemBase();
        // A null parent limits the loader to these two URLs, directory first, then jar.
        ClassLoader loader = new URLClassLoader(new URL[]{dir.toURI().toURL(), jar.toURI().toURL()}, null);

        List<?> roots = (List<?>) new TaskDispatcher(6, new ResourceScanner(loader, disk)).invoke();

        assertEquals(2, roots.size());
        // A directory root pairs the disk file system with the directory's path.
        assertEquals(new Pair<>(disk, FilePaths.fromFile(dir)), roots.get(0));
        Pair<?, ?> jarRoot = (Pair<?, ?>) roots.get(1);
        ArchiveFileSystem archive = (ArchiveFileSystem) jarRoot.getFirst();
        assertEquals(FilePaths.fromFile(jar), archive.archivePath);
        assertEquals(ResourceScanner.ROOT, jarRoot.getSecond());
        // The class file is left out of the archive entries, and entry paths start with a slash.
        assertEquals(Arrays.asList(new FilePath("/META-INF/MANIFEST.MF"), new FilePath("/res/a.txt")), archive.entries);
    }

    @Test
    public void parseErrorNamesTheUnreadInput() {
        Input input = new Input("1+(2");
        // Position 2 is the '(', so the message quotes the rest, '(2'.
        input.position = 2;

        assertEquals("Unexpected end of input: yet to parse '(2'", new TaskDispatcher(2, input).invoke());
    }

    @Test
    public void checkedExceptionOfACallableIsRethrownUnwrapped() {
        IOException failure = new IOException("disk");
        Callable<Object> callable = () -> {
            throw failure;
        };
        try {
            new TaskDispatcher(7, callable).invoke();
            // Reaching fail means invoke threw nothing.
            fail();
        } catch (Throwable thrown) {
            // The very same IOException comes out, not wrapped in another exception.
            assertSame(failure, thrown);
        }
    }
}
