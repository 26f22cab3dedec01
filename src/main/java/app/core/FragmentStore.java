package app.core;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/** The host's fragments by their who-id. */
public final class FragmentStore {
    public final HashMap<String, Fragment> fragments = new HashMap<>();

    public Fragment findByWho(String who) {
        return fragments.get(who);
    }
}
