package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Binds an expandable header card: icon and header, then the card fades in; the expand button
 * shows only when there is content, and shows or hides it.
 */
public final class HeaderBinder implements Function2<Object, Continuation<? super Unit>, Object> {
    public final HeaderCard card;
    public final ImageView iconView;
    public final ViewGroup wrapper;
    public final TextView headerView;
    public final TextView contentView;
    public final View expandButton;

    public HeaderBinder(HeaderCard card, ImageView iconView, ViewGroup wrapper, DialogOwner owner, TextView headerView,
            TextView contentView, View expandButton, Continuation completion) {
        this.card = card;
        this.iconView = iconView;
        this.wrapper = wrapper;
        this.headerView = headerView;
        this.contentView = contentView;
        this.expandButton = expandButton;
    }

    /**
     * Runs on the caller's thread without suspending, and touches the views directly, so it needs
     * the views' thread.
     */
    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        iconView.setImageDrawable(card.icon);
        headerView.setText(card.header);
        // Content is set even when empty, so the content view never keeps text from an earlier
        // bind.
        contentView.setText(card.content);
        // With null or empty content, the expand button's visibility and listener are left as they
        // were.
        if (card.content != null && card.content.length() > 0) {
            expandButton.setVisibility(View.VISIBLE);
            // Each click flips the content between GONE and VISIBLE. If the content view starts in
            // neither state, the first click shows it.
            expandButton.setOnClickListener(v -> contentView.setVisibility(
                    contentView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        }
        // Runs after the texts and icon are set, so the card appears with its content in place.
        wrapper.animate().alpha(1f);
        return Unit.INSTANCE;
    }
}
