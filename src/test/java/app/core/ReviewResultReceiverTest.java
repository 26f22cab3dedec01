package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The review flow's task completes when the review dialog answers, whatever the answer is. */
@RunWith(RobolectricTestRunner.class)
public class ReviewResultReceiverTest {
    @Test
    public void anAnswerCompletesTheTask() {
        TaskCompletionSource source = new TaskCompletionSource();
        ReviewResultReceiver receiver = new ReviewResultReceiver(null, source);
        assertFalse(source.task.isComplete());

        receiver.send(1, new Bundle());

        assertTrue(source.task.isSuccessful());
    }
}
