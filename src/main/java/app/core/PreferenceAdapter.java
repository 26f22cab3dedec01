/*
 * Flattens a settings screen into RecyclerView rows and binds each to a plain title-and-summary
 * view. Rows are listed once, at construction, by walking the screen depth-first and putting every
 * expandable sub-screen's rows right after its own title row. Clicking a non-expandable sub-screen
 * adds a new navigator for it to the container; other rows run their onClick handler.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one settings screen. An expandable sub-screen shows its rows inline under its
 * title; any other sub-screen is one row that opens it.
 */
public final class PreferenceAdapter extends RecyclerView.Adapter<PreferenceAdapter.Row> {
    public final ScreenNavigator navigator;
    public final ScreenContainer container;
    public final List<PreferenceItem> rows = new ArrayList<>();

    public PreferenceAdapter(ScreenNavigator navigator, ScreenContainer container) {
        this.navigator = navigator;
        this.container = container;
        // The rows are listed only here, so the adapter shows the screen's items as they are at
        // construction.
        addRows(navigator.screen.items);
    }

    private void addRows(List<PreferenceItem> items) {
        for (PreferenceItem item : items) {
            rows.add(item);
            // Nested expandable screens recurse too, so a title row is followed by all of its
            // inline rows before the next sibling.
            if (item instanceof PreferenceScreen && ((PreferenceScreen) item).expandable) {
                addRows(((PreferenceScreen) item).items);
            }
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are built in code with no layout file, and every row uses the same view type.
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(layout);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        PreferenceItem item = rows.get(position);
        // A resource id of 0 means none, so the plain text is used instead.
        row.title.setText(item.titleRes != 0 ? row.itemView.getContext().getText(item.titleRes) : item.title);
        CharSequence summary = item.summaryRes != 0 ? row.itemView.getContext().getText(item.summaryRes) : item.summary;
        row.summary.setText(summary);
        // A row without a summary hides that view, so the title is not followed by an empty line.
        row.summary.setVisibility(summary == null ? View.GONE : View.VISIBLE);
        row.itemView.setOnClickListener(view -> {
            if (item instanceof PreferenceScreen && !((PreferenceScreen) item).expandable) {
                // The new navigator is given the root and this navigator as its parent, with the
                // opened screen as its own.
                container.add(new ScreenNavigator(navigator.root, (PreferenceScreen) item, navigator, 0));
            } else if (item.onClick != null) {
                item.onClick.accept(new PreferenceClick(view));
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView summary;

        public Row(LinearLayout layout) {
            super(layout);
            title = new TextView(layout.getContext());
            summary = new TextView(layout.getContext());
            layout.addView(title);
            layout.addView(summary);
        }
    }
}
