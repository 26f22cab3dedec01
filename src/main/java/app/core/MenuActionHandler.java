/*
 * Maps an integer action id, fixed at construction, to one branch of a single switch, so each
 * instance acts as one Kotlin two-argument function. Ids 0–5 work as Koin factory lambdas: they
 * pull dependencies from the Scope they are given, never read the ParametersHolder, and build a
 * new object. Ids 6–13 ignore their arguments after casting them, and instead resolve a service
 * from the application-wide scope held by App.instance() and trigger it. The remaining ids act on
 * the pair they receive, mostly a host plus a clicked view, and return Unit, a Boolean or an
 * Integer.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.settings.SettingsActivity;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Runs one of several two-argument actions (dependency factories and menu click handlers),
 * selected by the id given at construction.
 */
public final class MenuActionHandler implements Function2 {
    /**
     * Only this value chooses the branch in dispatch, and it cannot change after construction; any
     * value outside 0–28, negatives included, takes the default branch.
     */
    public final int actionId;

    /**
     * The second parameter is dropped, so this constructor builds the same handler as the
     * one-argument form.
     */
    public MenuActionHandler(int actionId, Object ignored) {
        this.actionId = actionId;
    }

    public MenuActionHandler(int actionId) {
        this.actionId = actionId;
    }

    // A Function2 call runs the dispatch.
    @Override
    public final Object invoke(Object first, Object second) {
        return dispatch(first, second);
    }

