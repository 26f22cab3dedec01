package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;

/** Adds dialog rows that show a title and a value and copy the value to the clipboard when tapped. */
public final class CopyableRowBuilder {
    public final ClipboardManager clipboard;

    public CopyableRowBuilder(ClipboardManager clipboard) {
        this.clipboard = clipboard;
    }

    public static void addRow(DialogBuilder builder, CopyableRowBuilder rowBuilder, CharSequence title, Object value) {
        String text = String.valueOf(value);
        TextView row = new TextView(builder.context);
        row.setText(title + "\n" + text);
        row.setOnClickListener(v -> rowBuilder.clipboard.setPrimaryClip(ClipData.newPlainText(title, text)));
        builder.rows.addView(row);
    }
}
