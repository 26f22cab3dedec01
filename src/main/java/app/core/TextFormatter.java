package app.core;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Fills a string resource's %1$s … placeholders with styled arguments. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static CharSequence formatString(Context context, int res, FormatArg... args) {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getText(res));
        for (int i = 0; i < args.length; i++) {
            String placeholder = "%" + (i + 1) + "$s";
            SpannableString value = new SpannableString(args[i].text);
            value.setSpan(new StyleSpan(args[i].style), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int at;
            while ((at = text.toString().indexOf(placeholder)) >= 0) {
                text.replace(at, at + placeholder.length(), value);
            }
        }
        return text;
    }
}
