/*
 * Lists three conditions work can wait for: an unmetered network, an idle device and a charging
 * device.
 */
package app.core;

public enum WorkConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING,
}
