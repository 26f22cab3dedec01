/*
 * Binds a list row in one of three modes fixed by whichever constructor built the holder: each
 * constructor looks up the header, secondary and icon views and sets variant, and bind casts the
 * model to that mode's item type before filling the views. Two constructors register an action on
 * the row view. Only rows built with a ClickRegistry force their icon visible and clear their
 * animation on recycle.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public class ItemViewHolder extends BaseViewHolder {

    // Selects how items are bound: 0 text item, 1 icon item, 2 link item.
    public final int variant;
    public final TextView headerView;
    public final TextView contentView;
    public final ImageView iconView;

    public ItemViewHolder(ViewBinder viewBinder, View itemView) {
        super(itemView);
        this.variant = 0;

        this.headerView = itemView.findViewById(R.id.header_text_view);
        // Only this mode reads content_text_view into contentView; the other two modes take
        // secondary_text_view.
        this.contentView = itemView.findViewById(R.id.content_text_view);
        this.iconView = itemView.findViewById(R.id.icon_image_view);

        viewBinder.register(this, itemView, new ItemAction(4));
    }

    public ItemViewHolder(ClickRegistry clickRegistry, View itemView) {
        super(itemView);
        this.variant = 1;

        this.iconView = itemView.findViewById(R.id.icon_image_view);
        this.headerView = itemView.findViewById(R.id.header_text_view);
        this.contentView = itemView.findViewById(R.id.secondary_text_view);

        // Besides this holder and the row view, the action itself is given the registry and this
        // holder.
        clickRegistry.register(this, itemView, new HolderItemAction(4, clickRegistry, this));

        // The icon view is looked up, not required, so it is forced visible only when the layout
        // has one.
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
    }

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.variant = 2;
        this.headerView = itemView.findViewById(R.id.header_text_view);
        this.contentView = itemView.findViewById(R.id.secondary_text_view);
        this.iconView = itemView.findViewById(R.id.icon_image_view);
    }

    @Override
    public void bind(ItemModel model) {
        TextView headerView = this.headerView;
        TextView contentView = this.contentView;
        ImageView iconView = this.iconView;

        // Each case casts the model to its own item type, so a model of another type throws
        // ClassCastException; variant 2 falls to default.
        switch (variant) {
            case 0: {
                TextItem item = (TextItem) model;
                boolean empty = TextUtils.isEmpty(item.text);
                // GONE removes an empty header from the layout; text is set only when present, so
                // a hidden header keeps its earlier text.
                headerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (!empty) {
                    headerView.setText(item.text);
                }

                // The secondary line is optional in this mode and is hidden when the subtitle is
                // null or empty.
                if (contentView != null) {
                    boolean secondaryEmpty = TextUtils.isEmpty(item.subtitle);
                    contentView.setVisibility(secondaryEmpty ? View.GONE : View.VISIBLE);
                    if (!secondaryEmpty) {
                        contentView.setText(item.subtitle);
                    }
                }

                iconView.setImageDrawable(item.icon);
                return;
            }
            case 1:
                bindWithIcon((IconItem) model);
                return;
            default: {
                LinkTextItem item = (LinkTextItem) model;
                // Header text is set without any emptiness check or visibility change.
                headerView.setText(item.text);

                boolean empty = TextUtils.isEmpty(item.linkText);
                contentView.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (!empty) {
                    // The movement method lets link spans react to taps, and SPANNABLE keeps
                    // linkText's spans in the view's text.
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    contentView.setText(item.linkText, TextView.BufferType.SPANNABLE);
                }

                iconView.setImageDrawable(item.icon);
                return;
            }
        }
    }

    @Override
    public void recycle() {
        if (variant == 1) {
            itemView.clearAnimation();
        }
    }

    public void bindWithIcon(IconItem item) {
        if (iconView != null) {
            // The resolved source is cast to Drawable and wrapped in AlphaDrawable with 0.6666667;
            // a null result clears the image.
            Drawable iconDrawable = (Drawable) item.iconSource.resolve(this.itemView.getContext());
            this.iconView.setImageDrawable(iconDrawable != null ? new AlphaDrawable(iconDrawable, 0.6666667F) : null);
        }

        if (headerView != null) {
            headerView.setText(item.title);
        }

        if (contentView != null) {
            boolean emptySubtitle = TextUtils.isEmpty(item.subtitle);
            contentView.setVisibility(emptySubtitle ? View.GONE : View.VISIBLE);
            if (!emptySubtitle) {
                contentView.setText(item.subtitle);
            }
        }
    }
}
