/*
 * Gives many numbered actions one shared Action entry point. A caller fixes the id when building
 * an instance and later hands invoke the one argument that id expects. Dialog branches fill in the
 * builder they are given. Branches 2, 12, 13 and 16 read a value off their argument. Branch 6
 * builds and returns a survey question. Branches 14 and 15 run a delete on a database connection,
 * and branches 23 to 28 add haptic primitives to a vibration builder. The final id is the only
 * state, so an instance behaves the same on every call.
 */
package app.core;

import android.content.Context;
import android.os.VibrationEffect;
import android.text.SpannableStringBuilder;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Runs one of several small callbacks (dialog setup, survey creation, database cleanup,
 * vibration composition), chosen by {@link #actionId}.
 */
public final class StatelessActionDispatcher implements Action {
    /**
     * Set once in the constructor and never changed, so an instance always runs the same branch,
     * whatever it is given.
     */
    public final int actionId;

    /**
     * The id is not range-checked: 0 to 28 select their own branches, and any other value,
     * negative ones included, falls to the location-selection dialog in the default branch.
     */
    public StatelessActionDispatcher(int actionId) {
        this.actionId = actionId;
    }

    /**
     * Each branch casts arg to the one type it expects. Passing an argument that does not match
     * the id throws ClassCastException. A null argument fails with NullPointerException at the
     * first field or method access.
     */
    @Override
    public final Object invoke(Object arg) {
        // Every throwable a branch raises, including the ClassCastException from a mismatched
        // argument, goes through sneakyThrow. Callers therefore see the original exception type
        // and instance, not a wrapper.
        try {
            switch (this.actionId) {
                // Deep-link check result: a title plus a fixed message, with no buttons added
                // here.
                case 0: {
                    AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                    dialog.setTitle(dialog.context.getText(R.string.deep_links_check_title));
                    // The message is the literal text "UserState is null", not a string resource,
                    // so it is not translated.
                    AlertDialogBuilder.setMessage(dialog, "UserState is null", 6);
                    // Dialog-building branches return Unit.INSTANCE as a fixed marker value,
                    // not a result computed from the dialog.
                    return Unit.INSTANCE;
                }
                // A bare "Success" title with an okay button. The title is a literal string,
                // unlike the other titles here, which come from resources.
                case 1: {
                    AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                    dialog.setTitle("Success");
                    // The trailing number is passed the same way in every setPositiveButton call
                    // in this class. Copy it unchanged when adding a branch of this shape.
                    AlertDialogBuilder.setPositiveButton(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Unwraps the holder's value and returns it as the result, unlike the dialog
                    // branches.
                    return ((ValueHolder) arg).value;
                }
                case 3: {
                    // The argument must be a ColorItem, and it is read through its LauncherItem
                    // type. For a label "Clock" and sub id 2, the result is "Clock (2)".
                    LauncherItem item = (ColorItem) arg;
                    return item.getLabel() + " (" + item.getSubId() + ")";
                }
                case 4: {
                    Context context = (Context) arg;
                    // Returns a drawable rather than Unit. The music category icon is tinted with
                    // the theme's onBackgroundColor, resolved from the given context.
                    return ImageUtils.tintDrawable(context.getDrawable(R.drawable.ic_ip_cat_music), ImageUtils.resolveColor(context, R.attr.onBackgroundColor, null, 6));
                }
                case 5: {
                    // Survey onboarding tip: an icon and tip flag, two explanatory items, then an
                    // accept button and a decline button.
                    DialogBuilder dialog = (DialogBuilder) arg;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.wi_survey_onboarding_tip_message), null);
                    dialog.iconRes = R.drawable.ic_ip_act_sapling;
                    dialog.showTip = true;
                    // Each item gets its own new Object as its first argument, so the two items
                    // never share that value.
                    DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.wi_survey_onboarding_dialog_opinion_title), context.getText(R.string.wi_survey_onboarding_dialog_opinion_description), dialog.getIcon(R.drawable.ic_ip_cat_text_messaging), null, false, 880);
                    DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.wi_survey_onboarding_dialog_surveys_title), context.getText(R.string.wi_survey_onboarding_dialog_surveys_description), dialog.getIcon(R.drawable.ic_ip_act_survey), null, false, 880);
                    DialogBuilder.addButton(dialog, context.getText(R.string.button_count_me_in), null, 6);
                    dialog.setNegativeButton(context.getText(R.string.button_no_thanks), null);
                    return Unit.INSTANCE;
                }
                case 6: {
                    Context context = (Context) arg;
                    // Returns the built question, not Unit. The six options run in order from very
                    // dissatisfied to very satisfied. Only the two end options carry a
                    // description. The middle four use the shorter SurveyOption form with a
                    // trailing 4.
                    return new SurveyQuestion(SurveyQuestionType.PHONE_SATISFACTION, null, context.getText(R.string.wi_survey_phone_satisfaction_title), null, null, Arrays.asList(new SurveyOption[]{
                            new SurveyOption(SurveyResponseType.VERY_DISSATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied), context.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description), R.drawable.ic_ip_act_sentiment_very_dissatisfied),
                            new SurveyOption(SurveyResponseType.DISSATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied), R.drawable.ic_ip_act_sentiment_dissatisfied, 4),
                            new SurveyOption(SurveyResponseType.SLIGHTLY_DISSATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied), R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4),
                            new SurveyOption(SurveyResponseType.SLIGHTLY_SATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied), R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4),
                            new SurveyOption(SurveyResponseType.SATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_satisfied), R.drawable.ic_ip_act_sentiment_satisfied, 4),
                            new SurveyOption(SurveyResponseType.VERY_SATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied), context.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description), R.drawable.ic_ip_act_sentiment_very_satisfied)
                    }), 954);
                }
                case 7: {
                    AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                    Context context = dialog.context;
                    // The message is built from two string resources by
                    // PreferenceFactory.formatMessage, which is also given the dialog. The only
                    // button is okay.
                    AlertDialogBuilder.setMessage(dialog, PreferenceFactory.formatMessage(context, R.string.wi_survey_unwanted_overall_app_use_prompt, dialog, R.string.dialog_weather_location_no_results), 6);
                    AlertDialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 8: {
                    AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                    Context context = dialog.context;
                    // Opt-out confirmation: the formatted message, a confirm button, and a
                    // separate close button added after it.
                    AlertDialogBuilder.setMessage(dialog, PreferenceFactory.formatMessage(context, R.string.wi_survey_stop_receiving_surveys_title, dialog, R.string.wi_survey_stop_receiving_surveys_message), 6);
                    AlertDialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_confirm), null, false, false, null, 62);
                    AlertDialogBuilder.addCloseButton(dialog);
                    return Unit.INSTANCE;
                }
                case 9: {
                    DialogBuilder dialog = (DialogBuilder) arg;
                    Context context = dialog.context;
                    // Discovery survey: six answer buttons, a decline button, and a closing
                    // message with a heart icon.
                    dialog.setTitle(context.getText(R.string.dc_survey_how_did_you_discovery_title), null);
                    // The first argument of each answer button is a fixed string key, distinct per
                    // answer. Renaming one changes what that answer is identified by.
                    DialogBuilder.addButton(dialog, "PersonalRecommendation", context.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation), null, null, null, null, false, false, null, null, 1020);
                    DialogBuilder.addButton(dialog, "Advertisement", context.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement), null, null, null, null, false, false, null, null, 1020);
                    // Only this answer passes a description text. Its trailing number also differs
                    // from the other five answers' 1020, so keep the two together when editing
                    // this call.
                    DialogBuilder.addButton(dialog, "GooglePlayStore", context.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store), context.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description), null, null, null, false, false, null, null, 1016);
                    DialogBuilder.addButton(dialog, "SocialMedia", context.getText(R.string.dc_survey_how_did_you_discovery_option_social_media), null, null, null, null, false, false, null, null, 1020);
                    DialogBuilder.addButton(dialog, "TechNews", context.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news), null, null, null, null, false, false, null, null, 1020);
                    DialogBuilder.addButton(dialog, "IDoNotRemember", context.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember), null, null, null, null, false, false, null, null, 1020);
                    dialog.setNegativeButton(context.getText(R.string.survey_answer_decline), null);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // The text is trimmed first, so exactly one separator stands between the
                    // sentence and the icon.
                    spannableStringBuilder.append(StringsKt.trim(context.getText(R.string.survey_participation_improves_niagara_launcher)));
                    // U+202F is a narrow no-break space. It keeps the heart icon on the same line
                    // as the last word instead of letting it wrap alone.
                    spannableStringBuilder.append('\u202f');
                    // SpanUtils adds a placeholder character carrying the image span, so the icon
                    // is drawn where that character sits.
                    SpanUtils.appendSpan(spannableStringBuilder, new CenteredImageSpan(context.getDrawable(R.drawable.ic_ip_act_heart), 1.8f, true));
                    DialogBuilder.setMessage(dialog, spannableStringBuilder, true, 12);
                    return Unit.INSTANCE;
                }
                case 10: {
                    AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                    Context context = dialog.context;
                    // The title joins the usage breaker name and the enabled state text through
                    // the concatenation_space resource. A timer icon and an okay button follow.
                    dialog.setTitle(AppUtils.getStringWithDefaults(context, R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null, 24));
                    AlertDialogBuilder.setIcon(dialog, R.drawable.ic_ip_act_timer, 2);
                    AlertDialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 11: {
                    AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                    // The title is set before formatWithButton runs, so the failure detail is
                    // added on top of an existing title.
                    dialog.setTitle(dialog.context.getText(R.string.download_anycon_categories_failed_title));
                    Context context = dialog.context;
                    // formatWithButton sets the failure detail as the message and gives the
                    // positive button's text.
                    AlertDialogBuilder.setPositiveButton(dialog, PreferenceFactory.formatWithButton(context, R.string.download_anycon_categories_failed_niagara_button_message, dialog, 6, R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                // Holder unwrapping like case 2, but for an ObjectHolder.
                case 12: {
                    return ((ObjectHolder) arg).value;
                }
                case 13: {
                    // Returns the holder's id. Like the other holder branches, this gives a value
                    // rather than Unit.
                    return ((IdHolder) arg).id;
                }
                case 14: {
                    SupportSQLiteDatabase db = (SupportSQLiteDatabase) arg;
                    // Removes only the Feed rows whose type equals the bound value 3. Other types
                    // stay, unlike case 15.
                    SupportSQLiteStatement statement = db.compileStatement("DELETE FROM Feed WHERE type = (?)");
                    try {
                        // The value is bound as a parameter, not written into the SQL, so the one
                        // compiled statement matches type 3 only.
                        statement.bindLong(1, 3L);
                        statement.execute();
                        return Unit.INSTANCE;
                    } finally {
                        // The finally closes the statement even when execute throws. On success,
                        // Unit is returned only after the close has run.
                        statement.close();
                    }
                }
                case 15: {
                    SupportSQLiteDatabase db = (SupportSQLiteDatabase) arg;
                    // With no WHERE clause, every Feed row is deleted, whatever its type.
                    SupportSQLiteStatement statement = db.compileStatement("DELETE FROM Feed");
                    try {
                        statement.execute();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    // Returns the item's private-space hidden flag, boxed as a Boolean.
                    return ((ColorItem) arg).isHiddenInPrivateSpace();
                }
                case 17: {
                    AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                    Context context = dialog.context;
                    // Restore success: the message combines the success text with the restart
                    // hint.
                    AlertDialogBuilder.setMessage(dialog, PreferenceFactory.formatMessage(context, R.string.backup_restore_successful, dialog, R.string.restart_launcher_to_apply_changes), 6);
                    AlertDialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                    // Touching outside does not close this dialog, so the user has to press okay
                    // to see the restart hint through.
                    dialog.dismissOnTouchOutside = false;
                    return Unit.INSTANCE;
                }
                case 18: {
                    AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                    dialog.setTitle(dialog.context.getText(R.string.create_backup_loading_dialog_title));
                    // Turns the dialog into a loading state. This branch and case 21 are the only
                    // ones that call show() themselves, and both set the outside-touch flag after
                    // that call.
                    AlertDialogBuilder.setLoading(dialog);
                    dialog.show();
                    dialog.dismissOnTouchOutside = false;
                    return Unit.INSTANCE;
                }
                case 19: {
                    DialogBuilder dialog = (DialogBuilder) arg;
                    Context context = dialog.context;
                    // Explains what a backup leaves out: wallpapers and shortcuts, each shown as
                    // an item with an icon.
                    dialog.setTitle(context.getText(R.string.backup_create_and_restore_dialog_item_not_included_title), null);
                    // Tags the dialog "BACKUP", the same value case 20 stores in tag.
                    dialog.sourceTag = "BACKUP";
                    DialogBuilder.setMessage(dialog, context.getText(R.string.backup_not_included_dialog_description), false, 14);
                    // The wallpaper description takes the user themes title as its formatting
                    // argument, so the text names that settings screen.
                    DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.backup_not_included_dialog_wallpapers_title), TextFormatter.formatString(context, R.string.backup_not_included_dialog_wallpapers_description_v2, new FormatArg[]{new FormatArg(3, context.getString(R.string.pref_user_themes_title))}), dialog.getIcon(R.drawable.ic_ip_act_wallpaper), null, false, 880);
                    DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.category_shortcuts), context.getText(R.string.backup_not_included_dialog_shortcuts_description), dialog.getIcon(R.drawable.ic_ip_act_link_diagonal), null, false, 880);
                    // Learn more runs a ButtonAction built with 3 and 2, and go back is the
                    // negative button.
                    DialogBuilder.addButton(dialog, context.getText(R.string.button_learn_more), new ButtonAction(3, 2, null), 2);
                    dialog.setNegativeButton(context.getText(R.string.button_go_back), null);
                    return Unit.INSTANCE;
                }
                case 20: {
                    AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.backup_restore_failed));
                    // This is the tag field, not the sourceTag field that case 19 sets, although
                    // both get "BACKUP".
                    dialog.tag = "BACKUP";
                    // The invalid-file cause becomes the message through formatWithButton, the
                    // same pattern as case 11.
                    AlertDialogBuilder.setPositiveButton(dialog, PreferenceFactory.formatWithButton(context, R.string.backup_restore_failed_cause_invalid_file, dialog, 6, R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 21: {
                    AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                    // The same loading flow as case 18, with the restore title instead of the
                    // create title.
                    dialog.setTitle(dialog.context.getText(R.string.restore_backup_loading_dialog_title));
                    AlertDialogBuilder.setLoading(dialog);
                    dialog.show();
                    dialog.dismissOnTouchOutside = false;
                    return Unit.INSTANCE;
                }
                case 22: {
                    ((Configurable) arg).enabled = true;
                    return Unit.INSTANCE;
                }
                case 23: {
                    VibrationBuilder builder = (VibrationBuilder) arg;
                    VibrationConstants.Companion.getClass();
                    // A single low tick at scale 0.25. The trailing argument is 0 here, as it is
                    // for the first primitive in every vibration branch.
                    builder.addPrimitive(0.25f, VibrationEffect.Composition.PRIMITIVE_LOW_TICK, 0);
                    return Unit.INSTANCE;
                }
                case 24: {
                    VibrationBuilder builder = (VibrationBuilder) arg;
                    VibrationConstants.Companion.getClass();
                    // A single spin at scale 0.2. Case 27 is the same spin at half that scale,
                    // 0.1.
                    builder.addPrimitive(0.2f, VibrationEffect.Composition.PRIMITIVE_SPIN, 0);
                    return Unit.INSTANCE;
                }
                case 25: {
                    VibrationBuilder builder = (VibrationBuilder) arg;
                    VibrationConstants.Companion.getClass();
                    builder.addPrimitive(0.3f, VibrationEffect.Composition.PRIMITIVE_TICK, 0);
                    return Unit.INSTANCE;
                }
                case 26: {
                    VibrationBuilder builder = (VibrationBuilder) arg;
                    VibrationConstants.Companion.getClass();
                    // Two primitives in order: a slow rise, then a thud. Both use scale 0.2, and
                    // the thud's trailing argument is 10 where the rise has 0.
                    builder.addPrimitive(0.2f, VibrationEffect.Composition.PRIMITIVE_SLOW_RISE, 0);
                    builder.addPrimitive(0.2f, VibrationEffect.Composition.PRIMITIVE_THUD, 10);
                    return Unit.INSTANCE;
                }
                case 27: {
                    VibrationBuilder builder = (VibrationBuilder) arg;
                    VibrationConstants.Companion.getClass();
                    // The lightest single spin in this class, at scale 0.1.
                    builder.addPrimitive(0.1f, VibrationEffect.Composition.PRIMITIVE_SPIN, 0);
                    return Unit.INSTANCE;
                }
                case 28: {
                    VibrationBuilder builder = (VibrationBuilder) arg;
                    VibrationConstants.Companion.getClass();
                    // Two equal spins at scale 0.1. The second has a trailing argument of 500
                    // where the first has 0, so it is the same pattern as case 27 repeated.
                    builder.addPrimitive(0.1f, VibrationEffect.Composition.PRIMITIVE_SPIN, 0);
                    builder.addPrimitive(0.1f, VibrationEffect.Composition.PRIMITIVE_SPIN, 500);
                    return Unit.INSTANCE;
                }
                default: {
                    // Reached by every id outside 0 to 28. It asks where to place something,
                    // offering two buttons keyed by ScreenLocation.HOME and ScreenLocation.ALL.
                    DialogBuilder dialog = (DialogBuilder) arg;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.pop_up_location_selection_title), null);
                    DialogBuilder.setMessage(dialog, context.getText(R.string.pop_up_location_selection_prompt), false, 14);
                    DialogBuilder.addButton(dialog, ScreenLocation.HOME, context.getText(R.string.pop_up_location_selection_favorites), null, dialog.getIcon(R.drawable.ic_ip_act_star), null, null, false, false, null, null, 1012);
                    DialogBuilder.addButton(dialog, ScreenLocation.ALL, context.getText(R.string.pop_up_location_selection_all_apps), null, dialog.getIcon(R.drawable.ic_ip_act_alphabet), null, null, false, false, null, null, 1012);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable error) {
            // The cast inside sneakyThrow does nothing at runtime, so the caught throwable itself
            // is thrown again with its stack trace unchanged.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable unchanged, checked exceptions included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and does nothing at runtime, so the original throwable is thrown
        // as is. The RuntimeException return type exists only so a caller can write "throw
        // sneakyThrow(error)" and the compiler treats that path as ending.
        throw (T) thrown;
    }
}
