package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

/**
 * Parcelable wrapper around a bundle of named values.
 */
public final class BundleParcelable extends BaseParcelable implements Iterable {

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(4);

    public final Bundle bundle;

    /**
     * Constructs a {@code BundleParcelable} from {@link #bundle}.
     *
     * @param bundle → the bundle that contains the values of this money
     */
    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Returns a new {@code Bundle} that contains the values of this money.
     *
     * @return a new {@code Bundle} that contains the values of this money
     */
    public Bundle copyBundle() {
        // Bundle's copy constructor is shallow; values inside are shared with bundle.
        return new Bundle(bundle);
    }

    /**
     * Returns the walk through values of this money.
     *
     * @return the walk through values of this money
     */
    @Override
    public Iterator iterator() {
        return new BundleIterator(this);
    }

    /**
     * Returns the string representation of this money.
     *
     * @return the string representation of this money
     */
    @Override
    public String toString() {
        return bundle.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field 2 is written between a header and its closing length, and CREATOR must read the
        // same layout.
        final int bundleOffset = ParcelWriter.writeHeader(dest, 20293);
        // A copy is written so the stored bundle is not touched during parceling.
        ParcelWriter.writeBundle(dest, 2, copyBundle());
        ParcelWriter.finishHeader(dest, bundleOffset);
    }

    /**
     * Returns the value stored under {@code "currency"}.
     *
     * @return the currency
     */
    public String getCurrency() {
        // Null when the key is absent.
        return bundle.getString("currency");
    }

    /**
     * Returns the value stored under {@code "value"}.
     *
     * @return the value
     */
    public Double getValue() {
        // getDouble yields 0.0 for a missing key, so this is never null.
        return bundle.getDouble("value");
    }

    /**
     * Returns the value stored under the given key.
     *
     * @param key → the key of the value in the bundle
     * @return the value stored under the key
     */
    public Object getExtra(String key) {
        return bundle.get(key);
    }
}
