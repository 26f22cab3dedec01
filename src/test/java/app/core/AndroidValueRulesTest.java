/*
 * Checks three value types built on Android classes under Robolectric. A bundle-backed parcelable
 * is written to a Parcel and read back. A review-info pair is compared by value and refuses a null
 * intent. An end-icon clear action is run against a delegate holding a real CheckableImageButton.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import com.google.android.material.internal.CheckableImageButton;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the value classes that rest on Android types: parcels, review info, end icon. */
@RunWith(RobolectricTestRunner.class)
public class AndroidValueRulesTest {
    @Test
    public void money2SurvivesItsParcelLayoutAndReadsMissingKeysAsDefaults() {
        // The bundle holds two keys with typed getters and a third key read only through getExtra,
        // so the round trip has to keep all three.
        Bundle bundle = new Bundle();
        bundle.putString("currency", "EUR");
        bundle.putDouble("value", 2.5);
        bundle.putLong("count", 3);
        Parcel parcel = Parcel.obtain();
        new BundleParcelable(bundle).writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first written byte. Without this,
        // reading would start at the end of the written data.
        parcel.setDataPosition(0);
        BundleParcelable back = BundleParcelable.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool only after the object has been read from it.
        parcel.recycle();
        assertEquals("EUR", back.getCurrency());
        assertEquals(2.5, back.getValue(), 0);
        assertEquals(3L, back.getExtra("count"));
        Set<Object> keys = new HashSet<>();
        // Iterating the parcelable yields its keys. Collecting them into a set makes the
        // comparison ignore their order.
        for (Object key : back) keys.add(key);
        assertEquals(Set.of("currency", "value", "count"), keys);

        // A bundle with no keys reads as a null currency and a value of 0.0 rather than throwing.
        BundleParcelable empty = new BundleParcelable(new Bundle());
        assertNull(empty.getCurrency());
        assertEquals(0.0, empty.getValue(), 0);
    }

    @Test
    public void reviewInfoEqualityAndNullIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // Recent Android versions require a mutability flag when a PendingIntent is created, so
        // the immutable flag is passed.
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        ReviewInfo info = new ReviewInfo(intent, false);
        // Equality and hashCode depend on both the intent and the flag, so the same intent with
        // true is a different value.
        assertEquals(new ReviewInfo(intent, false), info);
        assertEquals(new ReviewInfo(intent, false).hashCode(), info.hashCode());
        assertNotEquals(new ReviewInfo(intent, true), info);
        // The string is the assertion's failure message. The check itself is only that the
        // constructor throws IllegalStateException.
        assertThrows("Null pendingIntent", IllegalStateException.class, () -> new ReviewInfo(null, false));
    }

    @Test
    public void endIconClearActionDropsThePendingClearAndTheLongClick() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat);
        CheckableImageButton button = new CheckableImageButton(context);
        button.setOnClickListener(v -> { });
        button.setOnLongClickListener(v -> true);
        EndIconDelegate delegate = new EndIconDelegate(button);

        // An action built with index 1 is installed as the pending clear and then run. It must
        // leave both the pending reference and the long-click listener in place.
        EndIconClearAction other = new EndIconClearAction(delegate, 1);
        delegate.pendingClear = other;
        other.run();
        assertSame(other, delegate.pendingClear);
        assertTrue(button.isLongClickable());

        // With index 0, running the action clears the delegate's pending reference and makes the
        // button not long-clickable. Clicking and focus are still allowed.
        EndIconClearAction clear = new EndIconClearAction(delegate, 0);
        delegate.pendingClear = clear;
        clear.run();
        assertNull(delegate.pendingClear);
        assertFalse(button.isLongClickable());
        assertTrue(button.isClickable() && button.isFocusable());
    }
}
