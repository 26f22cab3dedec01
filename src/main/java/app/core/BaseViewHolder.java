package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's holder: the list binds a model to it and tells it when the row is recycled. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ItemModel model);

    public abstract void recycle();
}
