/*
 * Runs one of many small UI callbacks through a single two-argument function object. The id fixed
 * at construction picks a branch of invoke, and the receiver captured with it supplies that
 * branch's state. Each branch casts the receiver and both call arguments to the types it expects,
 * usually a dialog or host plus an inflated view, or a view plus a data item. Most branches either
 * hand a task and a scope from the receiver to Launcher.launch, or act directly on views,
 * preferences, the clipboard or activities. Ids 3, 18 and 22 return a binding or a Boolean, and id
 * 14 may throw; the rest return Unit.
 */
package app.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsScreen;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.PaletteProvider;
import dralalio.launcher.ui.LoadingAnimationView;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import kotlin.Unit;
import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;

// Two-argument callback that runs one of several captured actions, chosen by id.
public final class ViewActionLambda implements Function2 {
   /**
    * Selects the branch of invoke. Ids 0 to 28 each have a case, and any other value falls to the
    * default branch, which finishes an activity.
    */
   public final int id;
   /**
    * State for the chosen branch, cast to a different type in each case. Pairing an id with a
    * receiver of another type fails with ClassCastException when invoke runs, not at construction.
    */
   public final Object receiver;

   public ViewActionLambda(int id, Object receiver) {
      this.id = id;
      this.receiver = receiver;
   }

