package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Collects a sheet dialog's parts from an Action: title, description, rows, choices and buttons.
 * The static methods are shaped as Kotlin calls with defaults: the last argument is the mask of
 * the parameters left at their defaults.
 */
public final class DialogBuilder {
    public final Context context;
    public CharSequence title;
    public Drawable titleIcon;
    // Illustration above the title, and whether the sheet is shown as a tip.
    public int iconRes;
    public boolean showTip;
    // Whether the illustration shows.
    public boolean showIcon;
    // Which flow opened the dialog.
    public String sourceTag;
    public CharSequence description;
    // Shown as a footnote under the items rather than under the title.
    public boolean descriptionBelow;
    public final List<Item> items = new ArrayList<>();
    public CharSequence buttonText;
    public Action buttonAction;
    // The button beside it: the first of two primary buttons, or the footer's remove button.
    public CharSequence neutralText;
    public Action neutralAction;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;
    // Set once the invite sheet has been built.
    public boolean inviteShown;
    // The sheet's switch: its key, state, and what its click and change run.
    public Object toggleKey;
    public boolean toggled;
    public Action toggleClick;
    public Action toggleChange;
    // whether a touch outside the sheet closes it
    public boolean dismissable = true;
    // Called with a switch row's key and new checked state, or a picked choice's key and true.
    public Function2 toggleListener;
    // Whether the sheet's rows take input.
    public boolean enabled = true;
    // A video above the rows, shown as its still until it plays.
    public android.net.Uri videoUri;
    public Drawable videoStill;
    // The rows that row builders add, shown under the description.
    public final LinearLayout rows;
    // The title as a large header in place of the title bar, and a line under that header.
    public boolean showHeader;
    public boolean showDivider = true;

    public DialogBuilder(Context context) {
        this.context = context;
        this.rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
    }

    /** A row of the sheet; a choice is one the user picks, handed back by its key. */
    public static final class Item {
        public final Object key;
        public final CharSequence title;
        public final CharSequence description;
        public final Drawable icon;
        public final boolean choice;
        // Set for a switch row: its checked state; for a choice row: whether it is the selected one.
        public Boolean checked;
        // Run with the row's view when the row is clicked; null for a row without action.
        public Action action;
        public Sentiment sentiment;
        // Set for a switch row: called with the row's key and its new checked state.
        public Function2 onCheckedChange;

        Item(Object key, CharSequence title, CharSequence description, Drawable icon, boolean choice) {
            this.key = key;
            this.title = title;
            this.description = description;
            this.icon = icon;
            this.choice = choice;
        }
    }

    public void setTitle(CharSequence title, Drawable icon) {
        this.title = title;
        this.titleIcon = icon;
    }

    public Drawable getIcon(int res) {
        return context.getDrawable(res);
    }

