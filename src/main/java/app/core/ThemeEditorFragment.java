package app.core;

import androidx.fragment.app.Fragment;

/** The theme editor's page; its arguments hold the "arg_wallpaper_source" it edits. */
public final class ThemeEditorFragment extends Fragment {
}
