/*
 * Holds one app's measurement metadata as mutable public fields, together with a flag that records
 * whether any field has been altered. Every accessor first passes owner.state to
 * MeasurementContext.checkNotNull and calls its ensureReady before touching a field, so all reads
 * and writes depend on that shared state being present. Each setter compares the incoming value
 * with the stored one and ORs the result into changed. As a result the flag can move from false to
 * true inside this class, but nothing here ever sets it back to false. advanceIndices moves the
 * bundle and delivery counters together, wrapping each one that passes the int range and logging a
 * warning through the context's logs.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The fields are public, so a direct assignment bypasses both the readiness guard and the changed
 * flag; the setters exist to keep that flag in step with the data.
 */
public final class AppMetadata {

    /**
     * Fixed at construction and never null, because the constructor rejects a null id.
     */
    public final String appId;
    public final MeasurementContext owner;

    /**
     * Sticky dirty flag: setters only ever OR into it, so once any value differs it stays true
     * until some code outside these methods assigns false.
     */
    public boolean changed;
    public String packageId;
    public String appVersion;
    public String googleAppId;
    public int sampleRate;
    public long firstInstallTime;
    public boolean measurementEnabled;
    public String installerPackageName;

    public String userId;
    public boolean enabled;
    public long lastRequestTime;
    public long lastActiveTime;
    public long deliveryIndex;
    public long bundleIndex;
    public String sessionKey;
    public long lastBatchTime;
    public Long logger;
    public String instanceKey;
    public int retryCount;

    public boolean forceUpdate;
    public long creationTime;
    public long eventCount;
    public int sessionCount;
    public boolean debugMode;
    public String appName;
    public Long appInstanceId;
    public long lastEventTime;
    public long lastRecordTime;
    public long lastSyncTime;
    public long lastSentTime;
    public long sessionStartTime;
    public int maxBatchSize;
    public long lastAccessTime;
    public long lastBundleTime;
    public String lastEventName;
    public long lastDeliveryTime;
    public long lastPauseTime;
    public long lastCloseTime;
    public long lastOpenTime;

    /**
     * Boxed so it can hold null as well as true and false; getConsentGranted returns whichever of
     * the three it holds.
     */
    public Boolean consentGranted;
    public ArrayList eventList;
    public String packageName;
    public byte[] payloadBytes;

    /**
     * A null context or id fails at requireNonNull before any field is assigned, and the owner's
     * state must already be usable when the object is built.
     */
    public AppMetadata(MeasurementContext context, String id) {
        Objects.requireNonNull(context);
        owner = context;
        Objects.requireNonNull(id);
        appId = id;

        // The same null check and ensureReady call open every method below, so construction fails
        // the same way a later accessor would if the state is absent.
        MeasurementContext.checkNotNull(context.state);
        context.state.ensureReady();
    }

