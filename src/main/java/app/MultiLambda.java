/*
 * Bundles many unrelated two-argument behaviours behind one Function2 and Function0 object. The
 * constructor fixes kind and captured, and each call of invoke switches on kind, casts captured
 * and the two arguments to that branch's types, then runs that branch. Most branches forward a UI
 * event: they launch a block in a scope, hand a view to a dispatcher, log analytics, open a link
 * or finish an activity. Three branches compute a value instead: a coroutine-context check that
 * returns an updated count, and two text searches that return an index and a length or null. Both
 * fields are final.
 */
package app;

import android.app.Activity;
import android.os.UserHandle;
import android.view.View;

import app.core.Analytics;
import app.core.LaunchBlock;
import app.core.Launcher;
import app.core.Preconditions;
import app.core.TermsState;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.themes.ThemesActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

// Several two-argument lambdas in one class; kind selects which one runs.
public final class MultiLambda implements Function2<Object, Object, Object>, kotlin.jvm.functions.Function0<Object> {

    /**
     * Chooses the branch in invoke; values 20 and up, and negative values, all fall to the
     * default branch.
     */
    public final int kind;

    /**
     * Receiver for the chosen branch; each branch casts it to a different type, so a kind paired
     * with the wrong object fails with ClassCastException on the first call, not at construction.
     */
    public final Object captured;

