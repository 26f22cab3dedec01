/*
 * Opens a theme editor fragment for a wallpaper image and closes once that fragment reports back.
 * On first creation, onCreate reads the launching intent. View or actionless intents pass their
 * extras straight through when they already hold a wallpaper source. Send, attach-data and
 * crop-and-set intents have their image Uri wrapped in a WallpaperSource. Any other intent sets
 * RESULT_CANCELED and finishes.
 */
package dralalio.launcher.theming.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.BaseThemedActivity;
import app.core.Destination;
import app.core.ThemeEditorFragment;
import app.core.WallpaperSource;

import dralalio.launcher.R;
import dralalio.launcher.theming.AppThemeManager;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class ThemeEditorActivity extends BaseThemedActivity {
   public static final int DEFAULT_MODE = 0;

   public final Destination destination;
   public ViewGroup rootView;

   public ThemeEditorActivity() {
      destination = Destination.THEME_EDITOR;
   }

   /**
    * Each caller in onCreate passes a bundle holding "arg_wallpaper_source", which becomes the
    * fragment's arguments.
    */
   public final void showFragment(Bundle arguments) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();

      // The editor fragment goes into the container in place of the current one
      transaction.replace(R.id.fragment_container, ThemeEditorFragment.class, arguments, null);

      transaction.commit();
   }

   @Override
   public final ViewGroup getContentContainer() {
      return rootView;
   }

   @Override
   public final Destination getCurrentDestination() {
      return destination;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // The theme is set before setContentView so the inflated layout takes the dark or light
      // transparent style.
      setTheme(((AppThemeManager) getThemeManager()).darkMode
              ? R.style.TransparentTheme_Black : R.style.TransparentTheme);

      prepareWindow();
      setContentView(R.layout.fragment_activity);

      rootView = findViewById(R.id.root_view);

      FragmentManager fragmentManager = getSupportFragmentManager();
      // Any result posted under "themeEditor" ends the activity with RESULT_OK, whatever the
      // bundle holds.
      fragmentManager.setFragmentResultListener("themeEditor", this,
              (key, bundle) -> {
                 setResult(RESULT_OK);
                 finish();
              });

      // After recreation the fragment manager restores the existing fragment, so intent parsing
      // runs only on first creation and no second fragment replaces it.
      if(savedInstanceState == null) {
         String action = getIntent().getAction();

         if(Objects.equals(action, Intent.ACTION_VIEW) || action == null) {
            Bundle extras = getIntent().getExtras();

            if(extras != null && extras.containsKey("arg_wallpaper_source")) {
               showFragment(extras);
               return;
            }
         } else if(action.equals(Intent.ACTION_SEND)) {
            String type = getIntent().getType();

            if(type != null && StringsKt.startsWith(type, "image/", false)) {
               Intent intent = getIntent();
               // On TIRAMISU and later the typed getParcelableExtra is used; older versions use
               // the untyped overload and a cast.
               Uri imageUri = (Uri) (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                       ? (Parcelable) intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)
                       : intent.getParcelableExtra(Intent.EXTRA_STREAM));

               if(imageUri != null) {
                  WallpaperSource wallpaperSource = new WallpaperSource(imageUri);

                  Bundle arguments = new Bundle();
                  arguments.putParcelable("arg_wallpaper_source", wallpaperSource);
                  showFragment(arguments);
                  return;
               }
            }
         } else if(action.equals(Intent.ACTION_ATTACH_DATA) ||
                 action.equals("android.service.wallpaper.CROP_AND_SET_WALLPAPER")) {
            String type = getIntent().getType();
            Uri imageUri = getIntent().getData();

            // A missing type is accepted here, unlike with ACTION_SEND. For example, ATTACH_DATA
            // with a data Uri and no type opens the editor, while type "video/mp4" falls through
            // to cancel.
            if(type == null || StringsKt.startsWith(type, "image/", false)) {
               if(imageUri != null) {
                  WallpaperSource wallpaperSource = new WallpaperSource(imageUri);

                  Bundle arguments = new Bundle();
                  arguments.putParcelable("arg_wallpaper_source", wallpaperSource);
                  showFragment(arguments);
                  return;
               }
            }
         }

         // Reached when no branch opened the editor, e.g. ACTION_SEND with type "text/plain" or a
         // null stream Uri.
         setResult(RESULT_CANCELED);
         finish();
      }
   }
}
