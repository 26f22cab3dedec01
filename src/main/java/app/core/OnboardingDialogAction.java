/*
 * Turns one Action into one of several dialog setups or a usage survey. The behaviour depends on
 * the kind field, and the meaning of the enabled flag depends on kind. In kind 0 enabled goes into
 * the setting view. In kinds 1 to 3 it adds an extra row from DefaultLauncherExtras. In kind 4 it
 * includes the continue question. In the default branch it picks the fixed-location wording. Both
 * fields are final and set only in the constructors, so invoke() can be called repeatedly on one
 * instance with the same outcome per argument. Of the builder branches, only kind 0 calls show();
 * the others only configure the builder they receive.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Action whose invoke() casts its argument according to kind. Kinds 0 and any unlisted value expect
 * an AlertDialogBuilder, 1 to 3 a DialogBuilder, and 4 a Context. Any other argument type throws
 * ClassCastException. Dialog kinds return Unit.INSTANCE, while kind 4 returns the survey's questions.
 */
public final class OnboardingDialogAction implements Action {
    /**
     * For kind 0 it is handed to EnableSettingContent. For kinds 1 to 3 it adds one more row. For
     * kind 4 it keeps the continue question. For the default branch it means the location is
     * fixed.
     */
    public final boolean enabled;
    // Selects which dialog or survey invoke() builds.
    public final int kind;

