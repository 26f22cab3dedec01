/*
 * Adapts a list for RecyclerView. Each position gets a bare TextView built in code and filled with
 * String.valueOf of its item, so a null item shows as "null".
 */
package app.core;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Shows each item of a list by its name, one line an item. */
public final class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<?> items;

    public TextListAdapter(List<?> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view. No layout or view
        // type is involved.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the list, so changes to it appear only after the adapter
        // is notified.
        return items.size();
    }
}
