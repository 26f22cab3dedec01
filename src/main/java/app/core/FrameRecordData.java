/*
 * Holds one thread's crash-report record: its name, an importance value and its frames, all fixed
 * at construction.
 */
package app.core;

import java.util.List;

public final class FrameRecordData extends FrameRecord {
    public final String name;
    public final int importance;
    public final List frames;

    public FrameRecordData(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
