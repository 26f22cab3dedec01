/*
 * Launches an app's activity from a home-screen item and loads its icon. fetchIcon reads the
 * activity icon from the package manager and badges it with the item's user unless unbadged is set
 * or no user is known. It returns null when the activity is not found. onClick measures the
 * clicked view's on-screen bounds and starts the activity one of two ways: directly with a
 * launcher intent, or through LauncherApps for another profile's user.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import kotlin.coroutines.Continuation;

/** A home-screen item that starts an app's launcher activity. */
public class ColorItem extends LauncherItem implements LauncherEntry {
    public final ComponentName component;

    public ColorItem(ItemInfo info, ColorValue key, String label, ItemExtras extras, ItemOptions options,
            Integer subId, ItemEnvironment scheduler, ComponentName component) {
        super(info, key, label, extras, options, subId, scheduler);
        this.component = component;
    }

    @Override
    public Object fetchIcon(Context context, boolean unbadged, Continuation<? super Drawable> cont) {
        PackageManager pm = context.getPackageManager();
        try {
            Drawable icon = pm.getActivityIcon(component);
            UserHandle user = getItemInfo().user;
            // A null user can't be badged, so the plain icon is returned just as when unbadged is
            // asked for.
            return unbadged || user == null ? icon : pm.getUserBadgedIcon(icon, user);
        } catch (PackageManager.NameNotFoundException e) {
            // the app is gone: the caller falls back to a transparent icon
            return null;
        }
    }

    @Override
    public void onClick(ItemHost host, View view, LauncherWindow launcherWindow, Bundle options) {
        // The view's visible rectangle on screen becomes the launch's source bounds on both paths,
        // so the system knows where the launch began.
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        UserHandle user = getItemInfo().user;
        if (user == null || isPrimaryUser()) {
            // NEW_TASK lets the start work from a context that is not an activity;
            // RESET_TASK_IF_NEEDED returns an already running task to its launch state.
            Intent intent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(component)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setSourceBounds(bounds);
            view.getContext().startActivity(intent, options);
        } else {
            // another profile's app is started through the launcher service
            view.getContext().getSystemService(LauncherApps.class).startMainActivity(component, user, bounds, options);
        }
    }
}
