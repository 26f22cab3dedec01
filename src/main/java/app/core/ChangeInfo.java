/*
 * Mutable record of one view-holder change animation: the old and new holders and the start and
 * end positions, with a readable toString for logging.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    public final String toString() {
        StringBuilder sb = new StringBuilder("ChangeInfo{oldHolder=");
        sb.append(this.oldHolder);
        sb.append(", newHolder=");
        sb.append(this.newHolder);
        sb.append(", fromX=");
        sb.append(this.fromX);
        sb.append(", fromY=");
        sb.append(this.fromY);
        sb.append(", toX=");
        sb.append(this.toX);
        sb.append(", toY=");
        // The final field and closing brace are passed to PreferenceFactory.appendAndToString,
        // which produces the returned string.
        return PreferenceFactory.appendAndToString(sb, this.toY, '}');
    }
}
