package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {
    @Test
    public void theUpdatePromptShowsUntilDismissedAndItsButtonAsksTheStore() {
        Context context = RuntimeEnvironment.getApplication();
        UpdateTip tip = new UpdateTip(context.getSharedPreferences("update", Context.MODE_PRIVATE));
        UpdateService store = new UpdateService(new UpdateConnection(new Handler(Looper.getMainLooper())));
        TaggedWrapper update = new TaggedWrapper(9, store, new UpdateInfo(context.getPackageName()));
        TaggedWrapper prompt = new TaggedWrapper(10, tip, new UpdateHost(update));
        assertTrue(prompt.shouldShowTip(PromptType.NEW_UPDATE_AVAILABLE));

        Dialog dialog = prompt.createTipMessage(PromptType.NEW_UPDATE_AVAILABLE, new RequirementHost(new TermsDialog()));
        assertEquals(R.string.launcher_update_available, dialog.messageRes);
        assertEquals(R.string.launcher_update_available_button, dialog.buttonRes);
        dialog.onButton.invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.equals("AppUpdateService : requestUpdate(" + context.getPackageName() + ")")));

        // dismissed for this version, it shows no more
        assertEquals(Boolean.TRUE, dialog.onDismiss.invoke(new DismissEvent()));
        assertFalse(prompt.shouldShowTip(PromptType.NEW_UPDATE_AVAILABLE));
    }
}