    public void setToggle(Function2 listener, Object key, boolean checked, Action onClick, Action onChange) {
        this.toggleListener = listener;
        this.toggleKey = key;
        this.toggled = checked;
        this.toggleClick = onClick;
        this.toggleChange = onChange;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    // Space around the rows, from dimension resources.
    public static void setPaddings(DialogBuilder builder, int horizontalRes, int verticalRes) {
        int horizontal = builder.context.getResources().getDimensionPixelSize(horizontalRes);
        int vertical = builder.context.getResources().getDimensionPixelSize(verticalRes);
        builder.rows.setPadding(horizontal, vertical, horizontal, vertical);
    }

    public static void setMessage(DialogBuilder builder, CharSequence text, boolean below, int defaults) {
        builder.description = text;
        builder.descriptionBelow = below;
    }

    // An option row: its icon, the action its click runs and whether it is the selected one; the
    // callers leave the trailing view, the disabled flag and the badge at defaults, and the sheet
    // draws every icon in one style.
    public static void addItem(DialogBuilder builder, Object key, CharSequence title, CharSequence description,
            Drawable icon, Action onClick, Object trailing, boolean selected, boolean disabled, Object style,
            Object badge, int defaults) {
        Item item = new Item(key, title, description, icon, true);
        item.action = onClick;
        item.checked = selected;
        builder.items.add(item);
    }

    // An information row: icon, title and description; the callers leave the rest at defaults.
    // An Action in the trailing slot runs when the row is clicked.
    public static void addItem(DialogBuilder builder, Object key, CharSequence title, CharSequence description,
            Drawable icon, Object trailing, boolean selected, int defaults) {
        Item item = new Item(key, title, description, icon, false);
        item.action = trailing instanceof Action ? (Action) trailing : null;
        builder.items.add(item);
    }

    // A row that runs its action when clicked.
    public static void addItem(DialogBuilder builder, Object key, CharSequence title, CharSequence description,
            Drawable icon, Action action, int defaults) {
        Item item = new Item(key, title, description, icon, false);
        item.action = action;
        builder.items.add(item);
    }

    // A row with a sentiment (its tint); the callers leave its other options at defaults.
    public static void addDetailedItem(DialogBuilder builder, int style, Object key, CharSequence title,
            CharSequence description, Drawable icon, Sentiment sentiment, Action action, Object trailing,
            boolean selected, boolean enabled, boolean checked, Object badge, Object tag, int defaults) {
        Item item = new Item(key, title, description, icon, false);
        item.sentiment = sentiment;
        item.action = action;
        builder.items.add(item);
    }

    // A row's description text; the callers leave its link at default.
    public static CharSequence buildDescription(DialogBuilder builder, CharSequence text, Object link, int defaults) {
        return text;
    }

    // A choice row, as addItem's option row; the callers leave its trailing and selection options at defaults.
    public static void addButton(DialogBuilder builder, Object key, CharSequence title, CharSequence description,
            Drawable icon, Object onClick, Object trailing, boolean selected, boolean disabled, Object badge,
            Object tag, int defaults) {
        addItem(builder, key, title, description, icon, (Action) onClick, trailing, selected, disabled, null, badge, defaults);
    }

    public static void addAction(DialogBuilder builder, Object key, CharSequence title, CharSequence description,
            Drawable icon, Object onClick, int defaults) {
        addButton(builder, key, title, description, icon, onClick, null, false, false, null, null, defaults);
    }

    // A switch row; the callers leave its icon and click at defaults.
    public static void addSwitch(DialogBuilder builder, Object key, CharSequence title, CharSequence description,
            Drawable icon, Object onClick, boolean checked, int defaults) {
        Item item = new Item(key, title, description, icon, false);
        item.checked = checked;
        builder.items.add(item);
    }

    public static void setImage(DialogBuilder builder, android.net.Uri video, Drawable still) {
        builder.videoUri = video;
        builder.videoStill = still;
    }

    // The primary button; a second one moves the first beside it (the app-usage sheet's Contact, then Copy).
    public static void addButton(DialogBuilder builder, CharSequence text, Action action, int defaults) {
        builder.neutralText = builder.buttonText;
        builder.neutralAction = builder.buttonAction;
        builder.buttonText = text;
        builder.buttonAction = action;
    }

    // A text row (a header is one too), shown in order among the other rows.
    public static void addText(DialogBuilder builder, CharSequence text, boolean selectable, int defaults) {
        builder.items.add(new Item(null, text, null, null, false));
    }

    public static void addHeader(DialogBuilder builder, CharSequence text) {
        builder.items.add(new Item(null, text, null, null, false));
    }

    // Drops the buttons set so far.
    public void clearActions() {
        buttonText = null;
        buttonAction = null;
        neutralText = null;
        neutralAction = null;
        negativeText = null;
        negativeListener = null;
    }

    public static void show(DialogBuilder builder) {
        builder.create().show();
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (showHeader) {
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.VERTICAL);
            TextView headerText = new TextView(context);
            headerText.setTextAppearance(android.R.style.TextAppearance_Large);
            headerText.setText(title);
            headerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, titleIcon, null, null);
            header.addView(headerText);
            if (showDivider) {
                View divider = new View(context);
                divider.setBackgroundColor(0x1F000000);
                header.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            }
            builder.setCustomTitle(header);
        } else {
            builder.setTitle(title).setIcon(titleIcon);
        }
        AlertDialog dialog = builder
                .setMessage(descriptionBelow ? null : description)
                .setView(rows)
                .setPositiveButton(buttonText, click(buttonAction))
                .setNeutralButton(neutralText, click(neutralAction))
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(cancelable)
                .create();
        // Dialog turns cancelable on with a touch-outside close, so it is set only where cancelling is allowed
        if (cancelable) {
            dialog.setCanceledOnTouchOutside(dismissable);
        }
        if (descriptionLink != null) {
            row(new TextView(context), context.getText(R.string.button_learn_more))
                    .setOnClickListener(new OpenUrlAction(descriptionLink, 0)::invoke);
        }
        int iconSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        for (Item item : items) {
            // a choice shows whether it is the selected one, a switch row its state
            TextView row = row(item.choice ? new RadioButton(context) : item.checked != null ? new Switch(context)
                    : new TextView(context), item.description == null ? item.title : TextUtils.concat(item.title, "\n", item.description));
            if (item.icon != null) {
                item.icon.setBounds(0, 0, iconSize, iconSize);
            }
            row.setCompoundDrawablesRelative(item.icon, null, null, null);
            row.setTag(item);
            if (row instanceof CompoundButton) {
                ((CompoundButton) row).setChecked(item.checked);
            }
            if (item.choice) {
                row.setOnClickListener(v -> pick(item, v));
            } else if (item.checked != null) {
                ((Switch) row).setOnCheckedChangeListener((v, checked) -> {
                    item.checked = checked;
                    (item.onCheckedChange != null ? item.onCheckedChange : toggleListener).invoke(item.key, checked);
                });
            } else if (item.action != null) {
                // the row's action leads away from the sheet
                row.setOnClickListener(v -> {
                    item.action.invoke(v);
                    dialog.dismiss();
                });
            } else {
                // a text's links (the invite's terms) open when tapped
                row.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        if (descriptionBelow) {
            row(new TextView(context), description);
        }
        if (toggleChange != null && rows.findViewWithTag(toggleKey) == null) {
            Switch toggle = new Switch(context);
            toggle.setTag(toggleKey);
            toggle.setChecked(toggled);
            toggle.setOnClickListener(v -> toggleClick.invoke(this));
            toggle.setOnCheckedChangeListener((v, checked) -> {
                toggled = checked;
                toggleChange.invoke(checked);
                if (toggleListener != null) {
                    toggleListener.invoke(toggleKey, checked);
                }
            });
            rows.addView(toggle);
        }
        return dialog;
    }

    private TextView row(TextView row, CharSequence text) {
        row.setText(text);
        rows.addView(row);
        return row;
    }

    // A picked choice becomes the selected one of its section (the choices keyed by one type), then its click runs.
    private void pick(Item picked, View view) {
        for (Item item : items) {
            if (item.choice && item.key.getClass() == picked.key.getClass()) {
                item.checked = item == picked;
            }
        }
        if (picked.action != null) {
            picked.action.invoke(view);
        } else if (toggleListener != null) {
            // a choice without a click of its own is reported to the sheet's listener (the shape picker's)
            toggleListener.invoke(picked.key, true);
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof RadioButton) {
                ((RadioButton) rows.getChildAt(i)).setChecked(((Item) rows.getChildAt(i).getTag()).checked);
            }
        }
    }

