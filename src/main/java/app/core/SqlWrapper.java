package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

// A session over the launcher database.
public final class SqlWrapper implements Session {
    public final BaseDatabase database;

    public SqlWrapper(BaseDatabase database) {
        this.database = database;
    }

    // The backup row names the database it backs up.
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.content_text_view)).setText(database.getOpenHelper().getDatabaseName());
    }
}
