/*
 * Routes each call through one of thirty branches, picked by a fixed id, that act on a captured
 * object and a call argument. Most branches fill in a dialog builder's title, message, items and
 * buttons. Others replace one part of a theme held in a state flow, write a row of typed column
 * values, or update item-list loading state. The largest branch syncs stored shortcuts with the
 * launcher's current ones through a change sink. Most branches return kotlin.Unit, but a few
 * return a Boolean, a one-element list or a new SearchSuggestion.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.SQLException;
import android.net.Uri;
import android.os.UserHandle;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.secretcmd.SecretCommandException;
import dralalio.launcher.theming.BackgroundTintView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * An instance pairs a branch id with the one object that branch expects. The pairing must match,
 * because each branch casts both captured and arg to its own types and throws ClassCastException
 * on a mismatch.
 */
public final class ActionDispatcher4 implements Action {
	/**
	 * Any value other than 0 to 28 falls through to the default branch, which expects a
	 * WebSuggestionsConsent as captured.
	 */
	public final int id;
	public final Object captured;

	public ActionDispatcher4(int id, Object captured) {
		this.id = id;
		this.captured = captured;
	}

	@Override
	public final Object invoke(Object arg) {
		// Shared empty fallback. Case 20 uses it as the current list when no user handle is found,
		// and case 23 uses it as the selection when multi-selection is off.
		Collection defaultItems = Collections.emptyList();
		// Read only by case 27, where it stays true unless the query matches the captured
		// suggestion.
		boolean result = true;
		Object unit = kotlin.Unit.INSTANCE;
		Object target = this.captured;
		switch(this.id) {
			case 0: {
				RowSpec spec = (RowSpec)target;
				RowWriter writer = (RowWriter)arg;
				// Columns are numbered from 1 to columnCount inclusive, so each per-column array
				// must have at least columnCount + 1 slots. A count of 0 or less writes nothing.
				// Example: a count of 3 writes indices 1, 2 and 3.
				int columnCount = spec.columnCount;
				if(1 <= columnCount) {
					int index = 1;
					while(true) {
						// Kind 1 writes null, 2 a float, 3 an int, 4 text and 5 a blob. Any other
						// kind writes nothing for that column, and the loop moves on.
						switch(spec.kinds[index]) {
							case 1: {
								writer.writeNull(index);
								break;
							}
							case 2: {
								writer.writeFloat(index, spec.floatValues[index]);
								break;
							}
							case 3: {
								writer.writeInt(index, spec.intValues[index]);
								break;
							}
							case 4: {
								String text = spec.stringValues[index];
								if(text == null) {
									// A null text or blob for a declared kind ends the branch
									// after this call. Earlier columns stay written, later ones
									// are skipped, and invoke returns null instead of Unit if fail
									// returns.
									Preconditions.fail("Required value was null.");
									return null;
								}

								writer.writeText(text, index);
								break;
							}
							case 5: {
								byte[] blob = spec.byteValues[index];
								if(blob == null) {
									Preconditions.fail("Required value was null.");
									return null;
								}

								writer.writeBlob(index, blob);
								break;
							}
						}

						// The end test comes before the increment, so the loop stops right after
						// writing columnCount and never steps past it.
						if(index == columnCount) {
							break;
						}

						++index;
					}
				}

				return unit;
			}
			case 1: {
				((BackgroundTintView)target).setTintMode((android.graphics.PorterDuff.Mode)arg);
				return unit;
			}
			case 2: {
				SecretCommandException exception = (SecretCommandException)target;
				AlertDialogBuilder builder = (AlertDialogBuilder)arg;
				Context context = builder.context;
				builder.setTitle(context.getText(R.string.error_unknown));
				String message = exception.getMessage();
				// Uses the exception's own message when it has one, otherwise the generic
				// unknown-error text.
				AlertDialogBuilder.setMessage(builder, message != null ? message : context.getString(R.string.error_unknown), 6);
				AlertDialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false, false, null, 0x3E);
				return unit;
			}
			case 3: {
				LinkHolder linkHolder = (LinkHolder)target;
				AlertDialogBuilder builder = (AlertDialogBuilder)arg;
				Context context = builder.context;
				builder.setTitle(context.getText(R.string.dialog_app_link_title));
				// The link row's action receives the captured LinkHolder.
				AlertDialogBuilder.showLink(builder, null, null, "https://app.example/app-link/test", 0, 0, null, null, new AppLinkTestAction(linkHolder), null, 0x5FB);
				return unit;
			}
			case 4: {
				IconHolder iconHolder = (IconHolder)target;
				AlertDialogBuilder builder = (AlertDialogBuilder)arg;
				Context context = builder.context;
				builder.setTitle(context.getText(R.string.error_unknown));
				AlertDialogBuilder.setMessage(builder, context.getString(R.string.error_icon_not_found, new Object[]{iconHolder.iconName}), 6);
				AlertDialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false, false, null, 0x3E);
				return unit;
			}
			case 5: {
				ItemLoader loader = (ItemLoader)target;
				Iterable items = (Iterable)arg;
				// Once done is set, later item lists are ignored, so this branch starts the
				// pending load at most once per loader.
				boolean done = loader.done;
				ItemSink sink = loader.captured;
				if(!done) {
					ItemListState state = (ItemListState)sink;
					// The list is stored on every call until done is set, even when loading is not
					// started.
					state.items = ItemListState.toItemList(items);
					if(!state.initialized) {
						state.initialized = true;
					}

					// Only while the owner reports loading does this mark the loader done, set a
					// positive sentiment and launch the pending-load block in the loader's scope.
					if(loader.owner.isLoading) {
						loader.done = true;
						state.sentiment = Sentiment.POSITIVE;
						Launcher.launch(loader.scope, null, 0, new PendingLoadBlock(loader, null, 1), 3);
					}
				}

				return unit;
			}
			case 6: {
				IconConfiguration iconConfiguration = (IconConfiguration)target;
				ThemeEditor editor = (ThemeEditor)arg;
				// Cases 6 to 10 follow one pattern. Each logs the change, reads the editor's
				// current ThemeConfig, then writes back a copy with only this branch's field
				// replaced.
				Logging.logger.invoke("Applying new icon configuration to theme " + editor.name + ": " + iconConfiguration);
				kotlinx.coroutines.flow.MutableStateFlow holder = editor.holder;
				holder.setValue(ThemeConfig.invoke((ThemeConfig)holder.getValue(), null, iconConfiguration, null, null, null, null, 0.0f, 125));
				return unit;
			}
			case 7: {
				FontConfiguration fontConfiguration = (FontConfiguration)target;
				ThemeEditor editor = (ThemeEditor)arg;
				Logging.logger.invoke("Applying new font configuration to theme " + editor.name + ": " + fontConfiguration);
				kotlinx.coroutines.flow.MutableStateFlow holder = editor.holder;
				// The font configuration goes in the slot after the icon configuration, and every
				// other slot is passed as null.
				holder.setValue(ThemeConfig.invoke((ThemeConfig)holder.getValue(), null, null, fontConfiguration, null, null, null, 0.0f, 123));
				return unit;
			}
			case 8: {
				ThemeColor themeColor = (ThemeColor)target;
				ThemeEditor editor = (ThemeEditor)arg;
				Logging.logger.invoke("Applying new theme color to theme " + editor.name + ": " + themeColor);
				kotlinx.coroutines.flow.MutableStateFlow holder = editor.holder;
				holder.setValue(ThemeConfig.invoke((ThemeConfig)holder.getValue(), null, null, null, themeColor, null, null, 0.0f, 119));
				return unit;
			}
			case 9: {
				AtAGlanceConfiguration glanceConfiguration = (AtAGlanceConfiguration)target;
				ThemeEditor editor = (ThemeEditor)arg;
				Logging.logger.invoke("Applying new AtAGlanceConfiguration to theme " + editor.name + ": " + glanceConfiguration);
				kotlinx.coroutines.flow.MutableStateFlow holder = editor.holder;
				holder.setValue(ThemeConfig.invoke((ThemeConfig)holder.getValue(), null, null, null, null, null, glanceConfiguration, 0.0f, 95));
				return unit;
			}
			case 10: {
				TextColorStrategy textColorStrategy = (TextColorStrategy)target;
				ThemeEditor editor = (ThemeEditor)arg;
				Logging.logger.invoke("Applying new text color strategy to theme " + editor.name + ": " + textColorStrategy);
				kotlinx.coroutines.flow.MutableStateFlow holder = editor.holder;
				holder.setValue(ThemeConfig.invoke((ThemeConfig)holder.getValue(), null, null, null, null, textColorStrategy, null, 0.0f, 111));
				return unit;
			}
			case 11: {
				CharSequence message = (CharSequence)target;
				AlertDialogBuilder builder = (AlertDialogBuilder)arg;
				Context context = builder.context;
				builder.setTitle(context.getText(R.string.error_unknown));
				AlertDialogBuilder.setMessage(builder, message, 6);
				AlertDialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false, false, null, 0x3E);
				return unit;
			}
			case 12: {
				// Calls the captured action with the Context and wraps its result in a one-element
				// list.
				return Collections.singletonList(((Action)target).invoke((Context)arg));
			}
			case 13: {
				TermsVersion version = (TermsVersion)target;
				DialogBuilder dialog = (DialogBuilder)arg;
				Context context = dialog.context;
				dialog.setTitle(context.getText(R.string.accept_new_terms_analytics_opt_in_title), null);
				// Not cancelable, so the user has to leave through the help-improve or skip
				// button.
				dialog.cancelable = false;
				// The switch row's function gets the captured terms version.
				DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.accept_new_terms_analytics_opt_in_description_v2), DialogBuilder.buildDescription(dialog, "", null, 2), dialog.getIcon(R.drawable.ic_ip_act_clean_up), new SwitchFunction(11, version), false, 976);
				DialogBuilder.addButton(dialog, context.getText(R.string.button_help_improve), null, 6);
				dialog.setNegativeButton(context.getText(R.string.button_skip), null);
				return unit;
			}
			case 14: {
				TermsMigrationRequirement migration = (TermsMigrationRequirement)target;
				DismissEvent event = (DismissEvent)arg;
				// Dismissing counts as accepting the terms: the session is given its stored
				// version.
				TermsAcceptance session = migration.session;
				AnalyticsConsent callback = migration.analyticsConsent;
				TermsVersion version = session.version;
				session.invoke(version != null ? version : null);
				AnalyticsConsentManager consentManager = (AnalyticsConsentManager)callback;
				// Analytics are turned on only if some preference exists and the user enabled
				// error and interaction reports. Example: with empty preferences the toggle is
				// false whatever the user setting is.
				consentManager.applyAnalyticsToggle(!consentManager.getPreferences().getAll().isEmpty() && consentManager.getAreErrorAndInteractionReportsEnabledByUser());
				Analytics.track(PrefsHolder.Companion, "terms_migration_accepted_via_dismiss");
				// Returns TRUE once the acceptance, the toggle and the tracking event have all
				// been done.
				return Boolean.TRUE;
			}
			case 15: {
				WallpaperSaveHandler saveHandler = (WallpaperSaveHandler)target;
				DialogBuilder dialog = (DialogBuilder)arg;
				Context context = dialog.context;
				// The dialog title and the not-saved row both insert the user-themes title into a
				// formatted string.
				dialog.setTitle(TextFormatter.formatString(context, R.string.wallpaper_cant_be_saved_dialog_title, new FormatArg[]{new FormatArg(3, context.getText(R.string.pref_user_themes_title))}), null);
				DialogBuilder.addItem(dialog, new Object(), TextFormatter.formatString(context, R.string.wallpaper_unavailable_dialog_not_saved_title, new FormatArg[]{new FormatArg(3, context.getText(R.string.pref_user_themes_title))}), null, dialog.getIcon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
				DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.theme_share_error_how_to_fix), DialogBuilder.buildDescription(dialog, context.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6), dialog.getIcon(R.drawable.ic_ip_act_search), new StaticAction(26), false, 976);
				// The apply-without-saving button runs a task bound to the captured save handler.
				DialogBuilder.addButton(dialog, context.getText(R.string.wallpaper_cant_be_saved_dialog_apply_without_saving), new DialogTask(saveHandler, null, 11), 2);
				dialog.setNegativeButton(context.getText(R.string.button_go_back), null);
				return unit;
			}
			case 16: {
				WallpaperPicker picker = (WallpaperPicker)target;
				DialogBuilder dialog = (DialogBuilder)arg;
				Context context = dialog.context;
				dialog.setTitle(context.getText(R.string.wallpaper_unavailable_dialog_title), null);
				DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.wallpaper_unavailable_dialog_wallpaper_limitation_title), null, dialog.getIcon(R.drawable.ic_ip_act_eye_crossed), null, false, 884);
				DialogBuilder.addItem(dialog, new Object(), TextFormatter.formatString(context, R.string.wallpaper_unavailable_dialog_not_saved_title, new FormatArg[]{new FormatArg(3, context.getText(R.string.pref_user_themes_title))}), null, dialog.getIcon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
				DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.theme_share_error_how_to_fix), DialogBuilder.buildDescription(dialog, context.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6), dialog.getIcon(R.drawable.ic_ip_act_search), new StaticAction(27), false, 976);
				// The select-new-wallpaper button runs a task bound to the captured picker.
				DialogBuilder.addButton(dialog, context.getText(R.string.wallpaper_unavailable_dialog_select_new_wallpaper), new DialogTask(picker, null, 12), 2);
				dialog.setNegativeButton(context.getText(R.string.button_close), null);
				return unit;
			}
			case 17: {
				UpdatePrompter prompter = (UpdatePrompter)target;
				AlertDialogBuilder builder = (AlertDialogBuilder)arg;
				Context context = builder.context;
				// Unlike most dialog branches, this one shows the dialog itself after building it.
				AlertDialogBuilder.setMessage(builder, PreferenceFactory.formatMessage(context, R.string.theme_import_failed_title, builder, R.string.theme_import_failed_cause_newer_app_version), 6);
				// The update button runs a task bound to the captured prompter.
				AlertDialogBuilder.setPositiveButton(builder, context.getText(R.string.update_prompt_positive), null, false, false, new UpdateTask(prompter, null, 18), 30);
				builder.show();
				return unit;
			}
			case 18: {
				ThemeShareErrorInfo shareError = (ThemeShareErrorInfo)target;
				DialogBuilder dialog = (DialogBuilder)arg;
				Context context = dialog.context;
				dialog.setTitle(context.getText(R.string.theme_share_error_dialog_title), null);
				int iconRes = shareError.iconRes;
				DialogBuilder.addItem(dialog, new Object(), shareError.reason, shareError.reasonDescription, dialog.getIcon(R.drawable.ic_ip_act_alert), null, false, 880);
				String learnMoreUrl = shareError.learnMoreUrl;
				// With a learn-more URL, the fix row gets a built description and opens that URL
				// when tapped. Without one, it shows the plain fix text and has no action.
				if(learnMoreUrl != null) {
					DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.theme_share_error_how_to_fix), DialogBuilder.buildDescription(dialog, shareError.fixDescription, null, 6), dialog.getIcon(iconRes), new OpenUrlAction(learnMoreUrl, 3), false, 976);
				}
				else {
					DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.theme_share_error_how_to_fix), shareError.fixDescription, dialog.getIcon(iconRes), null, false, 880);
				}

				DialogBuilder.addButton(dialog, context.getText(R.string.button_close), null, 6);
				return unit;
			}
			case 19: {
				CommunityThemes communityThemes = (CommunityThemes)target;
				DialogBuilder dialog = (DialogBuilder)arg;
				Context context = dialog.context;
				dialog.setTitle(context.getText(R.string.pref_community_themes_title), null);
				DialogBuilder.setMessage(dialog, context.getText(R.string.community_themes_dialog_message), false, 14);
				// Not cancelable, so the user has to leave through one of the listed items.
				dialog.cancelable = false;
				DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.community_themes_dialog_browse_community_title), context.getText(R.string.community_themes_dialog_browse_community_description), dialog.getIcon(R.drawable.ic_ip_cat_social_media), new StaticAction(28), 464);
				DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.community_themes_dialog_share_title), context.getText(R.string.community_themes_dialog_share_description), dialog.getIcon(R.drawable.ic_ip_act_share), new CommunityThemeAction(communityThemes, 0), 464);
				DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.community_themes_dialog_import_title), TextFormatter.formatString(context, R.string.community_themes_dialog_import_description, new FormatArg[]{new FormatArg(3, context.getString(R.string.pref_user_themes_title))}), dialog.getIcon(R.drawable.ic_ip_act_download), new CommunityThemeAction(communityThemes, 1), 448);
				// The help row wraps a static action and is added with neutral sentiment.
				DialogBuilder.addDetailedItem(dialog, 6, new Object(), context.getText(R.string.header_need_help), context.getText(R.string.community_themes_dialog_help_description), dialog.getIcon(R.drawable.ic_ip_act_help), Sentiment.NEUTRAL, new WrappedAction(2, new StaticAction(29)), null, false, true, false, null, null, 0x800);
				return unit;
			}
			case 20: {
				// Reconciles the shortcuts stored in the database with the launcher's current ones
				// for each package and user key. It sends updates for changed shortcuts, deletions
				// for vanished ones and inserts for new ones to the sink.
				ShortcutUpdateRequest request = (ShortcutUpdateRequest)target;
				ShortcutMapper mapper = request.mapper;
				ShortcutChangeSink sink = (ShortcutChangeSink)arg;
				Logger logger = Logging.logger;
				Set packages = request.packages;
				ShortcutSource source = request.shortcutSource;
				ShortcutStorage storage = request.storage;
				logger.invoke("updatingShortcuts of packages: " + packages);
				UserResolver userResolver = request.userResolver;
				UserStateChecker userManager = userResolver.getUserManager();
				for(PackageUserKey key : (Set<PackageUserKey>)packages) {
					long userSerial = key.userSerial;
					String packageName = key.packageName;
					UserHandle handle = userResolver.getUserHandle(userSerial);
					Collection storedShortcuts;
					try {
						// If the stored list can't be read, the error is reported and this key is
						// skipped, while the other keys still run.
						storedShortcuts = (List)DatabaseBuilderFactory.perform(storage.database, true, false, new ShortcutQuery(packageName, userSerial, 4));
					}
					catch(SQLException e) {
						ErrorReporter.report(e);
						storedShortcuts = null;
					}

					if(storedShortcuts == null) {
						continue;
					}

					Collection currentShortcuts;
					if(handle != null) {
						LauncherShortcuts launcherShortcuts = (LauncherShortcuts)source;
						// Current shortcuts come from the launcher apps service for this package
						// and user.
						currentShortcuts = LauncherShortcuts.query(launcherShortcuts, launcherShortcuts.launcherApps, packageName, handle, null, 24);
					}
					else {
						currentShortcuts = defaultItems;
					}

					// A key with no current shortcuts is skipped when either the permission is
					// missing or the user is locked; later keys are still processed. Without that
					// check, an unreadable list would look like every stored shortcut had been
					// removed.
					if(currentShortcuts.isEmpty() && (!((LauncherShortcuts)source).hasPermission() || userManager.isUserLocked(handle))) {
						continue;
					}

					// A mutable copy. Matched current entries are removed from it, so whatever is
					// left after the loop is a newly added shortcut.
					ArrayList remaining = new ArrayList<>(currentShortcuts);
					for(ShortcutInfoEntity stored : (Collection<ShortcutInfoEntity>)storedShortcuts) {
						int size = remaining.size();
						// index of the last current shortcut with the same id, or -1
						int matchIndex = -1;
						int position = 0;
						int index = 0;
						// The scan goes on after a match, so each current entry with the same id
						// may send its own update. Example: remaining [a, b, a] with stored a
						// checks both entries, sets matchIndex to 2 and removes only that one,
						// which leaves [a, b].
						while(position < size) {
							Object element = remaining.get(position);
							position++;
							int nextIndex = index + 1;
							if(index < 0) {
								kotlin.collections.CollectionsKt.throwIndexOverflow();
								throw null;
							}

							ShortcutInfoEntity current = (ShortcutInfoEntity)element;
							if(java.util.Objects.equals(stored.getShortcutId(), current.getShortcutId())) {
								// A write happens only when status or rank differ, or when the
								// request forces an update.
								if(stored.getStatus() != current.getStatus() || stored.getRank() != current.getRank() || request.forceUpdate) {
									try {
										String storedPackage = stored.getPackageName();
										String storedId = stored.getShortcutId();
										long storedSerial = stored.getUserSerial();
										// Reloads the stored entity, builds a new one from the
										// current shortcut and copies the stored state onto it
										// before the upsert. If no stored row is found, that is
										// reported and nothing is written.
										ShortcutEntity oldEntity = (ShortcutEntity)DatabaseBuilderFactory.perform(storage.database, true, false, new ShortcutDbTask(storedPackage, storedId, storedSerial, storage, 5));
										if(oldEntity != null) {
											ShortcutEntity newEntity = ShortcutMapper.toEntity(mapper, current, 8);
											mapper.copyState(oldEntity, newEntity);
											sink.upsert(newEntity);
										}
										else {
											ErrorReporter.report(new IllegalStateException("oldShortcutEntity is null"));
										}
									}
									catch(SQLException e) {
										ErrorReporter.report(e);
									}
								}

								matchIndex = index;
							}

							index = nextIndex;
						}

						// Removing the match keeps this shortcut from being inserted again as new.
						if(matchIndex >= 0) {
							remaining.remove(matchIndex);
						}
						else {
							// the stored shortcut no longer exists
							try {
								String storedPackage = stored.getPackageName();
								String storedId = stored.getShortcutId();
								long storedSerial = stored.getUserSerial();
								// The delete task returns the removed row's id. A delete is sent
								// to the sink only when an id comes back.
								Integer removedId = (Integer)DatabaseBuilderFactory.perform(storage.database, true, false, new ShortcutDbTask(4, storedSerial, storedPackage, storedId));
								if(removedId != null) {
									int removedIdValue = removedId;
									sink.delete(new EntityRemoval(removedIdValue, 2));
								}
							}
							catch(SQLException e) {
								ErrorReporter.report(e);
							}
						}
					}

					// Each leftover is inserted on its own. Any exception is reported without
					// stopping the rest, a wider catch than the SQLException catches above.
					if(!remaining.isEmpty()) {
						Logging.logger.invoke("added: %s", remaining);
						int size = remaining.size();
						int position = 0;
						while(position < size) {
							Object element = remaining.get(position);
							position++;
							ShortcutInfoEntity added = (ShortcutInfoEntity)element;
							try {
								sink.upsert(ShortcutMapper.toEntity(mapper, added, 12));
							}
							catch(Exception e) {
								ErrorReporter.report(e);
							}
						}
					}
				}

				return unit;
			}
			case 21: {
				UpdateTip tip = (UpdateTip)target;
				DismissEvent event = (DismissEvent)arg;
				PreferenceProperty dismissedVersion = tip.dismissedVersion;
				// Stores a fixed value in the dismissed-version preference, then tracks the
				// dismissal.
				dismissedVersion.setValue(1618);
				Analytics.track(PrefsHolder.Companion, "clicked_optional_update_tip_dismissed");
				return Boolean.TRUE;
			}
			case 22: {
				UsageBreakerSurvey survey = (UsageBreakerSurvey)target;
				DismissEvent event = (DismissEvent)arg;
				PreferenceProperty surveyShown = survey.surveyShown;
				Boolean shown = Boolean.TRUE;
				// Marks the survey as shown, hides it, then navigates to the survey destination.
				// The same TRUE is returned.
				surveyShown.setValue(shown);
				survey.visible = false;
				survey.navigator.invoke(Destination.USAGE_BREAKER_SURVEY, survey);
				return shown;
			}
			case 23: {
				UsageBreakerSetup setup = (UsageBreakerSetup)target;
				DialogBuilder dialog = (DialogBuilder)arg;
				Context context = dialog.context;
				// With multi-selection off, the summary counts the shared empty list, so it reads
				// as the zero form of the plural.
				boolean multiSelection = setup.state.getOptions().enabled;
				if(multiSelection) {
					defaultItems = setup.selectedApps;
				}

				Object[] quantityArgs = new Object[1];
				int size = defaultItems.size();
				Resources resources = context.getResources();
				quantityArgs[0] = size;
				String quantityString = resources.getQuantityString(R.plurals.select_apps, size, quantityArgs);
				// A non-empty selection gives "count: app list", then the leisure-apps description
				// is joined on with a middot. An empty one gives just the count and the
				// description.
				String summary = TextJoiner.join(context, R.string.concatenation_middot, 0, 0, !defaultItems.isEmpty() ? TextJoiner.join(context, R.string.concatenation_colon, 0, 0, quantityString, ListFormatter.format(defaultItems, 4, null, new AppLabelMapper(25)), 6) : quantityString, context.getText(R.string.select_leisure_apps_description), 6);
				dialog.isLoading = true;
				dialog.expanded = true;
				dialog.setTitle(context.getText(R.string.usage_breaker), null);
				DialogBuilder.setImage(dialog, Uri.parse("https://videos.app.example/usage_breaker_preview.mpd"), setup.previewState);
				dialog.addDescriptionWithLink(context.getText(R.string.usage_breaker_description), "https://help.app.example/article/181-usage-breaker");
				// Tapping the row opens app selection with the current multi-selection flag and
				// the setup.
				DialogBuilder.addItem(dialog, new Object(), context.getText(R.string.select_leisure_apps), summary, dialog.getIcon(R.drawable.ic_ip_act_check_circle), new AppSelectionAction(multiSelection, setup, 1), 464);
				// The footer is told whether a current rule exists and runs a continue task bound
				// to the setup.
				dialog.addFooter(setup.state, setup.navigation, setup.currentRule != null, null, new ContinueTask(setup, null, 2));
				return unit;
			}
			case 24: {
				AnalyticsDataRequester requester = (AnalyticsDataRequester)target;
				AlertDialogBuilder builder = (AlertDialogBuilder)arg;
				builder.setTitle(builder.context.getText(R.string.analytics_request_data));
				// Cancelling the dialog runs a data-request task bound to the requester. The
				// dialog is shown right away.
				builder.setOnCancel(new DataRequestTask(requester, null, 6));
				builder.show();
				return unit;
			}
			case 25: {
				WidgetBase widget = (ClockWidget)target;
				View view = (View)arg;
				// Opens the system date settings, starting from the tapped view.
				IntentLauncher.open(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), widget.launcher, view);
				return unit;
			}
			case 26: {
				ImagePreview preview = (ImagePreview)target;
				SlideTransition transition = (SlideTransition)arg;
				ImageView image = preview.image;
				android.os.Handler handler = SlideController.handler;
				// The transition targets the preview's image before the slide and ordering helpers
				// run on it. A removal listener bound to the preview is then attached.
				transition.target = new ViewTarget(image);
				SlideController.invoke(transition, false);
				ViewOrdering.invoke(transition);
				transition.onRemoved = new PreviewRemovedListener(preview);
				return unit;
			}
			case 27: {
				SearchSuggestion suggestion = (SearchSuggestion)target;
				String query = (String)arg;
				if(suggestion != null) {
					Locale locale = Locale.ROOT;
					// Locale.ROOT keeps the case-insensitive match free of locale-specific rules.
					// Example: "Cats" against a suggestion for "cats" returns false. A null
					// suggestion always returns true.
					if(query.toLowerCase(locale).equals(suggestion.query.toLowerCase(locale))) {
						result = false;
					}
				}

				return result;
			}
			case 28: {
				SearchEngine engine = (SearchEngine)target;
				String query = (String)arg;
				Object[] formatArgs = new Object[1];
				String urlTemplate = engine.urlTemplate;
				// The query is trimmed and percent-encoded, then placed in the template's one
				// format slot. Example: " a b " becomes "a%20b". The untrimmed query is what goes
				// into the SearchSuggestion.
				formatArgs[0] = Uri.encode(kotlin.text.StringsKt.trim(query).toString());
				String url = String.format(urlTemplate, Arrays.copyOf(formatArgs, 1));
				return new SearchSuggestion(query, url);
			}
			default: {
				WebSuggestionsConsent consent = (WebSuggestionsConsent)target;
				Object[] titleArgs = new Object[1];
				AlertDialogBuilder builder = (AlertDialogBuilder)arg;
				// Builds a privacy dialog for web search suggestions. OK runs a task bound to the
				// captured consent, and Cancel only closes the dialog.
				AlertDialogBuilder.setIcon(builder, R.drawable.ic_ip_act_shield, 6);
				Context context = builder.context;
				titleArgs[0] = context.getString(R.string.web_search_suggestions);
				builder.setTitle(context.getString(R.string.dialog_feature_and_privacy_title, titleArgs));
				AlertDialogBuilder.setMessage(builder, context.getText(R.string.web_suggestions_data_usage_disclaimer), 6);
				AlertDialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, true, false, new DialogTask(consent, null, 14), 26);
				AlertDialogBuilder.setNegativeButton(builder, context.getText(R.string.button_cancel), null, 6);
				return unit;
			}
		}
	}
}
