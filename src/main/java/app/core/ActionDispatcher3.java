package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.Arrays;

import kotlin.text.StringsKt;

/**
 * Runs one of several small callbacks (dialog setup, survey creation, database cleanup,
 * vibration composition), chosen by {@link #actionId}.
 */
public final class ActionDispatcher3 implements Action {
    /**
     * Fixed at construction and never range-checked. Ids 0 to 28 pick a branch below; any other
     * value, negatives included, falls through to the location-selection dialog in the default
     * branch.
     */
    public final int actionId;

    public ActionDispatcher3(int actionId) {
        this.actionId = actionId;
    }

    /**
     * Each branch casts obj to the one type it expects. Passing an argument that does not match
     * the id throws ClassCastException. A null argument fails with NullPointerException at the
     * first field or method access.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every throwable, checked or not, leaves this method unchanged through sneakyThrow, so
        // callers see the original exception type rather than a wrapper.
        try {
            switch (this.actionId) {
                case 0: {
                    AlertDialogBuilder createAndShowAlertDialog = (AlertDialogBuilder) obj;
                    createAndShowAlertDialog.setTitle(createAndShowAlertDialog.context.getText(R.string.deep_links_check_title));
                    AlertDialogBuilder.setMessage(createAndShowAlertDialog, "UserState is null", 6);
                    // Dialog-building branches return EventType.invoke as a fixed marker value,
                    // not a result computed from the dialog.
                    return EventType.invoke;
                }
                case 1: {
                    AlertDialogBuilder createAndShowAlertDialog2 = (AlertDialogBuilder) obj;
                    createAndShowAlertDialog2.setTitle("Success");
                    AlertDialogBuilder.setPositiveButton(createAndShowAlertDialog2, createAndShowAlertDialog2.context.getText(R.string.button_okay), null, false, false, null, 62);
                    return EventType.invoke;
                }
                case 2: {
                    // Cases 2, 12 and 13 only read a field from the argument and return it.
                    return ((ValueHolder) obj).value;
                }
                case 3: {
                    LauncherItem resolveAutoInstall = (ColorItem) obj;
                    // The result has the form label + " (" + subId + ")"; a label "Music" with
                    // subId 2 gives "Music (2)".
                    return resolveAutoInstall.getLabel() + " (" + resolveAutoInstall.getSubId() + ")";
                }
                case 4: {
                    Context context = (Context) obj;
                    // The music category icon is tinted with the theme's onBackgroundColor
                    // attribute resolved from the given context.
                    return ImageUtils.tintDrawable(context.getDrawable(R.drawable.ic_ip_cat_music), ImageUtils.resolveColor(context, R.attr.onBackgroundColor, null, 6));
                }
                case 5: {
                    DialogBuilder createAndShowDialog2 = (DialogBuilder) obj;
                    Context context2 = createAndShowDialog2.context;
                    createAndShowDialog2.setTitle(context2.getText(R.string.wi_survey_onboarding_tip_message), null);
                    createAndShowDialog2.iconRes = R.drawable.ic_ip_act_sapling;
                    createAndShowDialog2.showTip = true;
                    DialogBuilder.addItem(createAndShowDialog2, new Object(), context2.getText(R.string.wi_survey_onboarding_dialog_opinion_title), context2.getText(R.string.wi_survey_onboarding_dialog_opinion_description), createAndShowDialog2.getIcon(R.drawable.ic_ip_cat_text_messaging), null, false, 880);
                    DialogBuilder.addItem(createAndShowDialog2, new Object(), context2.getText(R.string.wi_survey_onboarding_dialog_surveys_title), context2.getText(R.string.wi_survey_onboarding_dialog_surveys_description), createAndShowDialog2.getIcon(R.drawable.ic_ip_act_survey), null, false, 880);
                    DialogBuilder.addButton(createAndShowDialog2, context2.getText(R.string.button_count_me_in), null, 6);
                    createAndShowDialog2.setNegativeButton(context2.getText(R.string.button_no_thanks), null);
                    return EventType.invoke;
                }
                case 6: {
                    Context createWiPhoneSatisfactionSurveyQuestion = (Context) obj;
                    // Six options run from very dissatisfied to very satisfied. Only the two
                    // extremes carry a description string; the four middle ones pass just a title
                    // and icon.
                    return new SurveyQuestion(SurveyQuestionType.PHONE_SATISFACTION, null, createWiPhoneSatisfactionSurveyQuestion.getText(R.string.wi_survey_phone_satisfaction_title), null, null, Arrays.asList(new SurveyOption[]{
                            new SurveyOption(SurveyResponseType.VERY_DISSATISFIED, createWiPhoneSatisfactionSurveyQuestion.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied), createWiPhoneSatisfactionSurveyQuestion.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description), R.drawable.ic_ip_act_sentiment_very_dissatisfied),
                            new SurveyOption(SurveyResponseType.DISSATISFIED, createWiPhoneSatisfactionSurveyQuestion.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied), R.drawable.ic_ip_act_sentiment_dissatisfied, 4),
                            new SurveyOption(SurveyResponseType.SLIGHTLY_DISSATISFIED, createWiPhoneSatisfactionSurveyQuestion.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied), R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4),
                            new SurveyOption(SurveyResponseType.SLIGHTLY_SATISFIED, createWiPhoneSatisfactionSurveyQuestion.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied), R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4),
                            new SurveyOption(SurveyResponseType.SATISFIED, createWiPhoneSatisfactionSurveyQuestion.getText(R.string.wi_survey_phone_satisfaction_option_satisfied), R.drawable.ic_ip_act_sentiment_satisfied, 4),
                            new SurveyOption(SurveyResponseType.VERY_SATISFIED, createWiPhoneSatisfactionSurveyQuestion.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied), createWiPhoneSatisfactionSurveyQuestion.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description), R.drawable.ic_ip_act_sentiment_very_satisfied)
                    }), 954);
                }
                case 7: {
                    AlertDialogBuilder createAndShowAlertDialog3 = (AlertDialogBuilder) obj;
                    Context context3 = createAndShowAlertDialog3.context;
                    AlertDialogBuilder.setMessage(createAndShowAlertDialog3, PreferenceFactory.formatMessage(context3, R.string.wi_survey_unwanted_overall_app_use_prompt, createAndShowAlertDialog3, R.string.dialog_weather_location_no_results), 6);
                    AlertDialogBuilder.setPositiveButton(createAndShowAlertDialog3, context3.getText(R.string.button_okay), null, false, false, null, 62);
                    return EventType.invoke;
                }
                case 8: {
                    AlertDialogBuilder createAndShowAlertDialog4 = (AlertDialogBuilder) obj;
                    Context context4 = createAndShowAlertDialog4.context;
                    AlertDialogBuilder.setMessage(createAndShowAlertDialog4, PreferenceFactory.formatMessage(context4, R.string.wi_survey_stop_receiving_surveys_title, createAndShowAlertDialog4, R.string.wi_survey_stop_receiving_surveys_message), 6);
                    AlertDialogBuilder.setPositiveButton(createAndShowAlertDialog4, context4.getText(R.string.button_confirm), null, false, false, null, 62);
                    AlertDialogBuilder.addCloseButton(createAndShowAlertDialog4);
                    return EventType.invoke;
                }
                case 9: {
                    DialogBuilder createAndShowDialog = (DialogBuilder) obj;
                    Context context5 = createAndShowDialog.context;
                    createAndShowDialog.setTitle(context5.getText(R.string.dc_survey_how_did_you_discovery_title), null);
                    // The choices are keyed by these string literals rather than by resource ids,
                    // so a key stays the same when the displayed text changes.
                    DialogBuilder.addButton(createAndShowDialog, "PersonalRecommendation", context5.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation), null, null, null, null, false, false, null, null, 1020);
                    DialogBuilder.addButton(createAndShowDialog, "Advertisement", context5.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement), null, null, null, null, false, false, null, null, 1020);
                    // This is the only discovery choice given a description line.
                    DialogBuilder.addButton(createAndShowDialog, "GooglePlayStore", context5.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store), context5.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description), null, null, null, false, false, null, null, 1016);
                    DialogBuilder.addButton(createAndShowDialog, "SocialMedia", context5.getText(R.string.dc_survey_how_did_you_discovery_option_social_media), null, null, null, null, false, false, null, null, 1020);
                    DialogBuilder.addButton(createAndShowDialog, "TechNews", context5.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news), null, null, null, null, false, false, null, null, 1020);
                    DialogBuilder.addButton(createAndShowDialog, "IDoNotRemember", context5.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember), null, null, null, null, false, false, null, null, 1020);
                    createAndShowDialog.setNegativeButton(context5.getText(R.string.survey_answer_decline), null);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(StringsKt.trim(context5.getText(R.string.survey_participation_improves_niagara_launcher)));
                    // A narrow no-break space separates the text from the heart icon span added
                    // next, so a line break cannot fall between them.
                    spannableStringBuilder.append('\u202f');
                    SpanUtils.appendSpan(spannableStringBuilder, new CenteredImageSpan(context5.getDrawable(R.drawable.ic_ip_act_heart), 1.8f, true));
                    DialogBuilder.setMessage(createAndShowDialog, spannableStringBuilder, true, 12);
                    return EventType.invoke;
                }
                case 10: {
                    AlertDialogBuilder createAndShowAlertDialog5 = (AlertDialogBuilder) obj;
                    Context context6 = createAndShowAlertDialog5.context;
                    // The title is assembled from the usage-breaker and enabled strings through
                    // the concatenation_space resource.
                    createAndShowAlertDialog5.setTitle(AppUtils.getStringWithDefaults(context6, R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null, 24));
                    AlertDialogBuilder.setIcon(createAndShowAlertDialog5, R.drawable.ic_ip_act_timer, 2);
                    AlertDialogBuilder.setPositiveButton(createAndShowAlertDialog5, context6.getText(R.string.button_okay), null, false, false, null, 62);
                    return EventType.invoke;
                }
                case 11: {
                    AlertDialogBuilder createAndShowAlertDialog6 = (AlertDialogBuilder) obj;
                    createAndShowAlertDialog6.setTitle(createAndShowAlertDialog6.context.getText(R.string.download_anycon_categories_failed_title));
                    Context context7 = createAndShowAlertDialog6.context;
                    // formatWithButton sets the failure detail as the message and gives the
                    // positive button's text.
                    AlertDialogBuilder.setPositiveButton(createAndShowAlertDialog6, PreferenceFactory.formatWithButton(context7, R.string.download_anycon_categories_failed_niagara_button_message, createAndShowAlertDialog6, 6, R.string.button_okay), null, false, false, null, 62);
                    return EventType.invoke;
                }
                case 12: {
                    return ((ObjectHolder) obj).value;
                }
                case 13: {
                    return ((IdHolder) obj).id;
                }
                case 14: {
                    SupportSQLiteDatabase execute = (SupportSQLiteDatabase) obj;
                    // Removes only the Feed rows whose type equals the bound value, unlike case
                    // 15, which empties the table.
                    SupportSQLiteStatement prepare = execute.compileStatement("DELETE FROM Feed WHERE type = (?)");
                    try {
                        // SQLite parameter indices start at 1, so index 1 is the single "?" in the
                        // statement.
                        prepare.bindLong(1, 3L);
                        prepare.execute();
                        return EventType.invoke;
                    } finally {
                        prepare.close();
                    }
                }
                case 15: {
                    SupportSQLiteDatabase execute2 = (SupportSQLiteDatabase) obj;
                    // Deletes every Feed row with no condition.
                    SupportSQLiteStatement prepare2 = execute2.compileStatement("DELETE FROM Feed");
                    try {
                        prepare2.execute();
                        return EventType.invoke;
                    } finally {
                        prepare2.close();
                    }
                }
                case 16: {
                    // The boolean result is boxed to Boolean because invoke returns Object.
                    return ((ColorItem) obj).isHiddenInPrivateSpace();
                }
                case 17: {
                    AlertDialogBuilder createAndShowAlertDialog7 = (AlertDialogBuilder) obj;
                    Context context8 = createAndShowAlertDialog7.context;
                    AlertDialogBuilder.setMessage(createAndShowAlertDialog7, PreferenceFactory.formatMessage(context8, R.string.backup_restore_successful, createAndShowAlertDialog7, R.string.restart_launcher_to_apply_changes), 6);
                    AlertDialogBuilder.setPositiveButton(createAndShowAlertDialog7, context8.getText(R.string.button_okay), null, false, false, null, 62);
                    // The flag is cleared after the message and button are set, so this dialog is
                    // configured not to close on an outside touch.
                    createAndShowAlertDialog7.dismissOnTouchOutside = false;
                    return EventType.invoke;
                }
                case 18: {
                    AlertDialogBuilder createAndShowAlertDialog8 = (AlertDialogBuilder) obj;
                    createAndShowAlertDialog8.setTitle(createAndShowAlertDialog8.context.getText(R.string.create_backup_loading_dialog_title));
                    // Builds a loading dialog for backup creation and shows it from inside this
                    // callback instead of leaving that to the caller. Touch-outside dismissal is
                    // then turned off.
                    AlertDialogBuilder.setLoading(createAndShowAlertDialog8);
                    createAndShowAlertDialog8.show();
                    createAndShowAlertDialog8.dismissOnTouchOutside = false;
                    return EventType.invoke;
                }
                case 19: {
                    DialogBuilder createAndShowDialog3 = (DialogBuilder) obj;
                    Context context9 = createAndShowDialog3.context;
                    createAndShowDialog3.setTitle(context9.getText(R.string.backup_create_and_restore_dialog_item_not_included_title), null);
                    // Tags this dialog as belonging to the backup flow; case 20 uses the same tag.
                    createAndShowDialog3.sourceTag = "BACKUP";
                    DialogBuilder.setMessage(createAndShowDialog3, context9.getText(R.string.backup_not_included_dialog_description), false, 14);
                    // The wallpaper description is formatted with the user-themes preference title
                    // as its argument.
                    DialogBuilder.addItem(createAndShowDialog3, new Object(), context9.getText(R.string.backup_not_included_dialog_wallpapers_title), TextFormatter.formatString(context9, R.string.backup_not_included_dialog_wallpapers_description_v2, new FormatArg[]{new FormatArg(3, context9.getString(R.string.pref_user_themes_title))}), createAndShowDialog3.getIcon(R.drawable.ic_ip_act_wallpaper), null, false, 880);
                    DialogBuilder.addItem(createAndShowDialog3, new Object(), context9.getText(R.string.category_shortcuts), context9.getText(R.string.backup_not_included_dialog_shortcuts_description), createAndShowDialog3.getIcon(R.drawable.ic_ip_act_link_diagonal), null, false, 880);
                    // Unlike the other dialogs here, this button carries an action object instead
                    // of null.
                    DialogBuilder.addButton(createAndShowDialog3, context9.getText(R.string.button_learn_more), new ButtonAction(3, 2, null), 2);
                    createAndShowDialog3.setNegativeButton(context9.getText(R.string.button_go_back), null);
                    return EventType.invoke;
                }
                case 20: {
                    AlertDialogBuilder createAndShowAlertDialog9 = (AlertDialogBuilder) obj;
                    Context context10 = createAndShowAlertDialog9.context;
                    createAndShowAlertDialog9.setTitle(context10.getText(R.string.backup_restore_failed));
                    createAndShowAlertDialog9.tag = "BACKUP";
                    // The invalid-file cause becomes the message through formatWithButton, the
                    // same pattern as case 11.
                    AlertDialogBuilder.setPositiveButton(createAndShowAlertDialog9, PreferenceFactory.formatWithButton(context10, R.string.backup_restore_failed_cause_invalid_file, createAndShowAlertDialog9, 6, R.string.button_okay), null, false, false, null, 62);
                    return EventType.invoke;
                }
                case 21: {
                    AlertDialogBuilder createAndShowAlertDialog10 = (AlertDialogBuilder) obj;
                    createAndShowAlertDialog10.setTitle(createAndShowAlertDialog10.context.getText(R.string.restore_backup_loading_dialog_title));
                    AlertDialogBuilder.setLoading(createAndShowAlertDialog10);
                    // Same sequence as the backup-creation loading dialog in case 18, with the
                    // restore title.
                    createAndShowAlertDialog10.show();
                    createAndShowAlertDialog10.dismissOnTouchOutside = false;
                    return EventType.invoke;
                }
                case 22: {
                    ((Configurable) obj).enabled = true;
                    return EventType.invoke;
                }
                case 23: {
                    // Cases 23 to 28 each append one or two vibration primitives to the given
                    // builder and build nothing else.
                    VibrationBuilder compose = (VibrationBuilder) obj;
                    VibrationConstants.Companion.getClass();
                    compose.addPrimitive(0.25f, 8, 0);
                    return EventType.invoke;
                }
                case 24: {
                    VibrationBuilder compose2 = (VibrationBuilder) obj;
                    VibrationConstants.Companion.getClass();
                    compose2.addPrimitive(0.2f, 3, 0);
                    return EventType.invoke;
                }
                case 25: {
                    VibrationBuilder compose3 = (VibrationBuilder) obj;
                    VibrationConstants.Companion.getClass();
                    compose3.addPrimitive(0.3f, 7, 0);
                    return EventType.invoke;
                }
                case 26: {
                    VibrationBuilder compose4 = (VibrationBuilder) obj;
                    VibrationConstants.Companion.getClass();
                    compose4.addPrimitive(0.2f, 5, 0);
                    // The second primitive differs from the first in both its type argument and
                    // its last argument, 10 here against 0.
                    compose4.addPrimitive(0.2f, 2, 10);
                    return EventType.invoke;
                }
                case 27: {
                    VibrationBuilder compose5 = (VibrationBuilder) obj;
                    VibrationConstants.Companion.getClass();
                    compose5.addPrimitive(0.1f, 3, 0);
                    return EventType.invoke;
                }
                case 28: {
                    VibrationBuilder compose6 = (VibrationBuilder) obj;
                    VibrationConstants.Companion.getClass();
                    compose6.addPrimitive(0.1f, 3, 0);
                    // Two identical primitives; only the last argument differs, 500 against 0.
                    compose6.addPrimitive(0.1f, 3, 500);
                    return EventType.invoke;
                }
                default: {
                    DialogBuilder createAndShowDialog4 = (DialogBuilder) obj;
                    Context context11 = createAndShowDialog4.context;
                    createAndShowDialog4.setTitle(context11.getText(R.string.pop_up_location_selection_title), null);
                    DialogBuilder.setMessage(createAndShowDialog4, context11.getText(R.string.pop_up_location_selection_prompt), false, 14);
                    // The choice keys are ScreenLocation values, HOME and ALL, not strings.
                    DialogBuilder.addButton(createAndShowDialog4, ScreenLocation.HOME, context11.getText(R.string.pop_up_location_selection_favorites), null, createAndShowDialog4.getIcon(R.drawable.ic_ip_act_star), null, null, false, false, null, null, 1012);
                    DialogBuilder.addButton(createAndShowDialog4, ScreenLocation.ALL, context11.getText(R.string.pop_up_location_selection_all_apps), null, createAndShowDialog4.getIcon(R.drawable.ic_ip_act_alphabet), null, null, false, false, null, null, 1012);
                    return EventType.invoke;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged, checked exceptions included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and does nothing at runtime, so the original throwable is thrown
        // as is. The RuntimeException return type exists only so a caller can write "throw
        // sneakyThrow(th)" and the compiler treats that path as ending.
        throw (T) thrown;
    }
}