    /**
     * Getters run the guard too, so even a plain read needs owner.state to be present and ready.
     */
    public final String getAppName() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return appName;
    }

    public final void setLastAccessTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        // The non-short-circuit OR keeps an earlier true. For example, with changed false and
        // lastAccessTime 5, passing 5 leaves changed false and passing 6 makes it true. Setting 5
        // again afterwards does not clear it.
        changed = wasChanged | (lastAccessTime != value);
        lastAccessTime = value;
    }

    public final void setLastEventName(String value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        // Objects.equals treats two nulls as equal, so clearing an already-null name does not mark
        // the object changed.
        changed = wasChanged | !Objects.equals(lastEventName, value);
        lastEventName = value;
    }

    public final void setDebugMode(boolean value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        // For booleans the test is a plain inequality: setting true over false flips changed, and
        // setting false over false does not.
        changed = wasChanged | (debugMode != value);
        debugMode = value;
    }

    public final String getLastEventName() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return lastEventName;
    }

    public final void setLastOpenTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastOpenTime != value);
        lastOpenTime = value;
    }

    public final void setLastPauseTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastPauseTime != value);
        lastPauseTime = value;
    }

    public final void setLastRecordTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastRecordTime != value);
        lastRecordTime = value;
    }

    public final void setSessionStartTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (sessionStartTime != value);
        sessionStartTime = value;
    }

    public final void setLastSentTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastSentTime != value);
        lastSentTime = value;
    }

    public final String getPackageName() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return packageName;
    }

    public final void setFirstInstallTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (firstInstallTime != value);
        firstInstallTime = value;
    }

    public final void setAppName(String value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | !Objects.equals(appName, value);
        appName = value;
    }

    public final String getAppVersion() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return appVersion;
    }

    public final String getGoogleAppId() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return googleAppId;
    }

    public final void setLastEventTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastEventTime != value);
        lastEventTime = value;
    }

    /**
     * Returns the key held at call time and then clears it through setSessionKey. That marks the
     * object changed only if the key was non-null: a key "k" returns "k" and sets changed, while a
     * null key returns null and leaves changed as it was.
     */
    public final String consumeSessionKey() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        String key = sessionKey;
        setSessionKey(null);
        return key;
    }

    public final void setLastBatchTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastBatchTime != value);
        lastBatchTime = value;
    }

    public final void setCreationTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (creationTime != value);
        creationTime = value;
    }

    public final void setGoogleAppId(String value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        // Empty ids are stored as null
        String normalized = value;
        if (TextUtils.isEmpty(value)) {
            normalized = null;
        }

        boolean wasChanged = changed;
        // The comparison uses the normalised value, so passing "" while googleAppId is already
        // null leaves changed untouched.
        changed = wasChanged | !Objects.equals(googleAppId, normalized);
        googleAppId = normalized;
    }

    public final void setAppVersion(String value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | !Objects.equals(appVersion, value);
        appVersion = value;
    }

    public final void setDeliveryIndex(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (deliveryIndex != value);
        deliveryIndex = value;
    }

    public final void setMaxBatchSize(int value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (maxBatchSize != value);
        maxBatchSize = value;
    }

    /**
     * No setter for sampleRate appears in this class, so the value returned comes from direct
     * field assignment.
     */
    public final int getSampleRate() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return sampleRate;
    }

    public final void setLastBundleTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastBundleTime != value);
        lastBundleTime = value;
    }

    /**
     * Reports the sticky flag; reading it does not reset it.
     */
    public final boolean isChanged() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return changed;
    }

    public final void setSessionCount(int value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (sessionCount != value);
        sessionCount = value;
    }

    /**
     * Unlike the other setters, this one assigns only when the values differ, and then sets
     * changed to true outright rather than ORing it in.
     */
    public final void setEventList(List list) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        // ArrayList equality compares element by element. If a different list with the same
        // elements is passed, the stored reference is kept and changed is left alone.
        if (!Objects.equals(eventList, list)) {
            changed = true;
            ArrayList<Object> copy;
            if (list != null) {
                // The stored list is a new ArrayList built from the argument, so later edits to
                // the caller's list do not alter eventList.
                copy = new ArrayList<Object>(list);
            } else {
                copy = null;
            }

            eventList = copy;
        }
    }

    public final void setSessionKey(String value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | !Objects.equals(sessionKey, value);
        sessionKey = value;
    }

    public final void setLastRequestTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastRequestTime != value);
        lastRequestTime = value;
    }

    public final void setInstanceKey(String value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | !Objects.equals(instanceKey, value);
        instanceKey = value;
    }

    public final void setLastDeliveryTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastDeliveryTime != value);
        lastDeliveryTime = value;
    }

    public final void setBundleIndex(long value) {
        // This is the only setter that checks its argument, and it does so before the readiness
        // guard runs.
        Preconditions.checkArgument(value >= 0L);
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (bundleIndex != value);
        bundleIndex = value;
    }

    public final void setLastCloseTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastCloseTime != value);
        lastCloseTime = value;
    }

    public final void setLastSyncTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastSyncTime != value);
        lastSyncTime = value;
    }

    public final void setEventCount(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (eventCount != value);
        eventCount = value;
    }

    public final Boolean getConsentGranted() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return consentGranted;
    }

    public final void setUserId(String value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | !Objects.equals(userId, value);
        userId = value;
    }

    public final long getLastBatchTime() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return lastBatchTime;
    }

    public final long getLastSentTime() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return lastSentTime;
    }

    public final void setLastActiveTime(long value) {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        boolean wasChanged = changed;
        changed = wasChanged | (lastActiveTime != value);
        lastActiveTime = value;
    }

    /**
     * appId is final, yet the guard still runs, so this getter fails in the same way as the others
     * when the state is missing.
     */
    public final String getAppId() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return appId;
    }

    /**
     * No setter for enabled appears here, so changes to it never touch the changed flag.
     */
    public final boolean isEnabled() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return enabled;
    }

    public final String getPackageId() {
        MeasurementContext.checkNotNull(owner.state);
        owner.state.ensureReady();
        return packageId;
    }

    // Advances the bundle and delivery indices, resetting them when they exceed the int range
    public final void advanceIndices(long delta) {
        MeasurementContext context = owner;
        MeasurementLogs logs = context.logs;
        MeasurementContext.checkNotNull(context.state);
        context.state.ensureReady();
        // The sum is computed in long, so adding delta to an int-range index cannot overflow
        // before it is compared with Integer.MAX_VALUE.
        long nextBundleIndex = bundleIndex + delta;
        // The id is used only to label the overflow warnings.
        String id = appId;
        if (nextBundleIndex > Integer.MAX_VALUE) {
            // A null logs object throws here before either index is written, so a failed warning
            // leaves both counters as they were.
            Objects.requireNonNull(logs);
            logs.logger.warn("Bundle index overflow. appId",
                    MeasurementLogs.formatAppId(id));
            // After overflow the index restarts as though counting from -1. For example,
            // bundleIndex 2147483647 with delta 3 gives 2147483650, which is past the limit, so
            // the new value is -1 + 3 = 2.
            nextBundleIndex = -1L + delta;
        }

        // The delivery index always advances by exactly one, whatever delta is.
        long nextDeliveryIndex = deliveryIndex + 1L;
        if (nextDeliveryIndex > Integer.MAX_VALUE) {
            Objects.requireNonNull(logs);
            logs.logger.warn("Delivery index overflow. appId",
                    MeasurementLogs.formatAppId(id));
            // Wrapping resets it to zero: 2147483647 + 1 exceeds the limit and becomes 0.
            nextDeliveryIndex = 0L;
        }

        // The fields are written directly rather than through the setters, so changed is set
        // explicitly. Both indices are assigned only after both overflow checks have finished.
        changed = true;
        bundleIndex = nextBundleIndex;
        deliveryIndex = nextDeliveryIndex;
    }

}
