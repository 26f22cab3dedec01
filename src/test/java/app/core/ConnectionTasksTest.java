/*
 * Tests three small tasks. RemoteCallTask writes a window-update frame through its TaskOwner's
 * FrameWriter, and a second test covers the case where the stream fails on write. CallbackRunner
 * completes the CompletableDeferred it is given.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;

public class ConnectionTasksTest {
    @Test
    public void windowUpdateIsWrittenAsAnHttp2Frame() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // invoke runs synchronously, so the stream holds the whole frame when it returns, and it
        // is compared byte for byte.
        new RemoteCallTask(new TaskOwner(new FrameWriter(out)), 3, 65535).invoke();
        assertArrayEquals(new byte[] {0, 0, 4, 8, 0, 0, 0, 0, 3, 0, 0, (byte) 0xff, (byte) 0xff}, out.toByteArray());
    }

    @Test
    public void aWriteFailureEndsTheConnection() {
        IOException broken = new IOException("broken pipe");
        // Every write throws the same IOException instance, so assertSame can match the failure
        // that the owner records.
        TaskOwner owner = new TaskOwner(new FrameWriter(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw broken;
            }
        }));
        new RemoteCallTask(owner, 1, 10).invoke();
        // The task catches the write failure instead of throwing, stores it on the owner and sets
        // connectionCode to 2.
        assertSame(broken, owner.failure);
        assertEquals(2, owner.connectionCode);
    }

    @Test
    public void runnerCompletesItsOwner() {
        CompletableDeferred owner = CompletableDeferredKt.CompletableDeferred(null);
        new CallbackRunner(owner).invoke();
        assertTrue(owner.isCompleted());
    }
}