    public OnboardingDialogAction(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    /**
     * Sets kind and enabled exactly as the two-argument constructor does.
     */
    public OnboardingDialogAction(boolean enabled, DefaultLauncherExtras defaultLauncherExtras, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object argument) {
        // The cast in each branch runs before any builder call, so a wrong argument type fails
        // before the builder is changed.
        switch (this.kind) {
            case 0:
                AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) argument;
                alertDialogBuilder.setTitle(alertDialogBuilder.context.getText(R.string.icon_assistant));
                // The enabled flag reaches the dialog only through the EnableSettingContent passed
                // alongside the layout.
                alertDialogBuilder.setView(R.layout.dialog_content_enable_setting, new EnableSettingContent(this.enabled));
                // Title and view are set first, then the dialog is shown.
                alertDialogBuilder.show();
                return Unit.INSTANCE;
            case 1:
                DialogBuilder dialogBuilder = (DialogBuilder) argument;
                // The header is turned on and the divider off before the title and rows are added.
                dialogBuilder.showHeader = true;
                dialogBuilder.showDivider = false;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.onboarding_select_as_default_dialog_title), null);
                DialogBuilder.setPaddings(dialogBuilder, R.dimen.material32, R.dimen.material24);
                // Two fixed rows, "what happens" and "switch back", each with a title, description
                // and icon, are added in that call order.
                DialogBuilder.addItem(dialogBuilder, new Object(), context.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), context.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), dialogBuilder.getIcon(R.drawable.ic_ip_act_home), null, false, 880);
                DialogBuilder.addItem(dialogBuilder, new Object(), context.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), context.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), dialogBuilder.getIcon(R.drawable.ic_ip_act_replay), null, false, 880);
                // When enabled, the optional row is added after the two fixed rows and before the
                // button, in call order.
                if (this.enabled) {
                    DefaultLauncherExtras.addOptionalRow(dialogBuilder);
                }
                // Kind 1 offers a "switch" button plus a "learn more" negative button.
                DialogBuilder.addButton(dialogBuilder, context.getText(R.string.button_switch), null, 6);
                dialogBuilder.setNegativeButton(context.getText(R.string.button_learn_more), null);
                return Unit.INSTANCE;
            // Kind 2 repeats kind 1 step for step, except that its button says "continue" and it
            // adds no negative button.
            case 2:
                DialogBuilder dialogBuilder2 = (DialogBuilder) argument;
                dialogBuilder2.showHeader = true;
                dialogBuilder2.showDivider = false;
                Context context2 = dialogBuilder2.context;
                dialogBuilder2.setTitle(context2.getText(R.string.onboarding_select_as_default_dialog_title), null);
                DialogBuilder.setPaddings(dialogBuilder2, R.dimen.material32, R.dimen.material24);
                DialogBuilder.addItem(dialogBuilder2, new Object(), context2.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), context2.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), dialogBuilder2.getIcon(R.drawable.ic_ip_act_home), null, false, 880);
                DialogBuilder.addItem(dialogBuilder2, new Object(), context2.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), context2.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), dialogBuilder2.getIcon(R.drawable.ic_ip_act_replay), null, false, 880);
                if (this.enabled) {
                    DefaultLauncherExtras.addOptionalRow(dialogBuilder2);
                }
                DialogBuilder.addButton(dialogBuilder2, context2.getText(R.string.button_continue), null, 6);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 leaves the header and divider flags and the paddings untouched.
                DialogBuilder dialogBuilder3 = (DialogBuilder) argument;
                Context context3 = dialogBuilder3.context;
                dialogBuilder3.setTitle(context3.getText(R.string.onboarding_select_as_default_dialog_title), null);
                // Each row passes its description string in the title slot with a null
                // description, and uses 884 where kinds 1 and 2 pass 880.
                DialogBuilder.addItem(dialogBuilder3, new Object(), context3.getText(R.string.set_default_launcher_dialog_try_as_new_home_description), null, dialogBuilder3.getIcon(R.drawable.ic_ip_act_home), null, false, 884);
                DialogBuilder.addItem(dialogBuilder3, new Object(), context3.getText(R.string.set_default_launcher_dialog_revert_back_description_v2), null, dialogBuilder3.getIcon(R.drawable.ic_ip_act_replay), null, false, 884);
                if (this.enabled) {
                    DefaultLauncherExtras.addOptionalRow(dialogBuilder3);
                }
                DialogBuilder.addButton(dialogBuilder3, context3.getText(R.string.button_switch), null, 6);
                dialogBuilder3.setNegativeButton(context3.getText(R.string.button_i_am_unsure), null);
                return Unit.INSTANCE;
            case 4:
                Context surveyContext = (Context) argument;
                // The array always has five slots, and slot order is question order. Slot 3 is
                // null unless enabled, and the returned list leaves it out.
                SurveyQuestion[] questions = new SurveyQuestion[5];
                // The response-type locals declared here are reused when building the second
                // question's options.
                SurveyQuestionType usageBreakerAwareness = SurveyQuestionType.USAGE_BREAKER_AWARENESS;
                CharSequence awarenessTitle = surveyContext.getText(R.string.wi_survey_usage_breaker_awareness_title);
                SurveyResponseType notAtAll = SurveyResponseType.NOT_AT_ALL;
                // The first question offers six graded options, from "not at all" up to
                // "extremely", all built with the same trailing 0 and 12.
                SurveyOption surveyOption = new SurveyOption(notAtAll, surveyContext.getText(R.string.wi_survey_usage_breaker_option_not_at_all), 0, 12);
                SurveyResponseType slightly = SurveyResponseType.SLIGHTLY;
                SurveyOption surveyOption2 = new SurveyOption(slightly, surveyContext.getText(R.string.wi_survey_usage_breaker_option_slightly), 0, 12);
                SurveyResponseType somewhat = SurveyResponseType.SOMEWHAT;
                SurveyOption surveyOption3 = new SurveyOption(somewhat, surveyContext.getText(R.string.wi_survey_usage_breaker_option_somewhat), 0, 12);
                SurveyResponseType moderately = SurveyResponseType.MODERATELY;
                SurveyOption surveyOption4 = new SurveyOption(moderately, surveyContext.getText(R.string.wi_survey_usage_breaker_option_moderately), 0, 12);
                SurveyResponseType very = SurveyResponseType.VERY;
                SurveyOption surveyOption5 = new SurveyOption(very, surveyContext.getText(R.string.wi_survey_usage_breaker_option_very), 0, 12);
                SurveyResponseType extremely = SurveyResponseType.EXTREMELY;
                // The second, fourth and fifth arguments are null, so this question has no prompt
                // text.
                SurveyQuestion surveyQuestion = new SurveyQuestion(usageBreakerAwareness, null, awarenessTitle, null, null,
                        Arrays.asList(new SurveyOption[]{surveyOption, surveyOption2, surveyOption3, surveyOption4, surveyOption5, new SurveyOption(extremely, surveyContext.getText(R.string.wi_survey_usage_breaker_option_extremely), 0, 12)}), 954);
                SurveyQuestionType usageBreakerReduceUnwanted = SurveyQuestionType.USAGE_BREAKER_REDUCE_UNWANTED;
                // The second question has the same six response types and labels as the first but
                // builds new option objects instead of sharing the first list.
                SurveyQuestion surveyQuestion2 = new SurveyQuestion(usageBreakerReduceUnwanted,
                        null,
                        surveyContext.getText(R.string.wi_survey_usage_breaker_reduce_unwanted_phone_use_title),
                        null,
                        null,
                        Arrays.asList(new SurveyOption[]{new SurveyOption(notAtAll, surveyContext.getText(R.string.wi_survey_usage_breaker_option_not_at_all), 0, 12), new SurveyOption(slightly, surveyContext.getText(R.string.wi_survey_usage_breaker_option_slightly), 0, 12), new SurveyOption(somewhat, surveyContext.getText(R.string.wi_survey_usage_breaker_option_somewhat), 0, 12), new SurveyOption(moderately, surveyContext.getText(R.string.wi_survey_usage_breaker_option_moderately), 0, 12), new SurveyOption(very, surveyContext.getText(R.string.wi_survey_usage_breaker_option_very), 0, 12), new SurveyOption(extremely, surveyContext.getText(R.string.wi_survey_usage_breaker_option_extremely), 0, 12)}), 954);
                SurveyQuestionType usageBreakerPhoneUsageAfter = SurveyQuestionType.USAGE_BREAKER_PHONE_USAGE_AFTER;
                // Unlike the graded scale, this question offers three options: more mindful, no
                // change and more frustrating.
                SurveyQuestion surveyQuestion3 = new SurveyQuestion(usageBreakerPhoneUsageAfter,
                        null,
                        surveyContext.getText(R.string.wi_survey_usage_breaker_phone_usage_after_title),
                        null,
                        null,
                        Arrays.asList(new SurveyOption[]{new SurveyOption(SurveyResponseType.MORE_MINDFUL, surveyContext.getText(R.string.wi_survey_usage_breaker_phone_usage_option_more_mindful), 0, 12), new SurveyOption(SurveyResponseType.NO_CHANGE, surveyContext.getText(R.string.wi_survey_usage_breaker_phone_usage_option_no_change), 0, 12), new SurveyOption(SurveyResponseType.MORE_FRUSTRATING, surveyContext.getText(R.string.wi_survey_usage_breaker_phone_usage_option_more_frustrating), 0, 12)}),
                        954);
                SurveyQuestionType usageBreakerContinue = SurveyQuestionType.USAGE_BREAKER_CONTINUE;
                // This question is always built, even when enabled is false and the array slot is
                // left null.
                SurveyQuestion surveyQuestion4 = new SurveyQuestion(usageBreakerContinue, null, surveyContext.getText(R.string.wi_survey_usage_breaker_continue_title), null, null, Arrays.asList(new SurveyOption[]{new SurveyOption(SurveyResponseType.YES, surveyContext.getText(R.string.survey_yes_no_question_option_yes), 0, 12), new SurveyOption(SurveyResponseType.MAYBE, surveyContext.getText(R.string.survey_yes_no_question_option_maybe), 0, 12), new SurveyOption(SurveyResponseType.NO, surveyContext.getText(R.string.survey_yes_no_question_option_no), 0, 12)}), 954);
                questions[0] = surveyQuestion;
                questions[1] = surveyQuestion2;
                questions[2] = surveyQuestion3;
                // The "continue" question is only asked when enabled.
                questions[3] = this.enabled ? surveyQuestion4 : null;
                // Only this question passes a prompt, the multi-select one, and it ends with 42
                // where the others pass 954. For example, with enabled false the returned list
                // holds four questions and this one ends up at index 3; with enabled true it holds
                // five and this one is at index 4.
                questions[4] = new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_IMPROVEMENTS,
                        null,
                        surveyContext.getText(R.string.wi_survey_usage_breaker_change_title),
                        null,
                        surveyContext.getText(R.string.survey_multiselect_question_prompt),
                        Arrays.asList(new SurveyOption[]{new SurveyOption(SurveyResponseType.NEED_CLARITY, surveyContext.getText(R.string.wi_survey_usage_breaker_change_option_need_clarity), 0, 12),
                                new SurveyOption(SurveyResponseType.WANT_FEEDBACK, surveyContext.getText(R.string.wi_survey_usage_breaker_change_option_want_feedback), 0, 12),
                                new SurveyOption(SurveyResponseType.MORE_INTRUSIVE, surveyContext.getText(R.string.wi_survey_usage_breaker_change_option_more_intrusive), 0, 12),
                                new SurveyOption(SurveyResponseType.LESS_INTRUSIVE, surveyContext.getText(R.string.wi_survey_usage_breaker_change_option_less_intrusive), 0, 12),
                                new SurveyOption(SurveyResponseType.MORE_CONTROL, surveyContext.getText(R.string.wi_survey_usage_breaker_change_option_more_control), 0, 12)}),
                        42);
                // The created survey is returned to the caller instead of Unit.INSTANCE.
                return CollectionsKt.listOfNotNull(questions);
            default:
                // Reached for every kind outside 0 to 4, negative values included.
                AlertDialogBuilder locationDialog = (AlertDialogBuilder) argument;
                boolean fixedLocation = this.enabled;
                // When enabled, the "fixed" title is used; otherwise the plain location title.
                CharSequence title = locationDialog.context.getText(fixedLocation ? R.string.weather_location_fixed : R.string.weather_location);
                locationDialog.setTitle(title);
                // The tag is set to the fixed string "WEATHER_LOCATION".
                locationDialog.tag = "WEATHER_LOCATION";
                // The message always starts with the fixed-location text. Only when enabled is
                // false are a newline and the notice appended, giving "fixed message", newline,
                // "notice".
                SpannableStringBuilder message = new SpannableStringBuilder();
                message.append(locationDialog.context.getText(R.string.weather_location_fixed_message));
                if (!fixedLocation) {
                    message.append('\n');
                    message.append(locationDialog.context.getText(R.string.weather_location_notice));
                }
                AlertDialogBuilder.setMessage(locationDialog, message, 6);
                // Offers an okay button and a button to choose the location manually; this branch
                // does not call show().
                AlertDialogBuilder.setPositiveButton(locationDialog, locationDialog.context.getText(R.string.button_okay), null, false, false, null, 62);
                AlertDialogBuilder.setNegativeButton(locationDialog, locationDialog.context.getText(R.string.weather_location_fixed_choose_manually), null, 6);
                return Unit.INSTANCE;
        }
    }
}
