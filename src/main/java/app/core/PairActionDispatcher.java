/*
 * Runs one of many small actions, picked by kind, with two captured values and the argument it is
 * invoked with. Most kinds build a dialog on the AlertDialogBuilder or DialogBuilder passed in:
 * titles, items, buttons and spans, with follow-up actions that receive the captured values. Other
 * kinds run a write or query on a SupportSQLiteDatabase connection, handle a click on a View, or,
 * in kind 8, read and resync a list through the database. Most branches return Unit. Kind 22
 * returns a FontScale or null, kind 26 returns an insert id, and the default branch returns
 * whatever IntentHandler.handle gives. Any throwable is rethrown unchanged.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PairActionDispatcher implements Action {
   /**
    * Selects the branch of invoke. Kinds 0 to 28 each have their own case, and any other value
    * falls to the default branch, which treats first as an Intent.
    */
   public final int kind;

   /**
    * Its type depends on kind. Each branch casts first and second to its own types, so building
    * the dispatcher with the wrong pair only fails when invoke runs, with a ClassCastException.
    */
   public final Object first;

   public final Object second;

   public PairActionDispatcher(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Builds kind 2. The stored order is the reverse of the argument order: first holds the
    * collector and second holds the session, which is how case 2 reads them.
    */
   public PairActionDispatcher(IconPackSession session, ColorCollector collector) {
      this.kind = 2;
      this.second = session;
      this.first = collector;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         // The value that branches without a result of their own return. Case 8 also uses it as a
         // non-null marker of success.
         kotlin.Unit handled = kotlin.Unit.INSTANCE;
         Object second = this.second;
         Object first = this.first;
         switch (this.kind) {
            case 0: {
               IconPackMode mode = (IconPackMode) first;
               IconPackSession session = (IconPackSession) second;
               AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
               // Only the autocorrect-and-restore mode gets the optimizing title. Every other mode
               // is shown as a pack change.
               int titleRes = mode == IconPackMode.IA_AUTOCORRECT_AND_RESTORE
                     ? R.string.optimizing_icon_pack : R.string.changing_icon_pack;
               dialog.setTitle(dialog.context.getText(titleRes));
               String packName = ((IconPackInfo) session.info).getPackName();
               // The progress row shows the pack's name and keeps the session, so it can follow
               // that session's work.
               AlertDialogBuilder.addItem(dialog, new ProgressItem(packName, session, null, 22));
               dialog.tag = "ICON_PACK";
               dialog.setStyle(new StyleConfig(3, 0, null));
               dialog.cancelable = true;
               return handled;
            }
            case 1: {
               PackPreview preview = (PackPreview) first;
               Drawable icon = (Drawable) second;
               AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
               Context context = dialog.context;
               dialog.setTitle(context.getText(R.string.icon_pack_apply));
               // The preview layout is bound by PreviewDrawingAction kind 10, which receives the
               // pack's app and the icon to draw.
               dialog.setView(R.layout.dialog_content_shortcut_preview, new PreviewDrawingAction(10, preview, icon));
               // The okay button has no action of its own, so pressing it only closes the dialog.
               AlertDialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
               AlertDialogBuilder.show(dialog);
               return handled;
            }
            case 2: {
               IconPackSession session = (IconPackSession) second;
               ColorCollector collector = (ColorCollector) first;
               DialogBuilder dialog = (DialogBuilder) arg;
               Context context = dialog.context;
               dialog.setTitle(context.getText(R.string.icon_assistant), null);
               DialogBuilder.addText(dialog, context.getText(R.string.icon_assistant_feature_list_title), false, 14);
               dialog.cancelable = true;
               FeatureFlag features = session.features;
               boolean enabled = ((FeatureState) features).isEnabled();
               Integer index = 0;
               // When the feature is off, the autocorrect title is joined to the disabled label
               // through the middot concatenation string. For example, the title followed by a
               // middot and the disabled label, instead of the bare title.
               CharSequence autocorrectTitle = enabled
                     ? context.getText(R.string.icon_assistant_feature_autocorrect_title)
                     : AppUtils.getStringWithDefaults(context, R.string.concatenation_middot,
                           R.string.icon_assistant_feature_autocorrect_title, R.string.state_disabled, null, null, 24);
               CharSequence autoApplySummary = context.getText(R.string.icon_assistant_feature_auto_apply_summary);
               Drawable magicIcon = dialog.getIcon(R.drawable.ic_ip_act_magic);
               // The three rows take indices 0, 1 and 2 in the order they are listed.
               DialogBuilder.addItem(dialog, index, autocorrectTitle, autoApplySummary, magicIcon, null, false, 880);
               DialogBuilder.addItem(dialog, 1,
                     context.getText(R.string.icon_assistant_feature_auto_restore_title),
                     context.getText(R.string.icon_assistant_feature_auto_restore_summary),
                     dialog.getIcon(R.drawable.ic_ip_act_recently_installed), null, false, 880);
               DialogBuilder.addItem(dialog, 2,
                     context.getText(R.string.icon_assistant_feature_suggestions_title),
                     context.getText(R.string.icon_assistant_feature_suggestions_summary),
                     dialog.getIcon(R.drawable.ic_ip_act_flash), null, false, 880);
               boolean toggled = ((FeatureState) features).toggled;
               // The toggle starts from the feature's current toggled value. ToggleChangeAction
               // also gets the collector, so a change can act on the collected colors.
               dialog.setToggle(session.listener, session.state, toggled,
                     new ToggleAction(session, null, 0), new ToggleChangeAction(session, collector, null, 2));
               return handled;
            }
            case 3: {
               InviteState invite = (InviteState) first;
               RewardTier tier = (RewardTier) second;
               DialogBuilder dialog = (DialogBuilder) arg;
               // Set before anything is built, so the dialog counts as shown even if a later step
               // throws.
               dialog.inviteShown = true;
               Context context = dialog.context;
               dialog.setTitle(context.getText(R.string.invite_a_friend), null);
               DialogBuilder.addItem(dialog, 0,
                     context.getText(R.string.invite_dialog_share_launcher_title),
                     context.getText(R.string.invite_dialog_share_launcher_description),
                     dialog.getIcon(R.drawable.ic_ip_act_share), null, false, 880);
               Context inviteContext = invite.context;
               RemoteConfig settings = invite.settings;
               // A remote value of the invitee's trial length. When the key is missing, 50 days
               // are used, so 50 is formatted through DurationFormat into the reward text.
               Integer trialDays = settings.getInt("invite_reward_trial_days");
               int defaultTrialDays = 50;
               int days = trialDays != null ? trialDays.intValue() : 50;
               String reward = inviteContext.getString(R.string.invite_reward_placeholder,
                     DurationFormat.formatDays(inviteContext, days));
               Object[] rewardArgs = new Object[]{reward};
               DialogBuilder.addItem(dialog, 1,
                     context.getText(R.string.invite_dialog_invitee_reward_title),
                     context.getString(R.string.invite_dialog_invitee_reward_description, rewardArgs),
                     dialog.getIcon(R.drawable.ic_ip_act_ic_fluent_gift), null, false, 880);
               int tierCase;
               // A null tier maps to -1, which falls through to the no-pro text below, just like
               // any tier the switch map does not cover.
               if (tier == null) {
                  tierCase = -1;
               } else {
                  tierCase = RewardTierSwitch.$SwitchMap$app$core$RewardTier[tier.ordinal()];
               }
               String inviterReward;
               // Case 1 of the switch map gets the lifetime text, which takes no arguments. Case 2
               // gets the active-subscription text. Everything else gets the no-pro text, which
               // embeds the same reward string shown to the invitee.
               if (tierCase != 1) {
                  if (tierCase != 2) {
                     inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_no_pro, reward);
                  } else {
                     // This reads the same remote key with the same 50-day default as the invitee
                     // reward, so both parties are described with one duration.
                     Integer subscriptionTrialDays = settings.getInt("invite_reward_trial_days");
                     inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_active_subscription,
                           DurationFormat.formatDays(inviteContext,
                                 subscriptionTrialDays != null ? subscriptionTrialDays.intValue() : defaultTrialDays));
                  }
               } else {
                  inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_lifetime_subscription);
               }
               DialogBuilder.addItem(dialog, 2,
                     context.getText(R.string.invite_dialog_inviter_reward_title), inviterReward,
                     dialog.getIcon(R.drawable.ic_ip_act_clean_up), null, false, 880);
               Object[] termsArgs = new Object[1];
               String terms = context.getString(R.string.invite_terms);
               termsArgs[0] = terms;
               TermsSpan termsSpan = new TermsSpan(new ActionDispatcher(8, dialog));
               String notice = context.getString(R.string.invite_dialog_tos_notice, termsArgs);
               // The span covers the place where the terms label appears inside the formatted
               // notice. For example, a label of length 5 found at index 12 is linked over 12 to
               // 17.
               int termsStart = StringsKt.indexOf(notice, terms, 0, false);
               SpannableStringBuilder noticeText = new SpannableStringBuilder(notice);
               // SPAN_INCLUSIVE_EXCLUSIVE is the same flag used for every span below.
               noticeText.setSpan(termsSpan, termsStart, terms.length() + termsStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
               // The notice is hidden only when the config explicitly holds false. A missing value
               // gives null, which is not equal to FALSE, so the terms still show.
               if (!Intrinsics.areEqual(settings.getBoolean("show_invite_program_terms"), Boolean.FALSE)) {
                  DialogBuilder.addText(dialog, noticeText, true, 8);
               }
               SpannableStringBuilder moreQuestions = new SpannableStringBuilder();
               moreQuestions.append(context.getString(R.string.pro_faq_more_questions_question));
               moreQuestions.append(" ");
               Drawable launchIcon = context.getDrawable(R.drawable.ic_unthemed_launch);
               CenteredImageSpan iconSpan = new CenteredImageSpan(launchIcon, 1.2F, true);
               int iconStart = moreQuestions.length();
               CharSequence learnMore = context.getText(R.string.button_learn_more);
               // the "?" is replaced by the icon span, followed by a narrow no-break space
               moreQuestions.append("?").append('\u202f').append(learnMore);
               // This skips the "?" that the icon covers and the narrow space after it. If the
               // question and its trailing space take 20 characters, the icon spans 20 to 21, the
               // space sits at 21, and the link starts at 22.
               int linkStart = iconStart + 2;
               moreQuestions.setSpan(new TermsSpan(new LinkAction(context,
                     "https://help.app.example/article/168-invite-friends-earn-rewards")), linkStart,
                     learnMore.length() + linkStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
               // The image span covers exactly the one "?" character. That character stands in the
               // text so that the span has something to replace.
               moreQuestions.setSpan(iconSpan, iconStart, iconStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
               DialogBuilder.addText(dialog, moreQuestions, true, 8);
               // InviteAction kind 8 keeps the invite state, which carries the context and remote
               // settings used above.
               DialogBuilder.addButton(dialog, context.getText(R.string.button_invite),
                     new InviteAction(invite, null, 8), 2);
               DialogBuilder.show(dialog);
               return handled;
            }
            case 4: {
               // first is the string put into the message's single placeholder.
               Object[] messageArgs = {(String) first};
               PageHolder page = (PageHolder) second;
               AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
               Context context = dialog.context;
               dialog.setTitle(context.getText(R.string.android_version_updates_stopped_dialog_title));
               AlertDialogBuilder.setMessage(dialog,
                     context.getString(R.string.android_version_updates_stopped_dialog_message,
                           Arrays.copyOf(messageArgs, 1)), 6);
               CharSequence optionsText = context.getText(R.string.android_version_unsupported_see_your_options);
               // Both buttons get the same PageHolder: InviteAction kind 9 for the options and
               // DismissAction kind 8 for dismissing. That lets them use its options address and
               // its dismissed flag.
               InviteAction optionsAction = new InviteAction(page, null, 9);
               AlertDialogBuilder.setPositiveButton(dialog, optionsText, null, false, false, optionsAction, 30);
               AlertDialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_dismiss),
                     new DismissAction(page, null, 8), 2);
               return handled;
            }
            case 5: {
               Function2 onDismiss = (Function2) first;
               UpdatePrompt prompt = (UpdatePrompt) second;
               AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
               Context context = dialog.context;
               dialog.setTitle(context.getText(R.string.update_prompt_outdated_title));
               // The description and the note are joined through the space concatenation string
               // into a single message.
               AlertDialogBuilder.setMessage(dialog,
                     AppUtils.getStringWithDefaults(dialog.context, R.string.concatenation_space,
                           R.string.update_prompt_outdated_description, R.string.update_prompt_outdated_note, null,
                           null, 24), 6);
               AlertDialogBuilder.setPositiveButton(dialog,
                     context.getText(R.string.update_prompt_positive), null, false, false,
                     new InviteAction(prompt, null, 10), 30);
               AlertDialogBuilder.show(dialog);
               // The dismiss callback is attached only after show has been called.
               dialog.setOnDismiss(onDismiss);
               return handled;
            }
            case 6: {
               FontPickerDao picker = (FontPickerDao) first;
               PreviewAction preview = (PreviewAction) second;
               androidx.sqlite.db.SupportSQLiteDatabase connection = (androidx.sqlite.db.SupportSQLiteDatabase) arg;
               // A write run on the given connection: the picker's context stores the preview
               // through setBridge.
               picker.context.setBridge(connection, preview);
               return handled;
            }
            case 7: {
               Object[] titleArgs = new Object[1];
               StatusHolder status = (StatusHolder) first;
               String name = (String) second;
               AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
               // RenameAction kind 28 gets the status, so the added item can act on the same
               // launcher item being renamed.
               AlertDialogBuilder.addItem(dialog, new RenameAction(status, null, 28));
               Context context = dialog.context;
               LauncherItem item = (LauncherItem) status.item;
               titleArgs[0] = item.getLabel();
               dialog.setTitle(context.getString(R.string.app_options_rename, titleArgs));
               // plain text input; suggestions are disabled unless the item is removable
               int inputType = !item.isRemovable() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : InputType.TYPE_CLASS_TEXT;
               // The name string goes into the input and into all three callbacks: InputAction
               // kind 4, ValidateAction kind 3 with the status, and ApplyAction kind 6. This keeps
               // them on the same name.
               AlertDialogBuilder.setInput(dialog, item.getLabel(), null, name,
                     0, inputType, null, new InputAction(4, name), new ValidateAction(3, status, name),
                     new ApplyAction(6, name), 218);
               return handled;
            }
            case 8: {
               Provider provider = (Provider) first;
               SyncDone done = (SyncDone) second;
               ListSink sink = (ListSink) arg;
               // The user key is read once here and passed to IndexChecks.forItem for every entry
               // built below.
               String userKey = ((AppItemInfo) provider.kind).getUserKey();
               CustomIconDao dao = ((Database) provider.payload).getSettingDao();
               kotlin.Unit loaded;
               try {
                  // The ids that come back are passed to the sink one at a time, each wrapped as
                  // ColorValue(id, 2). An empty list adds nothing.
                  List ids = (List) DatabaseBuilderFactory.perform(dao.db, true, false, new QueryAction(7));
                  if (!ids.isEmpty()) {
                     Iterator iterator = ids.iterator();
                     while (iterator.hasNext()) {
                        int id = ((Number) iterator.next()).intValue();
                        sink.add(new ColorValue(id, 2));
                     }
                  }
                  loaded = handled;
               } catch (SQLException e) {
                  ErrorReporter.report(e);
                  loaded = null;
               }
               if (loaded != null) {
                  // Activities are queried once for each user handle, and the results are appended
                  // into one list in user order.
                  List users = ((UserManagerWrapper) provider.extra).getUsers();
                  ArrayList items = new ArrayList<>();
                  int userCount = users.size();
                  int userIndex = 0;
                  while (userIndex < userCount) {
                     Object user = users.get(userIndex);
                     userIndex++;
                     UserHandle handle = (UserHandle) user;
                     AppSource factory = (AppSource) provider.options;
                     kotlin.collections.CollectionsKt.addAll(items,
                           AppSource.queryActivities(factory, factory.launcherApps, null, handle, null, 24));
                  }
                  // Sized for the items; each item then adds its own entry.
                  ArrayList entries = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                  int itemCount = items.size();
                  int itemIndex = 0;
                  while (itemIndex < itemCount) {
                     Object launcherItem = items.get(itemIndex);
                     itemIndex++;
                     // One entry is built per activity with the shared user key and database. The
                     // resulting entries list therefore matches items in order and length.
                     entries.add(IndexChecks.forItem(userKey, (AppItemInfo) launcherItem, dao.db));
                  }
                  Object saved = null;
                  try {
                     // The write is handed to a nested dispatcher of kind 28, which writes the
                     // whole list through the insert adapter's setBridgeAll.
                     DatabaseBuilderFactory.perform(dao.db, false, true,
                           new PairActionDispatcher(28, dao, entries));
                     saved = handled;
                  } catch (SQLException e) {
                     ErrorReporter.report(e);
                  }
                  // done is set only when the write ran without an SQLException. A failed read or
                  // write leaves it unchanged, and the branch still returns Unit.
                  if (saved != null) {
                     done.done = true;
                  }
               }
               return handled;
            }
            case 9: {
               kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) first;
               java.util.function.Consumer task = (java.util.function.Consumer) second;
               // The job is cancelled before the consumer gets the argument, so the consumer never
               // runs alongside that job.
               job.cancel(null);
               task.accept(arg);
               return handled;
            }
            case 10: {
               AlertDialogBuilder dialog = (AlertDialogBuilder) first;
               String text = (String) second;
               View view = (View) arg;
               // The text goes through TextActions.apply with the dialog's context.
               TextActions.apply(dialog.context, text);
               return handled;
            }
            case 11: {
               NotificationPrompt prompt = (NotificationPrompt) first;
               PromptTarget target = (PromptTarget) second;
               AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
               Context context = dialog.context;
               AlertDialogBuilder.setMessage(dialog,
                     PreferenceFactory.formatMessage(context,
                           R.string.usage_breaker_no_notifications, dialog, R.string.please_enable_notifications), 6);
               CharSequence settingsText = context.getText(R.string.button_change_settings);
               // The action carries the prompt and the target, which are the two values
               // NotificationPrompt.openSettings needs to open the target package's notification
               // settings.
               OpenSettingsAction openSettings = new OpenSettingsAction(prompt, target, null, 0);
               AlertDialogBuilder.setPositiveButton(dialog, settingsText, null, false, false, openSettings, 30);
               AlertDialogBuilder.show(dialog);
               return handled;
            }
            case 12: {
               ReaderDao reader = (ReaderDao) first;
               ReaderHolder holder = (ReaderHolder) second;
               androidx.sqlite.db.SupportSQLiteDatabase connection = (androidx.sqlite.db.SupportSQLiteDatabase) arg;
               FontRecord record = holder.record;
               FontFileEntry loader = holder.loader;
               long size = loader.size;
               String name = loader.name;
               String variant = loader.variant;
               BaseDatabase database = reader.database;
               // This looks for a stored loader with the same size, name and variant, so that one
               // file is not stored twice.
               Long loaderId = (Long) DatabaseBuilderFactory.perform(database, true, false,
                     new FindLoaderQuery(size, name, variant));
               // When a match is found, its id is reused: the loader gets id 7 if row 7 matched,
               // it is written with LoaderWriteAction kind 1, and the record points at 7.
               // Otherwise kind 0 writes the loader and its returned id becomes the record's name.
               if (loaderId != null) {
                  loader.id = loaderId;
                  DatabaseBuilderFactory.perform(database, false, true, new LoaderWriteAction(reader, loader, 1));
                  record.name = loaderId;
               } else {
                  record.name = ((Number) DatabaseBuilderFactory.perform(database,
                        false, true, new LoaderWriteAction(reader, loader, 0))).longValue();
               }
               // The record is written last, through kind 13, because its name has to hold the
               // loader's id, which exists only after the steps above.
               DatabaseBuilderFactory.perform(database, false, true, new PairActionDispatcher(13, reader, record));
               return handled;
            }
            case 13: {
               ReaderDao reader = (ReaderDao) first;
               FontRecord record = (FontRecord) second;
               androidx.sqlite.db.SupportSQLiteDatabase connection = (androidx.sqlite.db.SupportSQLiteDatabase) arg;
               // Writes the font record on the connection through the reader's DAO.
               reader.dao.setBridge(connection, record);
               return handled;
            }
            case 14: {
               ThemeTipHost host = (ThemeTipHost) first;
               View view = (View) second;
               AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
               Context context = dialog.context;
               dialog.setTitle(context.getText(R.string.theme_pro_tip_title));
               SpannableStringBuilder message = new SpannableStringBuilder();
               message.append(context.getText(R.string.theme_pro_tip_dialog_message));
               message.append(" (");
               // The settings path to the predefined themes is added in parentheses after the tip,
               // so the user can find the themes there later.
               message.append(SettingsPath.format(context, R.string.pref_title,
                     R.string.pref_themes, R.string.pref_predefined_themes_title));
               message.append(")");
               AlertDialogBuilder.setMessage(dialog, message, 6);
               AlertDialogBuilder.setPositiveButton(dialog,
                     context.getText(R.string.theme_pro_tip_dialog_button), null, false, false,
                     new InviteAction(host, view, null, 12), 30);
               dialog.addAction(new DismissAction(host, null, 9));
               return handled;
            }
            case 15: {
               FollowersDao followers = (FollowersDao) first;
               FollowerEntity follower = (FollowerEntity) second;
               androidx.sqlite.db.SupportSQLiteDatabase connection = (androidx.sqlite.db.SupportSQLiteDatabase) arg;
               // Writes the follower row on the connection through the followers DAO's context.
               followers.context.setBridge(connection, follower);
               return handled;
            }
            case 16: {
               RemoteFontDao fonts = (RemoteFontDao) first;
               ArrayList records = (ArrayList) second;
               androidx.sqlite.db.SupportSQLiteDatabase connection = (androidx.sqlite.db.SupportSQLiteDatabase) arg;
               // Writes every record in the list in one call on the same connection.
               fonts.dao.setBridgeAll(connection, records);
               return handled;
            }
            case 17: {
               RemoteFontDao fonts = (RemoteFontDao) first;
               RemoteFontRecord record = (RemoteFontRecord) second;
               androidx.sqlite.db.SupportSQLiteDatabase connection = (androidx.sqlite.db.SupportSQLiteDatabase) arg;
               fonts.dao.setBridge(connection, record);
               return handled;
            }
            case 18: {
               Function2 callback = (Function2) first;
               SwipeTarget target = (SwipeTarget) second;
               View view = (View) arg;
               // The callback may be null, in which case the click does nothing. Otherwise it
               // receives the target and null as its second argument.
               if (callback != null) {
                  callback.invoke(target, null);
               }
               return handled;
            }
            case 19: {
               ItemClickHandler clickHandler = (ItemClickHandler) first;
               ClickTarget target = (ClickTarget) second;
               View view = (View) arg;
               // The click is passed on with the captured target.
               clickHandler.onClick(target);
               return handled;
            }
            case 20: {
               ScopedViewImpl owner = (ScopedViewImpl) first;
               AppEntry entry = (AppEntry) second;
               View view = (View) arg;
               // The work runs as LaunchBlock kind 18 in the owner's scope, with the owner and the
               // app entry.
               Launcher.launch(owner.scope, null, 0,
                     new LaunchBlock(owner, entry, null, 18), 3);
               return handled;
            }
            case 21: {
               CustomIconDaoHolder holder = (CustomIconDaoHolder) first;
               CustomIconRecord record = (CustomIconRecord) second;
               androidx.sqlite.db.SupportSQLiteDatabase connection = (androidx.sqlite.db.SupportSQLiteDatabase) arg;
               // Writes the custom icon record through the holder's insert adapter.
               holder.insertAdapter.setBridge(connection, record);
               return handled;
            }
            case 22: {
               String id = (String) first;
               String variant = (String) second;
               Object result = null;
               Statement statement = new Statement((androidx.sqlite.db.SupportSQLiteDatabase) arg,
                     "\n        SELECT scale, alphabet_scale AS alphabetScale, clock_scale AS clockScale\n        FROM RemoteFontMetadata WHERE id = ? AND variant = ?\n        ");
               try {
                  // Bound in placeholder order: id goes to the first "?" and variant to the
                  // second.
                  statement.bind(id, 1);
                  statement.bind(variant, 2);
                  // Only the first row is read. If nothing matches id and variant, the result
                  // stays null. The three stored doubles are narrowed to float.
                  if (statement.next()) {
                     float scale = (float) statement.getDouble(0);
                     float alphabetScale = (float) statement.getDouble(1);
                     float clockScale = (float) statement.getDouble(2);
                     result = new FontScale(scale, alphabetScale, clockScale);
                  }
               } finally {
                  // The statement is closed even when binding or reading throws.
                  statement.close();
               }
               return result;
            }
            case 23: {
               SecretCommand command = (SecretCommand) first;
               CommandContext commandContext = (CommandContext) second;
               AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
               Context context = dialog.context;
               dialog.setTitle(context.getText(R.string.secret_command_dialog_title));
               // The command is written as a slash, its kind, and each part prefixed with a dot. A
               // kind of open with parts a and b gives "/open.a.b", and no parts gives "/open".
               StringBuilder builder = new StringBuilder("/");
               CommandType type = command.command;
               builder.append(type.kind);
               for (String part : (List<String>) command.parts) {
                  builder.append('.');
                  builder.append(part);
               }
               String commandText = builder.toString();
               dialog.setView(R.layout.dialog_content_highlighted_text,
                     new HighlightedTextBinder(commandText, 1));
               SpannableStringBuilder message = new SpannableStringBuilder();
               String description = type.extra;
               // When the command type has a description, it is shown in italics and followed by a
               // blank line before the rest of the message.
               if (description != null) {
                  StyleSpan span = new StyleSpan(Typeface.ITALIC);
                  int start = message.length();
                  message.append(description);
                  message.setSpan(span, start, message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                  message.append("\n\n");
               }
               // Internal-only commands and the shortcut type get a check icon and the allowed
               // line. The icon comes from the command context, not from the dialog.
               if (type.payload == CommandAccess.INTERNAL_ONLY
                     || type == CommandType.SHORTCUT) {
                  Drawable checkIcon = commandContext.payload.getDrawable(R.drawable.ic_ip_act_check_circle);
                  SpanUtils.appendSpan(message, new CenteredImageSpan(checkIcon, 1.8F, true));
                  message.append(context.getText(R.string.internal_secret_command_allowed));
                  message.append("\n\n");
               }
               message.append(context.getText(R.string.secret_command_dialog_message));
               AlertDialogBuilder.setMessage(dialog, message, 6);
               CharSequence runText = context.getText(R.string.secret_command_dialog_button_run);
               // Neither button has its own action here. Both only pass their labels to the
               // builder.
               AlertDialogBuilder.setPositiveButton(dialog, runText, null, false, false, null, 62);
               AlertDialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_learn_more),
                     null, 6);
               return handled;
            }
            case 24: {
               String usageData = (String) first;
               SupportContact contact = (SupportContact) second;
               DialogBuilder dialog = (DialogBuilder) arg;
               dialog.setTitle("App Usage", null);
               DialogBuilder.addText(dialog,
                     "If support requested app usage data, send the text below to us directly. As it contains sensitive details (your installed apps), please don\u2019t share it elsewhere.",
                     false, 14);
               DialogBuilder.addHeader(dialog, "Data");
               DialogBuilder.addText(dialog, usageData, false, 6);
               // The actions are cleared before the drafted-email part is added, so only the two
               // buttons added below remain.
               dialog.clearActions();
               Context context = dialog.context;
               DialogBuilder.addText(dialog,
                     context.getText(R.string.support_dialog_drafted_email), false, 14);
               // The usage data is placed inside a fenced block of the email body. trimIndent
               // removes the leading newline and the final whitespace-only line, so the body
               // starts at the greeting.
               String email = kotlin.text.StringsKt.trimIndent("\nDear Example Devs,\n\nHere is some information about my app usage. I hope with this you can improve which often used apps are recommended.\n\n```\n"
                     + usageData + "\n```\n\nKind regards,\n                        ");
               DialogBuilder.addButton(dialog,
                     context.getText(R.string.purchase_failed_button_contact),
                     new ContactAction(contact, email, null, 4), 2);
               DialogBuilder.addButton(dialog, context.getText(R.string.button_copy),
                     new InviteAction(usageData, null, 14), 2);
               DialogBuilder.show(dialog);
               return handled;
            }
            case 25: {
               NotificationFixer fixer = (NotificationFixer) first;
               Context context = (Context) second;
               DialogBuilder dialog = (DialogBuilder) arg;
               dialog.setTitle(dialog.context.getText(R.string.button_change_settings), null);
               Integer index = 0;
               Context dialogContext = dialog.context;
               CharSequence batteryText = dialogContext.getText(R.string.dialog_notifications_broken_button_battery);
               // FixAction carries the fixer, the context and an option. The numbers 0 and 1 match
               // NotificationFixer.fix's battery and app-settings options.
               FixAction batteryAction = new FixAction(fixer, context, 0);
               DialogBuilder.addButton(dialog, index, batteryText, null, null, batteryAction, null,
                     false, false, null, null, 1004);
               DialogBuilder.addButton(dialog, 1,
                     dialogContext.getText(R.string.dialog_notifications_broken_button_autostart), null, null,
                     new FixAction(fixer, context, 1), null, false, false, null, null, 1004);
               return handled;
            }
            case 26: {
               CustomIconDao dao = (CustomIconDao) first;
               CustomIconEntry entry = (CustomIconEntry) second;
               androidx.sqlite.db.SupportSQLiteDatabase connection = (androidx.sqlite.db.SupportSQLiteDatabase) arg;
               // Returns the id that the insert adapter reports for the new row, instead of Unit.
               return dao.insertAdapter.insertAndGetId(connection, entry);
            }
            case 27: {
               CustomIconDao dao = (CustomIconDao) first;
               CustomIconEntry update = (CustomIconEntry) second;
               androidx.sqlite.db.SupportSQLiteDatabase connection = (androidx.sqlite.db.SupportSQLiteDatabase) arg;
               // Inserts the entry or updates it in place through the same adapter.
               dao.insertAdapter.upsert(connection, update);
               return handled;
            }
            case 28: {
               CustomIconDao dao = (CustomIconDao) first;
               ArrayList entries = (ArrayList) second;
               androidx.sqlite.db.SupportSQLiteDatabase connection = (androidx.sqlite.db.SupportSQLiteDatabase) arg;
               // Also used by case 8 to store the whole rebuilt entry list on the connection it is
               // given.
               dao.insertAdapter.setBridgeAll(connection, entries);
               return handled;
            }
            default:
               // Every kind not listed above ends up here. first is treated as the Intent and
               // second as its handler, and the handler's result is returned.
               return IntentHandler.handle((Intent) first, (IntentHandler) second,
                     (ListSink) arg);
         }
      } catch (Throwable thrown) {
         // Anything thrown in any branch, checked exceptions included, leaves invoke unchanged and
         // unwrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased when the code runs, so the original throwable is thrown as it is.
      // Declaring RuntimeException as the return type lets callers write throw rethrow(...), which
      // marks the branch as ending.
      throw (T) thrown;
   }
}