   /**
    * Argument order differs by branch. Most take a dialog or host first and a view second, but ids
    * 6 and 18 take the view first, id 14 takes a file and an IOException, and id 19 takes an
    * Integer percentage. Locals cast from the arguments and never used still check their type, so
    * a wrong argument type throws even where the value is ignored.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      Object result;
      switch (this.id) {
         case 0: {
            ScopeHolder holder = (ScopeHolder) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            // Hands a JobTask built from the holder and 7 to Launcher.launch with the holder's
            // scope. The dialog and view are only type-checked.
            Launcher.launch(holder.scope, null, 0, new JobTask(holder, null, 7), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            ScopeBox box = (ScopeBox) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            // Same pattern as id 0, with a JobTask built from the box and 8.
            Launcher.launch(box.scope, null, 0, new JobTask(box, null, 8), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 2: {
            LauncherItem item = (LauncherItem) receiver;
            Host host = (Host) first;
            View view = (View) second;
            // The action handler's current value is read as an Intent. When it is null, nothing is
            // started and the user only sees the generic error toast.
            Intent intent = (Intent) item.getActionHandler().getValue();
            Context context = item.context;
            if (intent != null) {
               ActivityLauncher.start(intent, context, view);
            } else {
               Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            ConfigHolder config = (ConfigHolder) receiver;
            SavedState state = (SavedState) first;
            BaseThemedActivity activity = (BaseThemedActivity) second;
            // Returns a new ThemeBinding instead of Unit, built from the activity, the saved
            // state, the config's enabled flag and a fixed true.
            result = new ThemeBinding(activity, state, config.enabled, true);
            break;
         }
         case 4: {
            ArtistInformation artist = (ArtistInformation) receiver;
            DialogOwner owner = (DialogOwner) first;
            View view = (View) second;
            // All five views are looked up in the dialog's view before the launch. findViewById
            // returns null for an id missing from that layout, and the loader would receive that
            // null.
            AppCompatImageView profileView = (AppCompatImageView) view.findViewById(R.id.profile_image_view);
            AppCompatImageView signatureView = (AppCompatImageView) view.findViewById(R.id.signature_image_view);
            View container = view.findViewById(R.id.container_to_animate);
            LoadingAnimationView loadingView = (LoadingAnimationView) view.findViewById(R.id.loading_animation_view);
            View errorView = view.findViewById(R.id.network_error_view);
            // The loader gets the loading, error and content views together with the artist and
            // owner, and runs on the owner's scope.
            Launcher.launch(owner.scope, null, 0, new ArtistLoader(loadingView, errorView, container, profileView, owner, artist, signatureView, null), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 5: {
            TaskHolder task = (TaskHolder) receiver;
            DialogOwner owner = (DialogOwner) first;
            Decision decision = (Decision) second;
            // Any decision other than POSITIVE leaves the task untouched. On POSITIVE, the sink is
            // locked with true and 8L first, and only then is a StateAction wrapping the state's
            // holder dispatched.
            if (decision == Decision.POSITIVE) {
               ((BufferedSink) task.sink).lock(true, 8L);
               task.dispatch(new StateAction(task.state.holder));
            }

            result = Unit.INSTANCE;
            break;
         }
         case 6: {
            ContextHolder holder = (ContextHolder) receiver;
            View view = (View) first;
            Timed timed = (Timed) second;
            long timestamp = timed.timestamp;
            Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
            builder.appendPath("time");
            ContentUris.appendId(builder, timestamp);
            Uri uri = builder.build();
            ActivityLauncher.start(new Intent(Intent.ACTION_VIEW).setData(uri), holder.context, view);
            // The holder is dismissed only after the start call returns, so if that call throws,
            // dismiss is skipped.
            holder.dismiss();
            result = Unit.INSTANCE;
            break;
         }
         case 7: {
            RecordCache entry = (RecordCache) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            // Same launch pattern, with a CacheLoad built from the entry and 1.
            Launcher.launch(entry.scope, null, 0, new CacheLoad(entry, null, 1), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 8: {
            Entry entry = (Entry) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            // Runs synchronously on the calling thread: the entry's handler processes the entry
            // itself.
            entry.handler.process(entry);
            result = Unit.INSTANCE;
            break;
         }
         case 9: {
            DialogScopeHolder holder = (DialogScopeHolder) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            // Same launch pattern as id 0, with a JobTask built from the holder and 22.
            Launcher.launch(holder.scope, null, 0, new JobTask(holder, null, 22), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 10: {
            CharSequence text = (CharSequence) receiver;
            Host host = (Host) first;
            Context context = ((View) second).getContext();
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(text, text));
            Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show();
            result = Unit.INSTANCE;
            break;
         }
         case 11: {
            PaletteHolder holder = (PaletteHolder) receiver;
            DialogOwner owner = (DialogOwner) first;
            FloatingActionButton button = (FloatingActionButton) ((View) second).findViewById(R.id.large_fab);
            // The holder's context must implement PaletteProvider. The large FAB's icon is tinted
            // with the palette's text color and its background with the background color, so the
            // button matches the current palette.
            ColorPalette palette = ((PaletteProvider) holder.context).getPalette();
            int textColor = palette.textColor;
            int backgroundColor = palette.backgroundColor;
            button.getDrawable().setTint(textColor);
            button.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            result = Unit.INSTANCE;
            break;
         }
         case 12: {
            LoadState state = (LoadState) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            // Same launch pattern, with a JobTask built from the state and 29.
            Launcher.launch(state.scope, null, 0, new JobTask(state, null, 29), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 13: {
            FetchHolder holder = (FetchHolder) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            // Launches a FetchTask built from the holder and 0 on the holder's scope.
            Launcher.launch(holder.scope, null, 0, new FetchTask(holder, null, 0), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 14: {
            Function2 callback = (Function2) receiver;
            File file = (File) first;
            // Adapts a callback that returns OnErrorAction into an error hook. TERMINATE becomes a
            // FileStopException for the file, thrown through sneakyThrow, which lets it leave
            // invoke even though Function2.invoke declares no checked exceptions. Any other result
            // returns Unit normally.
            if (callback.invoke(file, (IOException) second) == OnErrorAction.TERMINATE) {
               throw sneakyThrow(new FileStopException(file, null, null));
            }

            result = Unit.INSTANCE;
            break;
         }
         case 15: {
            Task task = (Task) receiver;
            DisposableTask owner = (DialogOwner) first;
            View view = (View) second;
            // The icon is filled in by TaskBinder on the owner's scope, while the label text is
            // set right after the launch call returns.
            AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
            TextView contentView = (TextView) view.findViewById(R.id.content_text_view);
            Launcher.launch(owner.scope, null, 0, new TaskBinder(task, view, iconView, null), 3);
            contentView.setText(task.label);
            result = Unit.INSTANCE;
            break;
         }
         case 16: {
            ScreenRef ref = (ScreenRef) receiver;
            Host host = (Host) first;
            View view = (View) second;
            // Acts only when ActivityHolder has a current activity; otherwise the click does
            // nothing. The task runs on that activity's lifecycle scope, so it is cancelled when
            // that activity is destroyed.
            BaseThemedActivity activity = ActivityHolder.Companion.get();
            if (activity != null) {
               Launcher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, new ActivityTask(ref, activity, null, 20), 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 17: {
            ShowTutorial tutorial = (ShowTutorial) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            // Clears the in-memory flag, then passes false for the most-used tutorial key to
            // HashUtil.setFlag along with the prefs.
            tutorial.showTutorial = false;
            HashUtil.setFlag(tutorial.prefs, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
            result = Unit.INSTANCE;
            break;
         }
         case 18: {
            LaunchTarget target = (LaunchTarget) receiver;
            View view = (View) first;
            WeatherRowHost host = (WeatherRowHost) second;
            ExternalApp app = (ExternalApp) target.config;
            boolean launched = false;

            try {
               // Explicit intent for a fixed external package and activity. If startAnimated
               // throws ActivityLaunchFailedException, the catch leaves launched false, so the
               // branch returns Boolean false instead of throwing.
               Intent intent = new Intent(Intent.ACTION_MAIN);
               intent.setClassName("uk.co.openweather", "uk.co.openweather.MainActivity");
               intent.addCategory(Intent.CATEGORY_LAUNCHER);
               ActivityLauncher.startAnimated(intent, app.host, view);
               launched = true;
            } catch (ActivityLaunchFailedException e) {
               // launch failed; reported as false
            }

            result = launched;
            break;
         }
         case 19: {
            PrefsTarget target = (PrefsTarget) receiver;
            Host host = (Host) first;
            int percentage = (Integer) second;
            // ActivityHolder is refreshed on every change, but the analytics event is sent once
            // per target, because warned is set afterwards and never cleared here.
            ActivityHolder.Companion.refresh();
            if (!target.warned) {
               Analytics.track(PrefsHolder.Companion, "icon_size_changed");
               target.warned = true;
            }

            SharedPreferences.Editor editor = target.prefs.edit();
            // apply writes asynchronously. A percentage such as 85 is stored as given, with no
            // range check here.
            editor.putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", percentage);
            editor.apply();
            result = Unit.INSTANCE;
            break;
         }
         case 20: {
            RefreshTarget target = (RefreshTarget) receiver;
            Host host = (Host) first;
            View view = (View) second;
            ((Refreshable) target.target).refresh();
            result = Unit.INSTANCE;
            break;
         }
         case 21: {
            Session session = (Session) receiver;
            ContextHost host = (ContextHost) first;
            View view = (View) second;
            ((SqlWrapper) session).bindView(view);
            result = Unit.INSTANCE;
            break;
         }
         case 22: {
            LaunchScope scope = (LaunchScope) receiver;
            ScopeTarget target = (ScopeTarget) first;
            ScopeArg arg = (ScopeArg) second;
            // Returns a Boolean telling whether the captured scope is still active, so after the
            // scope is cancelled this yields false. Both arguments are cast and then ignored.
            result = CoroutineScopeKt.isActive(scope);
            break;
         }
         case 23: {
            SectionState environment = (MediaSectionState) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            // Launches an EnvTask built from the environment, false and 3 on the environment's
            // scope.
            Launcher.launch(environment.scope, null, 0, new EnvTask(environment, false, null, 3), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 24: {
            RefreshHandle handle = (RefreshHandle) receiver;
            ContextHost host = (ContextHost) first;
            View view = (View) second;
            ((Refresher) handle).refresh();
            result = Unit.INSTANCE;
            break;
         }
         case 25: {
            LifecycleController controller = (LifecycleController) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            LifecycleHolder lifecycle = controller.lifecycle;
            // The lifecycle's value is read when the dialog callback runs and captured in the
            // LifecycleTask. That task is then wrapped in a TaskBlock with the controller and 7
            // for the launch.
            LifecycleTask task = new LifecycleTask(controller, null, lifecycle.value);
            Launcher.launch(controller.scope, null, 0, new TaskBlock(task, controller, null, 7), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 26: {
            HeaderCard holder = (HeaderCard) receiver;
            DialogOwner owner = (DialogOwner) first;
            // Every view below is looked up inside content_wrapper rather than in the whole dialog
            // view, so they must all live under that wrapper.
            ViewGroup wrapper = (ViewGroup) ((View) second).findViewById(R.id.content_wrapper);
            TextView headerView = (TextView) wrapper.findViewById(R.id.header_text_view);
            AppCompatTextView contentView = (AppCompatTextView) wrapper.findViewById(R.id.content_text_view);
            ImageView iconView = (ImageView) wrapper.findViewById(R.id.icon_image_view);
            View expandButton = wrapper.findViewById(R.id.expand_button_image);
            // The wrapper starts fully transparent and the content and expand button start GONE
            // before HeaderBinder is launched with all of these views.
            wrapper.setAlpha(0.0F);
            contentView.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
            Launcher.launch(owner.scope, null, 0, new HeaderBinder(holder, iconView, wrapper, owner, headerView, contentView, expandButton, null), 3);
            result = Unit.INSTANCE;
            break;
         }
         case 27: {
            OnboardingStep step = (OnboardingStep) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            BooleanState state = step.state;
            Object property = OnboardingStep.ITEMS[0];
            // The step's state is set to true before the prompt is dispatched and before
            // ThemesActivity is opened from the view with 1 and 4.
            state.set(true);
            step.prompter.dispatch(PromptType.ONBOARDING_CUSTOMIZE_HOME_SCREEN, step);
            ThemeNav.open(ThemesActivity.Companion, view, 1, 4);
            result = Unit.INSTANCE;
            break;
         }
         case 28: {
            OnboardingChoice choice = (OnboardingChoice) receiver;
            Dialog dialog = (Dialog) first;
            View view = (View) second;
            BooleanState state = choice.state;
            Object property = OnboardingChoice.STEPS[0];
            // As in id 27, the state is set first and the prompt dispatched, then settings open on
            // the productivity screen from the choice's host.
            state.set(true);
            choice.prompter.dispatch(PromptType.ONBOARDING_CHOOSE_FEATURES, choice);
            SettingsActivity.Companion.open(choice.host, view, SettingsScreen.PRODUCTIVITY);
            result = Unit.INSTANCE;
            break;
         }
         default: {
            Activity activity = (PermissionUsageActivity) receiver;
            DialogOwner owner = (DialogOwner) first;
            Decision decision = (Decision) second;
            // Finishes the activity whatever decision came back. This branch also handles every id
            // below 0 or above 28, as long as the receiver is a PermissionUsageActivity.
            activity.finish();
            result = Unit.INSTANCE;
         }
      }

      return result;
   }

   // Rethrows a checked exception without declaring it, as the calling code expects.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred at the call site and erased at runtime, so the cast never fails and thrown
      // propagates unchanged. The declared RuntimeException return type only lets callers write
      // throw sneakyThrow(...).
      throw (T) thrown;
   }
}