    /**
     * Nothing is validated here; kind and captured are only checked, by casts, when invoke runs.
     */
    public MultiLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    // As a button's action (the terms-migration tip's) it is called without arguments.
    @Override
    public final Object invoke() {
        // With both arguments null, branches that unbox or dereference an argument (0, 1, 3, 5 to
        // 9 and 11) throw NullPointerException, while branches such as 4, 12, 13 and 15, which
        // read neither argument, run normally.
        return invoke(null, null);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Stays null when branches 0, 8 and 9 produce nothing; most other branches return
        // Unit.INSTANCE instead.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.captured;
        int lambdaKind = this.kind;
        switch (lambdaKind) {
            case 0:
                PurchaseState purchaseState = (PurchaseState) target;
                View purchaseView = (View) first;
                PurchaseInfo purchaseInfo = (PurchaseInfo) second;
                PurchaseProActivity activity = purchaseState.activity;
                String productId = purchaseInfo.productId;
                // A null productId is passed to Preconditions.fail instead of being logged.
                if (productId != null) {
                    Analytics.logEvent(activity, productId);
                    result = unit;
                } else {
                    Preconditions.fail("Required value was null.");
                }
                return result;
            case 1:
                SafeCollector collector = (SafeCollector) target;
                // The running count is unboxed here, and the element is one entry of the emitting
                // context, checked against the collector's own context.
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = collector.collectContext.get(key);
                // For the Job entry, the emitting job must be the collecting job or a descendant
                // reached through scope coroutines; for example, a ScopeCoroutine whose parent
                // handle points to collectJob ends the walk at collectJob and adds one.
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    Object emissionParent = null;
                    // Follow parent handles up from the emitting job
                    while (emissionJob != null) {
                        // A job that is not a ScopeCoroutine has no parent handle to follow,
                        // so the walk ends there.
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            emissionParent = emissionJob;
                            break;
                        }
                        ChildHandle handle = ((ScopeCoroutine) emissionJob).getParentHandle$kotlinx_coroutines_core();
                        // A missing parent handle ends the walk with emissionParent null, which
                        // matches only when the collector's context has no Job either; the count
                        // is then left unchanged.
                        emissionJob = handle != null ? handle.getParent() : null;
                    }
                    if (emissionParent == collectJob) {
                        if (collectJob != null) {
                            count++;
                        }
                    } else {
                        // Any other ancestry counts as an emission from another coroutine and
                        // raises IllegalStateException with this message.
                        StringBuilder sb = new StringBuilder();
                        sb.append("Flow invariant is violated:\n");
                        sb.append("\t\tEmission from another coroutine is detected.\n");
                        sb.append("\t\tChild of ");
                        sb.append(emissionParent);
                        sb.append(", expected child of ");
                        sb.append(collectJob);
                        sb.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.");
                        sb.append("\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                        throw new IllegalStateException(sb.toString());
                    }
                } else if (element != collectElement) {
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return Integer.valueOf(count);
            case 2:
                View targetView = (View) target;
                View clickedView = (View) first;
                WidgetClickDispatcher dispatcher = (WidgetClickDispatcher) second;
                // The captured view, not the clicked one, is passed to the dispatcher's
                // widgetHost.
                dispatcher.widgetHost.invoke(targetView);
                return unit;
            case 3:
                ListState listState = (ListState) target;
                Page listPage = listState.page;
                EntryStorage listStorage = listState.widgets;
                View view = (View) first;
                StyledEntry entry = (StyledEntry) second;
                StrokeStyle style = entry.style;
                // With an enabled style, a leaf entry dispatches alone; a non-leaf gathers every
                // same-style entry that is a leaf or equal to the clicked one, collapses each, and
                // drops null results.
                if (style.enabled) {
                    if (entry.leaf) {
                        entry.dispatch(listPage, view);
                    } else {
                        ArrayList rebuilt = new ArrayList();
                        // getClass is called only so that a null widgets throws
                        // NullPointerException before the loop.
                        listStorage.getClass();
                        for (int index = 0; index < listStorage.size; index++) {
                            if (index >= listStorage.size) {
                                Preconditions.throwOutOfBounds();
                                return result;
                            }
                            Object item = listStorage.get(index);
                            if ((item instanceof StyledEntry) && Objects.equals(((StyledEntry) item).style, style)) {
                                StyledEntry sameStyleEntry = (StyledEntry) item;
                                if (sameStyleEntry.leaf || item.equals(entry)) {
                                    StyledEntry collapsed = sameStyleEntry.collapse();
                                    if (collapsed != null) {
                                        rebuilt.add(collapsed);
                                    }
                                }
                            }
                        }
                        // The storage receives the rebuilt list first, then each rebuilt entry
                        // dispatches in list order.
                        listStorage.replaceAll(rebuilt);
                        Iterator iterator = rebuilt.iterator();
                        while (iterator.hasNext()) {
                            ((StyledEntry) iterator.next()).dispatch(listPage, view);
                        }
                    }
                } else {
                    // With a disabled style, the entry's collapsed form is appended to the storage
                    // and dispatched.
                    StyledEntry collapsedEntry = entry.collapse();
                    listStorage.add(collapsedEntry);
                    collapsedEntry.dispatch(listPage, view);
                }
                // Both style paths end by handing the storage to the sink.
                listState.sink.accept(listStorage);
                return unit;
            case 4:
                TermsState termsState = (TermsState) target;
                // Starts a LaunchBlock over the terms state in that state's own scope; neither
                // argument is read.
                Launcher.launch(termsState.scope, null, 0, new LaunchBlock(termsState, null, 11), 3);
                return unit;
            case 5:
                PageController pageController = (PageController) target;
                // The scope comes from the ListPage argument, while the block wraps the captured
                // controller.
                Launcher.launch(((ListPage) first).scope, null, 0, new LaunchBlock(pageController, null, 14), 3);
                return unit;
            case 6:
                Subscribers subscribers = (Subscribers) target;
                boolean flag = (Boolean) second;
                for (Subscriber subscriber : (Set<Subscriber>) subscribers.entries) {
                    // Stores flag XOR the current value for key first: flag true turns a stored
                    // true into false and a missing or false value into true, while flag false
                    // writes back the current value, turning a missing entry into false.
                    boolean isSet = Objects.equals(subscriber.map.states.get(first), Boolean.TRUE);
                    subscriber.map.put(first, flag != isSet);
                }
                return unit;
            case 7:
                ViewLaunchListener listener = (ViewLaunchListener) target;
                BasePage launchPage = (ContentPage) first;
                View launchView = (View) second;
                // The block receives the clicked view, the listener and the page, and the page's
                // scope runs it.
                Launcher.launch(launchPage.scope, null, 0, new ViewLaunchBlock(launchView, listener, launchPage, null, 28), 3);
                return unit;
            case 8:
                // Finds the first of the strings at or after startIndex; yields its index and length
                List strings = (List) target;
                CharSequence text = (CharSequence) first;
                int startIndex = (Integer) second;
                kotlin.Pair match = null;
                // With exactly one string, a plain case-sensitive indexOf from startIndex decides
                // the match.
                if (strings.size() == 1) {
                    String single = (String) kotlin.collections.CollectionsKt.single(strings);
                    int foundIndex = kotlin.text.StringsKt.indexOf(text, single, startIndex, false);
                    if (foundIndex >= 0) {
                        match = new kotlin.Pair(foundIndex, single);
                    }
                } else {
                    // With several strings, a negative start is clamped to 0 and each position
                    // from there to text.length() inclusive is tried, taking the first string in
                    // list order that matches; for example, [ab, a] on xab from 0 fails at 0 and
                    // matches ab at 1, giving (1, 2).
                    startIndex = startIndex < 0 ? 0 : startIndex;
                    kotlin.ranges.IntProgression indices = kotlin.ranges.IntProgression.Companion.fromClosedRange(startIndex, text.length(), 1);
                    boolean isString = text instanceof String;
                    int step = indices.getStep();
                    int last = indices.getLast();
                    // When startIndex exceeds the text length the progression is empty, so the
                    // loop never runs and match stays null.
                    if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        while (true) {
                            String matching = null;
                            for (Object candidate : strings) {
                                String prefix = (String) candidate;
                                // String text uses String.regionMatches; other CharSequences use
                                // Kotlin's case-sensitive regionMatches.
                                boolean matches = isString
                                        ? prefix.regionMatches(0, (String) text, startIndex, prefix.length())
                                        : kotlin.text.StringsKt.regionMatches(prefix, 0, text, startIndex, prefix.length(), false);
                                if (matches) {
                                    matching = prefix;
                                    break;
                                }
                            }
                            if (matching != null) {
                                match = new kotlin.Pair(startIndex, matching);
                                break;
                            }
                            if (startIndex == last) {
                                break;
                            }
                            startIndex += step;
                        }
                    }
                }
                // The matched string is replaced by its length, so the caller gets (index, length)
                // or null.
                if (match != null) {
                    result = new kotlin.Pair(match.getFirst(), ((String) match.getSecond()).length());
                }
                return result;
            case 9:
                char[] chars = (char[]) target;
                // A case-sensitive search for any captured char from the given index; a hit spans
                // one char, so [',', ';'] on a;b from 0 gives (1, 1).
                int charIndex = kotlin.text.StringsKt.indexOfAny((CharSequence) first, chars, (Integer) second, false);
                if (charIndex >= 0) {
                    result = new kotlin.Pair(charIndex, 1);
                }
                return result;
            case 10:
                app.core.DispatchHolder dispatchHolder = (app.core.DispatchHolder) target;
                app.core.DialogBuilder dispatchPage = (app.core.DialogBuilder) first;
                View dispatchView = (View) second;
                // Only the view argument reaches the dispatcher.
                dispatchHolder.dispatcher.invoke(dispatchView);
                return unit;
            case 11:
                app.core.PrivacyPolicyLink lookup = (app.core.PrivacyPolicyLink) target;
                app.core.DialogBuilder termsPage = (app.core.DialogBuilder) first;
                View termsView = (View) second;
                // Opens the captured link as an ACTION_VIEW intent from the dialog's context, then
                // tracks the click event.
                app.core.IntentLauncher.open(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(lookup.value)), termsPage.context, termsView);
                app.core.Analytics.track(app.core.PrefsHolder.Companion, "terms_migration_clicked_pp_summary");
                return unit;
            case 12:
                app.core.TermsMigrationRequirement termsMigrationRequirement = (app.core.TermsMigrationRequirement) target;
                app.core.Launcher.launch(termsMigrationRequirement.scope, null, 0, new app.core.LaunchBlock(termsMigrationRequirement, null, 16), 3);
                return unit;
            case 13:
                ItemListPage itemListPage = (ItemListPage) target;
                // Navigates with a HolderAction built from the captured page.
                app.core.NavigationController.navigate(itemListPage.navigation, new HolderAction(itemListPage, 1));
                return unit;
            case 14:
                android.app.Activity themesActivity = (dralalio.launcher.themes.ThemesActivity) target;
                ContentPage contentPage = (ContentPage) first;
                ThemeState themeState = (ThemeState) second;
                dralalio.launcher.themes.ThemesActivity.Companion.getClass();
                // Finishes the captured activity.
                themesActivity.finish();
                return unit;
            case 15:
                SettingsController settingsController = (SettingsController) target;
                app.core.Launcher.launch(settingsController.scope, null, 0, new app.core.LaunchBlock(settingsController, null, 22), 3);
                return unit;
            case 16:
                WidgetPicker widgetPicker = (WidgetPicker) target;
                app.core.DialogBuilder pickerDialog = (app.core.DialogBuilder) first;
                View pickerView = (View) second;
                // Both the clicked view and the dialog are passed into the launched handler.
                app.core.Launcher.launch(widgetPicker.scope, null, 0, new ShowHandler(widgetPicker, pickerView, pickerDialog, null, 6), 3);
                return unit;
            case 17:
                dralalio.launcher.usage.survey.SurveyState survey = (dralalio.launcher.usage.survey.SurveyState) target;
                app.core.DialogBuilder surveyDialog = (app.core.DialogBuilder) first;
                View surveyView = (View) second;
                SurveyDialogState surveyState = survey.dialogState;
                // The survey block launches only from the ShowingSurvey state; any other state is
                // reported rather than thrown, and the branch still returns Unit.
                if (surveyState instanceof ShowingSurvey) {
                    app.core.Launcher.launch(survey.scope, null, 0, new SurveyBlock(survey, surveyState, null, 29), 3);
                } else {
                    app.core.ErrorReporter.report(new IllegalStateException("Cannot show survey, state is not ShowingSurvey"));
                }
                return unit;
            case 18:
                // Returns whatever handle returns, not Unit.
                return UserController.handle((UserController) target, (UserHandle) first, (Options) second);
            case 19:
                app.core.RefreshHolder holder = (app.core.RefreshHolder) target;
                app.core.DialogBuilder holderDialog = (app.core.DialogBuilder) first;
                View holderView = (View) second;
                ((app.core.Refresher) holder.refresher).refresh();
                return unit;
            default:
                // Reached by kinds 20 and above and by negative kinds; it launches a LaunchBlock
                // over the restorer in the restorer's scope.
                Restorer restorer = (Restorer) target;
                app.core.DialogBuilder restoreDialog = (app.core.DialogBuilder) first;
                View restoreView = (View) second;
                app.core.Launcher.launch(restorer.scope, null, 0, new app.core.LaunchBlock(restorer, null, 27), 3);
                return unit;
        }
    }
}