    private DialogInterface.OnClickListener click(Action action) {
        return (d, which) -> {
            if (action != null) {
                action.invoke(this);
            }
        };
    }

    // A spinner shows until the content is ready; an expanded sheet opens at full height.
    public boolean isLoading;
    public boolean expanded;
    // The sheet is as tall as its content.
    public boolean wrapContent;
    // A "learn more" link under the description.
    public String descriptionLink;

    /** A setup sheet's footer: its Continue button, and a remove button when a rule exists. */
    public static final class Footer {
        public final ContinueState state;
        public final Function1 navigation;
        public final boolean canRemove;
        public final Action onRemove;
        public final Action onContinue;

        Footer(ContinueState state, Function1 navigation, boolean canRemove, Action onRemove, Action onContinue) {
            this.state = state;
            this.navigation = navigation;
            this.canRemove = canRemove;
            this.onRemove = onRemove;
            this.onContinue = onContinue;
        }
    }

    public void addDescriptionWithLink(CharSequence text, String url) {
        this.description = text;
        this.descriptionLink = url;
    }

    // The footer's Continue is the primary button; where a rule exists, its remove button stands beside it.
    public static void addFooter(DialogBuilder builder, Footer footer, int defaults) {
        if (footer != null) {
            addButton(builder, footer.canRemove ? builder.context.getText(R.string.button_remove) : null, footer.onRemove, 0);
            addButton(builder, builder.context.getText(R.string.button_continue), footer.onContinue, 0);
        }
    }

    public void addFooter(ContinueState state, Function1 navigation, boolean canRemove, Action onRemove, Action onContinue) {
        addFooter(this, new Footer(state, navigation, canRemove, onRemove, onContinue), 0);
    }
}
