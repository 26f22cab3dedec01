package app.core;

// Kotlin's mapCapacity under the name the dispatch lines call it by.
public final class MapCapacities {
    private MapCapacities() {}

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
