package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

// An activity under one user profile.
public record ComponentKey(ComponentName component, UserHandle user) {
}
