package app.core;

import androidx.fragment.app.Fragment;

/** The app's fragments: each inflates the layout it is built with. */
public abstract class BaseFragment extends Fragment {
    public BaseFragment(int layoutId) {
        super(layoutId);
    }
}