    /**
     * The argument types depend on actionId. Ids 0–5 take (Scope, ParametersHolder) and return a
     * newly built object. Most of the others take a host or dialog plus the clicked view and
     * return HANDLED. A mismatched pair fails with ClassCastException at the first cast.
     */
    public final Object dispatch(Object first, Object second) {
        int id = this.actionId;
        // Only id 21 uses this flag; it starts false so that a null predicate yields false.
        boolean matched = false;
        Unit handled = Unit.INSTANCE;
        switch (id) {
            case 0:
                Scope scope = (Scope) first;
                ParametersHolder params = (ParametersHolder) second;
                Iterable<ActionItem> iterable = ((ActionsHolder) scope.get(JvmClassMappingKt.getKotlinClass(ActionsHolder.class), null, null)).items;
                SharedPreferences sharedPreferences = (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
                // When the items are a Collection, the list is presized to its size, otherwise to
                // 10; items with values a then b give PrefsSync the list [a, b], in iteration
                // order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ActionItem actionItem : iterable) {
                    arrayList.add(actionItem.value);
                }
                return new PrefsSync(sharedPreferences, arrayList);
            case 1:
                Scope scope2 = (Scope) first;
                ParametersHolder params2 = (ParametersHolder) second;
                Iterable<ActionItem> iterable2 = ((ActionsHolder) scope2.get(JvmClassMappingKt.getKotlinClass(ActionsHolder.class), null, null)).items;
                SharedPreferences sharedPreferences2 = (SharedPreferences) scope2.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
                // Unlike id 0, this list starts at default capacity and receives each item's
                // value.get() result rather than the value object, passed through ListUtils.add.
                ArrayList arrayList2 = new ArrayList();
                for (ActionItem actionItem2 : iterable2) {
                    ListUtils.add(arrayList2, actionItem2.value.get());
                }
                return new PrefsList(sharedPreferences2, arrayList2);
            case 2:
                Scope scope3 = (Scope) first;
                ParametersHolder params3 = (ParametersHolder) second;
                // Koin's scope.get throws when no SourceHolder definition is registered, so that
                // dependency must be declared wherever this factory is.
                return new TargetHolder((SourceHolder) scope3.get(JvmClassMappingKt.getKotlinClass(SourceHolder.class), null, null));
            case 3:
                Scope scope4 = (Scope) first;
                ParametersHolder params4 = (ParametersHolder) second;
                // The ActionsHolder's items field and a TargetHolder are resolved and passed in
                // constructor order.
                return new ActionBinding(((ActionsHolder) scope4.get(JvmClassMappingKt.getKotlinClass(ActionsHolder.class), null, null)).items, (TargetHolder) scope4.get(JvmClassMappingKt.getKotlinClass(TargetHolder.class), null, null));
            case 4:
                Scope scope5 = (Scope) first;
                ParametersHolder params5 = (ParametersHolder) second;
                return new SettingsAction((AppScope) scope5.get(JvmClassMappingKt.getKotlinClass(AppScope.class), null, null));
            case 5:
                Scope scope6 = (Scope) first;
                ParametersHolder params6 = (ParametersHolder) second;
                // This needs four definitions in the scope, among them an ActionBinding such as
                // the one id 3 produces.
                return new MenuBinder((ActionBinding) scope6.get(JvmClassMappingKt.getKotlinClass(ActionBinding.class), null, null), (Router) scope6.get(JvmClassMappingKt.getKotlinClass(Router.class), null, null), (Analytics) scope6.get(JvmClassMappingKt.getKotlinClass(Analytics.class), null, null), (AppScope) scope6.get(JvmClassMappingKt.getKotlinClass(AppScope.class), null, null));
            case 6:
                Dialog dialog = (Dialog) first;
                View view = (View) second;
                ((StateMachine) ((Scope) App.instance().container.scope).get(JvmClassMappingKt.getKotlinClass(StateMachine.class), null, null)).start();
                return handled;
            case 7:
                Dialog dialog2 = (Dialog) first;
                View view2 = (View) second;
                ((CreditsStore) ((Scope) App.instance().container.scope).get(JvmClassMappingKt.getKotlinClass(CreditsStore.class), null, null)).refresh(false);
                return handled;
            case 8:
                Dialog dialog3 = (Dialog) first;
                View view3 = (View) second;
                ((DefaultRefresher) ((Scope) App.instance().container.scope).get(JvmClassMappingKt.getKotlinClass(Refresher.class), null, null)).refresh();
                return handled;
            case 9:
                Dialog dialog4 = (Dialog) first;
                View view4 = (View) second;
                ModelHolder modelHolder = (ModelHolder) ((Scope) App.instance().container.scope).get(JvmClassMappingKt.getKotlinClass(ModelHolder.class), null, null);
                NavigationController navigation = modelHolder.navigation;
                // Every call creates and registers a new NavigationAction that wraps the model
                // holder.
                NavigationAction listener = new NavigationAction(modelHolder, 3);
                ((DefaultNavigationController) navigation).addListener(listener);
                return handled;
            case 10:
                Dialog dialog5 = (Dialog) first;
                View view5 = (View) second;
                Palette palette = ((CreditsStore) ((Scope) App.instance().container.scope).get(JvmClassMappingKt.getKotlinClass(CreditsStore.class), null, null)).palette;
                AccentHolder accentHolder = palette.accent;
                // The refresh is handed to Launcher.launch with the accent holder's coroutineScope
                // and an AccentRefreshTask; the numeric arguments are passed as they stand.
                Launcher.launch(accentHolder.coroutineScope, null, 0, new AccentRefreshTask(accentHolder, false, null, 3), 3);
                return handled;
            case 11:
                Dialog dialog6 = (Dialog) first;
                View view6 = (View) second;
                ((ThemeApplier) ((Scope) App.instance().container.scope).get(JvmClassMappingKt.getKotlinClass(ThemeApplier.class), null, null)).apply((CreditsStore) ((Scope) App.instance().container.scope).get(JvmClassMappingKt.getKotlinClass(CreditsStore.class), null, null));
                return handled;
            case 12:
                Dialog dialog7 = (Dialog) first;
                View view7 = (View) second;
                // The lookup key is the NavRoute type, and the result is cast to NavItem.
                NavItem navItem = (NavItem) ((Scope) App.instance().container.scope).get(JvmClassMappingKt.getKotlinClass(NavRoute.class), null, null);
                NavigationController.navigate(navItem.route, new NavigateAction(navItem, 0));
                return handled;
            case 13:
                Dialog dialog8 = (Dialog) first;
                View view8 = (View) second;
                CacheHolder cacheHolder = ((ActionHost) ((Scope) App.instance().container.scope).get(JvmClassMappingKt.getKotlinClass(ActionHost.class), null, null)).cache;
                NavigationController.navigate(cacheHolder.route, new CacheAction(cacheHolder, 1));
                return handled;
            case 14:
                LicenseHost licenseHost = (LicenseHolder) first;
                View view9 = (View) second;
                LicenseRepository licenseRepository = licenseHost.repository;
                // The loading flag is cleared before reload is called, so reload starts from a
                // non-loading state.
                licenseRepository.loading = false;
                licenseRepository.reload();
                return handled;
            case 15:
                View view10 = (View) first;
                Consumer consumer = (Consumer) second;
                // In this branch the view comes first and its holder second, the reverse of most
                // click branches.
                consumer.views.remove(view10);
                return handled;
            case 16:
                View view11 = (View) first;
                // This branch never returns normally: the exception built from the second argument
                // is thrown to the caller.
                throw ExceptionFactory.create(second);
            case 17:
                int intValue = ((Integer) first).intValue();
                CounterParams counterParams = (CounterParams) second;
                // An input of 4 returns 5; Integer.MAX_VALUE wraps to Integer.MIN_VALUE under Java
                // int arithmetic.
                return Integer.valueOf(intValue + 1);
            case 18:
                DisposableTask disposableTask = (TaskHolder) first;
                View view12 = (View) second;
                Links.openUrl(disposableTask.host, "https://help.app.example/article/173-integrated-calculator");
                return handled;
            case 19:
                View view13 = (View) first;
                ViewHandler viewHandler = (ViewHandler) second;
                viewHandler.refresh();
                return handled;
            case 20:
                View view14 = (View) first;
                ViewHandler viewHandler2 = (ViewHandler) second;
                // The handler's own result is passed back here, whereas id 19 returns Unit after
                // refresh.
                return viewHandler2.handle(view14);
            case 21:
                View view15 = (View) first;
                Function1 predicate = ((PredicateHolder) second).predicate;
                // With a predicate present, its result is cast to Boolean, so a non-Boolean result
                // throws ClassCastException.
                if (predicate != null) {
                    matched = ((Boolean) predicate.invoke(view15)).booleanValue();
                }
                return Boolean.valueOf(matched);
            case 22:
                LicenseHost licenseHost2 = (LicenseHolder) first;
                View view16 = (View) second;
                Links.openUrl(licenseHost2.context, "https://help.app.example/article/144-server-not-reachable");
                return handled;
            case 23:
                DisposableTask disposableTask2 = (TaskHolder) first;
                View view17 = (View) second;
                Links.openUrl(disposableTask2.host, "https://help.app.example/article/102-launcher-not-staying-as-default");
                return handled;
            case 24:
                DisposableTask disposableTask3 = (TaskHolder) first;
                View view18 = (View) second;
                // The flag is set to false before SettingsActivity opens, so anything that reads
                // it while opening already sees false.
                PrefFlags.setEnabled(false);
                SettingsActivity.Companion.open(disposableTask3.host, view18, null);
                return handled;
            case 25:
                TaskHolder taskHolder = (TaskHolder) first;
                View view19 = (View) second;
                AtAGlanceStylesActivity.Companion.getClass();
                // The analytics event is recorded before the intent is built, so it is logged even
                // if the launch below fails.
                Analytics.track(PrefsHolder.Companion, "menu_open_at_a_glance_styles");
                Context context = view19.getContext();
                Intent intent = new Intent(context, AtAGlanceStylesActivity.class);
                // Shell.sourceBounds gives the bounds of the clicked view, which tell the started
                // activity where the launch came from.
                intent.setSourceBounds(Shell.sourceBounds(view19));
                int measuredWidth = view19.getMeasuredWidth();
                int measuredHeight = view19.getMeasuredHeight();
                // The animation grows from the square centred in the view: width 300 and height
                // 100 give start x (300-100)/2 = 100, y 0 and a 100×100 square; a view taller than
                // it is wide is centred vertically instead.
                ActivityOptions options = measuredWidth >= measuredHeight ? ActivityOptions.makeScaleUpAnimation(view19, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight) : ActivityOptions.makeScaleUpAnimation(view19, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth);
                try {
                    context.startActivity(intent, ActivityTransitions.toBundle(options));
                } catch (Exception unused) {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
                return handled;
            case 26:
                DisposableTask disposableTask5 = (TaskHolder) first;
                View view20 = (View) second;
                BaseThemedActivity activity2 = disposableTask5.host;
                // The VIEW intent is opened through ActivityTransitions.openLink, with the host
                // activity as context and the clicked view as its origin.
                ActivityTransitions.openLink(new Intent("android.intent.action.VIEW", Uri.parse("https://help.app.example/article/194-fix-theme-wallpaper")), activity2, view20);
                return handled;
            case 27:
                DisposableTask disposableTask6 = (TaskHolder) first;
                View view21 = (View) second;
                BaseThemedActivity activity3 = disposableTask6.host;
                // Ids 26 and 27 run the same steps.
                ActivityTransitions.openLink(new Intent("android.intent.action.VIEW", Uri.parse("https://help.app.example/article/194-fix-theme-wallpaper")), activity3, view21);
                return handled;
            case 28:
                DisposableTask disposableTask7 = (TaskHolder) first;
                View view22 = (View) second;
                Context context2 = disposableTask7.host;
                // The target comes from a string resource, so it can differ by locale or
                // configuration.
                ActivityTransitions.openLink(new Intent("android.intent.action.VIEW", Uri.parse(context2.getString(R.string.community_themes_link))), context2, view22);
                return handled;
            // Ids 29 and up, and any negative id, land here.
            default:
                DisposableTask disposableTask8 = (TaskHolder) first;
                View view23 = (View) second;
                BaseThemedActivity activity4 = disposableTask8.host;
                ActivityTransitions.openLink(new Intent("android.intent.action.VIEW", Uri.parse("https://help.app.example/article/193-theme-sharing")), activity4, view23);
                return handled;
        }
    }
}
