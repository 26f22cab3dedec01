/*
 * Gathers many unrelated small callbacks into one Action: the constructor's state number picks a
 * branch of invoke, and captured holds the object that branch needs, cast to the type the branch
 * expects. Most branches take a builder as input and fill it in, such as a dialog, an options
 * sheet, a state machine, a URL or a system-UI transaction, and then return Unit. The tip, survey
 * and setting branches ignore input and return true. A caller must pair each state with a captured
 * object and an input of the matching types, because each `as` cast throws ClassCastException on a
 * mismatch.
 */
package app.core

import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.Vibrator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dralalio.launcher.R
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import app.core.LayoutConfig as LayoutPreferences
import app.core.AlertDialogBuilder as DialogBuilder
import app.core.DialogBuilder as OptionsSheetBuilder
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.themes.ArtistInformation
import app.core.ThemeManager
import dralalio.launcher.util.SwitchCaseException
import java.io.File

/**
 * state and captured are fixed at construction. States 0 through 28 have their own branches, and
 * any other value, including a negative one, falls through to the final else branch.
 */
class ActionLambda(@JvmField val state: Int, @JvmField val captured: Any?) : Action {
  override fun invoke(input: Any?): Any? = when (state) {
    // The test is identity, not equals. When input is the very object held in captured, the fixed
    // placeholder is returned instead of calling toString on it. If both are null, the placeholder
    // is also returned, because null === null is true.
    0 -> if (input === captured) "(this Collection)" else input.toString()
    1 -> {
      val activity = captured as AddItemActivity
      val builder = input as DialogBuilder
      val context = builder.context
      builder.setTitle(context.getText(R.string.app_options_add_to_home_screen))
      // The preview layout and the binder mode follow the pin request type. A type other than
      // shortcut or app widget throws SwitchCaseException before any button is added.
      when (activity.pinItemRequest.requestType) {
        LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> {
          builder.setContentLayout(
            R.layout.dialog_content_shortcut_preview,
            PinPreviewBinder(activity, 0)
          )
        }
        LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET -> {
          builder.setContentLayout(
            R.layout.dialog_content_widget_preview,
            PinPreviewBinder(activity, 1)
          )
        }
        else -> throw SwitchCaseException(activity.pinItemRequest.requestType)
      }
      builder.setPositiveButton(context.getText(R.string.button_okay))
      builder.finishButtons()
      Unit
    }
    2 -> {
      val prompt = captured as FavoritesPrompt
      val builder = input as DialogBuilder
      val context = builder.context
      // The title resource and the explanation are passed together to dialogTitleAndMessage, and
      // its result becomes the message. No separate setTitle call is made in this branch.
      builder.setMessage(
        dialogTitleAndMessage(
          context,
          R.string.dialog_no_favorites_title,
          builder,
          R.string.add_to_favorites_explanation
        )
      )
      builder.setPositiveButton(context.getText(R.string.dialog_no_favorites_positive))
      // Only the negative button carries a click task, while the positive button is set without
      // onClick.
      builder.setNegativeButton(context.getText(R.string.dialog_no_favorites_negative),
        onClick = DialogClickTask(prompt, null, 0))
      Unit
    }
    3 -> {
      val owner = captured as StateMachineOwner
      val builder = input as StateMachineBuilder
      val states = builder.states
      // LinkedHashMap keeps insertion order, so StartEvent comes before ResetEvent when the map
      // reaches the state spec.
      val transitions = LinkedHashMap<Any, Transition>()
      val start = TransitionBuilder()
      start.action = EnterAction(owner, null, 5)
      start.guard = GuardLambda(owner, null, 0)
      // Transition receives the action and guard values present at this moment, so later
      // assignments to start would not change it.
      transitions[StartEvent] = Transition(start.action, start.guard)
      val reset = TransitionBuilder()
      reset.action = StepAction(2, 0, null)
      // reset.guard is never assigned, so this transition uses whatever default TransitionBuilder
      // holds for guard.
      transitions[ResetEvent] = Transition(reset.action, reset.guard)
      // The root state gets null for its first two StateSpec arguments and the transition map
      // passed through readOnlyCopy.
      states[RootState] = StateSpec(null, null, readOnlyCopy(transitions))
      Unit
    }
    4 -> {
      val prompt = captured as LoadingPrompt
      val builder = input as DialogBuilder
      builder.setTitle(builder.context.getText(R.string.loading))
      // The loading task is attached before showProgress is called.
      builder.setLoadingTask(LoadingTask(prompt, null, 1))
      builder.showProgress()
      Unit
    }
    5 -> {
      val thickness = captured as AnyconsConfig.Outline.Thickness
      val layers = input as StrokeLayers
      // THIN adds one layer (0.2f, 1, 0). BOLD adds that same layer first and then a second one
      // (0.3f, 1, 150), so a bold outline ends with two layers in that order. Branches 6 and 7
      // repeat this rule for their own thickness enums.
      when (thickness) {
        AnyconsConfig.Outline.Thickness.THIN -> {
          layers.addLayer(0.2f, 1, 0)
        }
        AnyconsConfig.Outline.Thickness.BOLD -> {
          layers.addLayer(0.2f, 1, 0)
          layers.addLayer(0.3f, 1, 150)
        }
      }
      Unit
    }
    6 -> {
      val thickness = captured as AnyconsConfig.OutlineChroma.Thickness
      val layers = input as StrokeLayers
      // The layer rule here is the same as in branch 5, applied to the chroma outline thickness.
      when (thickness) {
        AnyconsConfig.OutlineChroma.Thickness.THIN -> {
          layers.addLayer(0.2f, 1, 0)
        }
        AnyconsConfig.OutlineChroma.Thickness.BOLD -> {
          layers.addLayer(0.2f, 1, 0)
          layers.addLayer(0.3f, 1, 150)
        }
      }
      Unit
    }
    7 -> {
      val thickness = captured as AnyconsConfig.Material.Thickness
      val layers = input as StrokeLayers
      // The layer rule here is the same as in branch 5, applied to the material thickness.
      when (thickness) {
        AnyconsConfig.Material.Thickness.THIN -> {
          layers.addLayer(0.2f, 1, 0)
        }
        AnyconsConfig.Material.Thickness.BOLD -> {
          layers.addLayer(0.2f, 1, 0)
          layers.addLayer(0.3f, 1, 150)
        }
      }
      Unit
    }
    8 -> {
      val tip = captured as VotingResultsTip
      // Stores true under the voting-results tip's dismissal key. Input is not read, and the
      // branch returns true rather than Unit.
      putBooleanPreference(
        tip.preferences,
        "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED",
        true
      )
      true
    }
    9 -> {
      val tip = captured as VotingTip
      // Does the same as branch 8, but uses the voting tip's own dismissal key.
      putBooleanPreference(
        tip.preferences,
        "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED",
        true
      )
      true
    }
    10 -> {
      val request = captured as IconVariantsRequest
      // The cast to Set<*> is unchecked for its elements, so the element type is not verified
      // here.
      val variants = input as Set<*>
      val dependencies = request.dependencies as IconVariantsDependencies
      // Every argument is positional, so their order must match the IconVariantsJob constructor:
      // the received variant set followed by nine values unpacked from the request's dependencies.
      IconVariantsJob(
        variants,
        dependencies.repository,
        dependencies.iconLoader,
        dependencies.iconStore,
        dependencies.database,
        dependencies.settings,
        dependencies.cache,
        dependencies.scope,
        dependencies.packageManager,
        dependencies.preferences
      )
      Unit
    }
    11 -> {
      val info = captured as ArtistInformation
      val builder = input as DialogBuilder
      val context = builder.context
      builder.setTitle(context.getText(R.string.artist_credits_title))
      builder.setContentLayout(R.layout.dialog_content_artist_signature,
        ViewBindingLambda(4, info))
      builder.setMessage(
        formatText(
          context, R.string.artist_credits_designed_by_message,
          FormatArg(3, info.name)
        )
      )
      // The see-more button is added only when a link exists. Without a link, close is the only
      // button.
      if (info.seeMoreLink != null) {
        builder.setPositiveButton(
          context.getText(R.string.artist_credits_see_more_button),
          onClick = OpenArtistLinkTask(info, null, 0)
        )
      }
      builder.setNegativeButton(context.getText(R.string.button_close))
      Unit
    }
    12 -> {
      val activity = captured as LockScreenActivity
      val controller = activity.lockController() as LockScreenController
      // Asks the controller to lock with force set. The activity finishes itself only when the
      // lock returns false and no result is pending, so a successful lock or a pending result
      // leaves it open.
      if (!controller.performLock(
          force = true,
          host = activity.hostView()
        )
      ) {
        if (!activity.hasPendingResult()) {
          activity.finish()
        }
      }

      Unit
    }
    13 -> {
      val prompt = captured as LockScreenPrompt
      val builder = input as DialogBuilder
      val context = builder.context
      builder.setTitle(context.getText(R.string.pref_lock_screen_implementation_title_v2))
      builder.addSpacer()
      builder.setMessage(
        context.getText(R.string.pref_lock_screen_implementation_summary_v2))
      // Content is added in call order: title, spacer, message, and then the prompt's
      // implementation options. The only button is the negative keep-disabled one.
      builder.addContent(prompt.implementationOptions)
      builder.setNegativeButton(context.getText(R.string.button_keep_disabled))
      Unit
    }
    14 -> {
      val prompt = captured as HideAppsPrompt
      val builder = input as DialogBuilder
      val context = builder.context
      builder.setMessage(
        dialogTitleAndMessage(
          context,
          R.string.hide_apps_optimize_app_list,
          builder,
          R.string.hide_apps_explanation_v2
        )
      )
      builder.setPositiveButton(context.getText(R.string.hide_apps_title))
      builder.setNegativeButton(context.getText(R.string.button_cancel),
        onClick = DialogClickTask(prompt, null, 1))
      // Besides the cancel click task, a dismiss listener bound to prompt is also registered.
      builder.setOnDismissListener(ViewBindingLambda(5, prompt))
      Unit
    }
    15 -> {
      val setting = captured as SettingEntry
      // The entry is passed to its own onClick, and the branch returns true whatever that call
      // yields.
      setting.onClick.invoke(setting)
      true
    }
    16 -> {
      val themeManager = captured as ThemeManager
      val options = input as OptionsSheetBuilder
      val context = options.context
      options.setTitle("Theme Colors", null)
      val palette = themeManager.colorPalette()
      addColorItem(options, palette.primary, "Theme Primary")
      addColorItem(options, palette.onPrimary, "Theme On Primary")
      val overrideColor = themeManager.overrideColor()
      // An override colour of 0 is treated as unset and is left out of the list. That value is
      // also the colour int for fully transparent black, so such an override would never be
      // listed.
      if (overrideColor != 0) {
        addColorItem(options, overrideColor, "Theme Override")
      }
      val wallpaperPalette = themeManager.wallpaperPalette
      addColorItem(options, wallpaperPalette.primary, "WP Primary")
      val secondary = wallpaperPalette.secondary
      // The secondary and tertiary wallpaper colours are nullable. Each one is converted with
      // toInt when present and skipped when absent.
      if (secondary != null) {
        addColorItem(options, secondary.toInt(), "WP Secondary")
      }
      val tertiary = wallpaperPalette.tertiary
      if (tertiary != null) {
        addColorItem(options, tertiary.toInt(), "WP Tertiary")
      }
      // The system_accent resources exist only on API 31 and above. The best-wallpaper entry and
      // the three accent entries are therefore listed only when this check passes.
      if (ApiLevels.isAtLeastS) {
        val bestWallpaperColor = bestWallpaperColor(context, wallpaperPalette)
        val accent1 = context.getColor(android.R.color.system_accent1_500)
        val accent2 = context.getColor(android.R.color.system_accent2_500)
        val accent3 = context.getColor(android.R.color.system_accent3_500)
        addColorItem(options, bestWallpaperColor, "Best Wallpaper Color")
        addColorItem(options, accent1, "System Accent 1")
        addColorItem(options, accent2, "System Accent 2")
        addColorItem(options, accent3, "System Accent 3")
      }
      Unit
    }
    17 -> {
      // Prompt to edit icon / label
      val item = captured as EditIconHint
      val builder = input as DialogBuilder
      val context = builder.context
      builder.setTitle(context.getText(R.string.app_options_edit_icon_or_name))
      builder.setMessage(
        context.getString(
          R.string.app_options_edit_icon_or_name_explanation_v2,
          item.app.label
        )
      )
      builder.setPositiveButton(context.getText(R.string.button_show_me_how))
      Unit
    }
    18 -> {
      val survey = captured as DiscoverySurveyCard
      // Records that the survey was acknowledged, in the same way as the tip branches, and returns
      // true.
      putBooleanPreference(
        survey.preferences,
        "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED",
        true
      )
      true
    }
    19 -> {
      val holder = captured as BackupExport
      val latestKnown = DateFormats.timeZone
      // Flags the captured export as failed. Input is ignored.
      holder.failed = true
      Unit
    }
    20 -> {
      val lookup = captured as FileLookup
      lookup.triggeredButUnableToFindFile = true
      Unit
    }
    // The captured update applies itself to the transaction, and whatever applyTo returns becomes
    // the result of invoke.
    21 -> (captured as SystemUiUpdate).applyTo(input as SystemUiTransaction)
    22 -> {
      val controller = captured as SystemBarsController
      val transaction = input as SystemUiTransaction
      // Reads this window's current state from the transaction, edits the result of mutableCopy
      // instead of current, and then commits that edited value.
      val current = transaction.states.stateFor(
        controller.windowKey
      ) as SystemUiState
      val updated = current.mutableCopy()
      val snapshot = controller.themeState.current()
      val leaveImmersive = controller.leaveImmersive
      // SYSTEM_UI_FLAG_IMMERSIVE_STICKY (0x1000) is ORed in unless leaveImmersive is set, in which
      // case only that bit is cleared with AND NOT. For example, flags 0x4 become 0x1004 when
      // staying immersive, and 0x1004 become 0x4 when leaving.
      updated.systemUiFlags = if (!leaveImmersive) {
        updated.systemUiFlags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
      } else {
        updated.systemUiFlags and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
      }
      // The bar colour always comes from the current theme snapshot, whatever the immersive
      // choice.
      updated.barColor = snapshot.barColor
      transaction.commit(updated)
      Unit
    }
    23 -> {
      val request = captured as PricingOverviewRequest
      val url = input as UrlBuilder
      // The API base is applied first, then the two path segments, so the path ends in
      // external-purchases/pricing.
      applyApiBase(url, true)
      url.appendPathSegment("external-purchases")
      url.appendPathSegment("pricing")
      val encoder = QueryParamsEncoder(QueryFormat.Default)
      // The request is serialized with its kotlinx.serialization serializer into the encoder's
      // params map, which is then copied into query parameters.
      encoder.encodeSerializableValue(PricingOverviewRequest.serializer(), request)
      // The params map is cast to LinkedHashMap, so parameters are added in the map's iteration
      // order. Each key and each value is cast to String, and a non-String entry throws
      // ClassCastException.
      for ((key, value) in encoder.params as LinkedHashMap<*, *>) {
        url.addQueryParameter(key as String, value as String)
      }
      Unit
    }
    24 -> {
      val tempFile = captured as File
      val builder = input as OptionsSheetBuilder
      builder.fullHeight = true
      val context = builder.context

      builder.setTitle(context.getText(R.string.share_backup), null)
      builder.tag = "BACKUP"
      builder.iconRes = R.drawable.ic_ip_act_share
      builder.showIcon = true
      // The keep-it-private notice is added before the actions header, so it sits above every
      // action. Each item gets a fresh Any() as its first argument, distinct from every other
      // item's.
      builder.addInfoItem(
        Any(),
        context.getText(R.string.backup_share_dialog_keep_it_private_title),
        context.getText(R.string.backup_share_dialog_keep_it_private_description),
        builder.icon(R.drawable.ic_ip_act_shield)
      )

      builder.addHeader(context.getText(R.string.header_actions))

      // A single share intent for the temp file is built here. It serves as the plain share action
      // and also as the template for every cloud upload target.
      val data = createShareIntent(
        context,
        tempFile,
        null
      )
      builder.addItem(
        Any(),
        context.getText(R.string.share_backup),
        context.getText(R.string.share_backup_description),
        builder.icon(R.drawable.ic_ip_act_share),
        onClick = ShareLambda(7, data, builder)
      )

      // Cloud storage sharing
      val cloudStorageSharingApps = arrayOf(
        "com.google.android.apps.docs",
        "com.microsoft.skydrive",
        "me.proton.android.drive",
        "mega.privacy.android.app",
        "com.nextcloud.client"
      )
      // Only activities that match the intent under MATCH_DEFAULT_ONLY are considered.
      val activitiesHandlingData = context.packageManager.queryIntentActivities(
        data,
        PackageManager.MATCH_DEFAULT_ONLY
      )
      // Each matching activity whose package is on the allow-list becomes a copy of data pinned to
      // that package with setPackage, and all others are dropped. For example, three matching
      // activities with one allow-listed package give a list of one intent.
      val availableCloudStorageTargets =
        ArrayList(activitiesHandlingData.map {
          if (it.activityInfo.packageName !in cloudStorageSharingApps.toSet()) {
            null
          } else {
            Intent(data).apply { setPackage(it.activityInfo.packageName) }
          }
        }.filterNotNull())

      // The upload item appears only when at least one allow-listed app can handle the intent.
      // Several matching activities from the same package would each add their own pinned intent.
      if (!availableCloudStorageTargets.isEmpty()) {
        builder.addItem(
          Any(),
          context.getText(R.string.upload_backup),
          context.getText(R.string.upload_backup_description),
          builder.icon(R.drawable.ic_ip_cat_cloud_storage),
          onClick = ShareLambda(8, availableCloudStorageTargets, builder)
        )
      }
      builder.showDivider = false
      builder.setCancelButton(context.getText(R.string.button_cancel), null)
      Unit
    }
    25 -> {
      val activity = captured as IntroductionActivity

      // Input is an event name, and names not listed here are ignored. termsView, captionView and
      // videoSurface are asserted non-null, so an event that arrives while one of them is null
      // throws NullPointerException.
      when (input as String) {
        "terms_in" -> {
          activity.termsView!!.animateIn(transitionEnd = IntroLambda(1, null, activity))
        }
        "caption_1_in" -> {
          val caption = activity.captionView!!
          // caption_1_in starts the caption half its height lower and fully transparent, and then
          // animates alpha to 1 and translationY back to 0.
          caption.translationY = caption.height * 0.5f
          caption.alpha = 0f
          caption.animate().alpha(1f).setDuration(1250).setInterpolator(FadeInterpolators.fadeIn)
          caption.animate().translationY(0f).setDuration(2000).setInterpolator(MotionInterpolators.emphasized)
        }
        "caption_1_out", "caption_2_out" -> {
          val caption = activity.captionView!!
          // Both out events share one fade to transparent.
          caption.animate().alpha(0f).setDuration(1000).setInterpolator(MotionInterpolators.exit)
        }
        "caption_2_in" -> {
          val caption = activity.captionView!!
          // caption_2_in swaps the text and moves the caption's top constraint to the lower
          // guideline. It then reassigns layoutParams so the new constraint takes effect, and
          // fades in from transparent with no slide.
          caption.setText(R.string.introduction_video_caption_new_home_screen)

          // Anchor the caption to the lower guideline
          val captionView = activity.captionView!!
          val layoutParams = captionView.layoutParams as ConstraintLayout.LayoutParams
          layoutParams.topToBottom = R.id.guideline_video_bottom_big_phone_2
          captionView.layoutParams = layoutParams
          caption.translationY = 0f
          caption.alpha = 0f
          caption.animate().alpha(1f).setDuration(1250).setInterpolator(MotionInterpolators.emphasized)
        }
        "haptics_appear" -> {
          // Every haptic event is performed on the video surface view.
          activity.haptics().effect(3, StatelessActionDispatcher(27)).perform(activity.videoSurface!!)
        }
        "haptics_bump" -> {
          activity.haptics().effect(3, StatelessActionDispatcher(23)).perform(activity.videoSurface!!)
        }
        "haptics_tick" -> {
          activity.haptics().tick(activity.videoSurface!!)
        }
        "haptics_spin" -> {
          (activity.spinHaptic.value as HapticEffect).perform(activity.videoSurface!!)
        }
      }
      Unit
    }
    26 -> {
      val sheet = captured as GlobalSettingsSheet
      val builder = input as OptionsSheetBuilder

      builder.showDivider = false
      val context = builder.context

      builder.setTitle(context.getText(R.string.pref_global_settings), null)
      builder.addDescription(context.getText(R.string.pref_global_settings_description))
      val themeLabels = sheet.themeLabels as ThemeModeLabels
      builder.addItem(
        Any(),
        context.getText(R.string.pref_background_color_mode),
        /* subtitle = */ (themeLabels.themeManager as ThemeManager).let {
          // The subtitle is the label for the current background colour mode. When black-as-dark
          // is on, that label is joined with the black-as-dark setting's label through the middot
          // concatenation string.
          var text: CharSequence? = themeLabels.labelFor(it.backgroundColorMode())
          if (it.useBlackAsDark) {
            text = themeLabels.context.let { context ->
              context.getString(
                R.string.concatenation_middot,
                text,
                context.getText(R.string.pref_use_black_as_dark_theme)
              )
            }
          }
          text
        },
        /* icon = */ builder.icon(R.drawable.ic_ip_act_dark_theme),
        onClick = ViewBindingLambda(16, sheet)
      )
      builder.addSwitch(
        Any(),
        context.getText(R.string.pref_hide_status_bar),
        icon = builder.icon(R.drawable.ic_ip_act_eye_crossed),
        onCheckedChange = SettingToggleLambda(1, sheet, builder),
        checked = (sheet.layoutSettings as LayoutPreferences).statusBarConfig().canHideStatusBar
          && (sheet.hideStatusBarPref.get() as Boolean),
      )
      builder.addSwitch(
        Any(),
        context.getText(R.string.pref_hide_scrollbar),
        context.getText(R.string.pref_hide_scrollbar_description_v2),
        builder.icon(R.drawable.ic_ip_act_eye_crossed),
        onCheckedChange = GlobalSettingToggle(sheet, 0),
        checked = sheet.hideScrollbarPref.isEnabled(),
      )
      builder.addSwitch(
        Any(),
        context.getText(R.string.pref_hide_favorites_labels_v2),
        context.getText(R.string.pref_hide_favorites_labels_summary_v3),
        builder.icon(R.drawable.ic_ip_act_eye_crossed),
        onCheckedChange = GlobalSettingToggle(sheet, 1),
        checked = sheet.hideFavoritesLabelsPref.get() as Boolean,
      )
      // On devices where wallpaper tinting is unsupported, the tint switch is left out entirely
      // instead of being disabled.
      if (!isWallpaperTintUnsupported()) {
        builder.addSwitch(
          Any(),
          context.getText(R.string.pref_tint_wallpaper),
          context.getText(R.string.pref_tint_wallpaper_summary_v2),
          builder.icon(R.drawable.ic_ip_act_wallpaper),
          onCheckedChange = GlobalSettingToggle(sheet, 2),
          checked = sheet.tintWallpaperPref.get() as Boolean,
        )
      }
      Unit
    }
    27 -> {
      val vibrator = captured as Vibrator
      // Haptics.addDebugInfo fills the options sheet using the captured vibrator.
      Haptics.addDebugInfo(vibrator, input as OptionsSheetBuilder)
      Unit
    }
    28 -> {
      val owner = captured as PickerFlowOwner
      val builder = input as StateMachineBuilder
      val states = builder.states
      // This branch builds its state in the same way as branch 3. Neither transition assigns a
      // guard, and PickerState gets the open transition before the close one.
      val transitions = LinkedHashMap<Any, Transition>()
      val open = TransitionBuilder()
      open.action = OpenAction(owner, null, 21)
      transitions[OpenEvent] = Transition(open.action, open.guard)
      val close = TransitionBuilder()
      close.action = CloseAction(owner, null, 6)
      transitions[CloseEvent] = Transition(close.action, close.guard)
      states[PickerState] = StateSpec(null, null, readOnlyCopy(transitions))
      Unit
    }
    else -> {
      // This branch is reached for every state not matched above, not only 29. Its single positive
      // button runs the prompt's click task.
      val prompt = captured as RecentsGesturePrompt
      val builder = input as DialogBuilder
      val context = builder.context
      builder.setMessage(
        dialogTitleAndMessage(
          context,
          R.string.samsung_recent_gesture_title,
          builder,
          R.string.samsung_recent_gesture_description
        )
      )
      builder.setPositiveButton(
        context.getText(R.string.button_i_understand),
        onClick = DialogClickTask(prompt, null, 7)
      )
      Unit
    }
  }
}
