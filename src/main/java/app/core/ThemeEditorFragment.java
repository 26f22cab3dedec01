/*
 * Builds the editor page in code: a vertical layout with the wallpaper image on top and a save
 * button below. A click gets the ThemeStore from Koin and adds a theme with the wallpaper's URI.
 * The new theme is named from the store's current theme count plus one. The click then posts an
 * empty "themeEditor" result to the parent fragment manager.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import dralalio.launcher.R;

import org.koin.java.KoinJavaComponent;

/**
 * The theme editor's page, in its plainest form: it shows the "arg_wallpaper_source" image, and
 * its one action saves a theme with that wallpaper and sends the "themeEditor" result.
 */
public final class ThemeEditorFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments bundle must exist, because requireArguments throws without it.
        WallpaperSource source = requireArguments().getParcelable("arg_wallpaper_source");
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView wallpaper = new ImageView(inflater.getContext());
        wallpaper.setImageURI(source.uri);
        // Height 0 with weight 1 lets the image take all the height the button leaves.
        page.addView(wallpaper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button save = new Button(inflater.getContext());
        save.setText(R.string.theme_editor_save);
        save.setOnClickListener(view -> {
            ThemeStore store = KoinJavaComponent.get(ThemeStore.class);
            // Example: with two themes already saved, the name resource is filled with 3.
            store.add(getString(R.string.theme_editor_new_theme_name, store.themes.getValue().size() + 1), source.uri);
            getParentFragmentManager().setFragmentResult("themeEditor", new Bundle());
        });
        page.addView(save);
        return page;
    }
}
