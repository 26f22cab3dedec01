/*
 * Value key for a package under one user. Equality and hashing cover both fields, so it can serve
 * as a key in hash maps and sets.
 */
package app.core;

/** A package of one user, the user given by its serial number. */
public final class PackageUserKey {
    public final String packageName;
    public final long userSerial;

    public PackageUserKey(String packageName, long userSerial) {
        this.packageName = packageName;
        this.userSerial = userSerial;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and other types. packageName must not be null, because equals
        // and hashCode both call methods on it.
        return o instanceof PackageUserKey && ((PackageUserKey) o).userSerial == userSerial
                && ((PackageUserKey) o).packageName.equals(packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + Long.hashCode(userSerial);
    }

    @Override
    public String toString() {
        // Prints as name#serial, for example pkg#10.
        return packageName + "#" + userSerial;
    }
}
