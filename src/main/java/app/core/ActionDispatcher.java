/*
 * Multiplexes many small callbacks through one Action class: each instance captures a payload and
 * an integer opcode, and invoke hands its argument to dispatch, which casts both to the types that
 * opcode expects. Most branches fill in a dialog builder, while others toggle or animate a view,
 * build a debug string, commit a fragment transaction, complete a deferred or fan an event out to
 * listeners. Opcode 26 resynchronises cached icons and custom icon entries with the installed
 * activities and writes the results through the argument service. The payload has to match the
 * opcode, because the casts are unchecked and a mismatch throws ClassCastException. Instances keep
 * no mutable state of their own, so every change lands on the payload or the argument.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.icon.IconShape;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.VisibilityState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Each instance acts as one closure whose two fields are final, so one dispatcher always runs the
 * same branch on the same captured object.
 */
public final class ActionDispatcher implements Action {
    /**
     * Selects the branch in dispatch. Values 0 to 28 have their own cases, and any other value
     * falls to the default branch, which expects an ActionDispatcher4 payload.
     */
    public final int opcode;
    /**
     * The type of this object depends on the opcode, and the cast happens only when dispatch runs.
     * Pairing it with the wrong opcode therefore fails at invoke time, not at construction.
     */
    public final Object payload;

    /**
     * General constructor, which trusts the caller to pair the opcode with a payload of the type
     * its branch casts to.
     */
    public ActionDispatcher(int opcode, Object payload) {
        this.opcode = opcode;
        this.payload = payload;
    }

    /**
     * Fixes the opcode at 13, so invoking the result completes the given job. Only the job is kept
     * as the payload.
     */
    public ActionDispatcher(CompletableDeferred job, JobOwner owner) {
        this.opcode = 13;
        this.payload = job;
    }

    /**
     * Callers that hold the generic Action interface reach the same switch as direct callers of
     * dispatch.
     */
    @Override
    public final Object invoke(Object arg) {
        return dispatch(arg);
    }

    // The opcode decides how the captured payload and the argument are interpreted.
    public final Object dispatch(Object arg) {
        // Most branches return Unit.INSTANCE. Branches 0, 17 and 18 return true, and a few
        // return a computed value. Several return null when their own check fails, so callers
        // cannot assume a non-null result.
        switch (opcode) {
            // Clears the in-memory shown flag first, then stores false under the most-used
            // tutorial key, so the in-memory state and the stored preference both say the tutorial
            // is off. The branch returns Boolean true instead of Unit.
            case 0: {
                TutorialState self = (TutorialState) payload;
                PromptDialog dialog = (PromptDialog) arg;
                self.shown = false;
                SettingsKit.putBoolean(self.prefs,
                        "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL",
                        false);
                return true;
            }
            case 1: {
                ToggleState self = (ToggleState) payload;
                View sink = (View) arg;
                // A count of zero or below disables the view, and a count of 1 or more enables it,
                // so the view follows the payload's count each time this runs.
                sink.setEnabled(self.count > 0);
                return Unit.INSTANCE;
            }
            // Builds the reset-individual-icons dialog from the captured collection, with a title,
            // a message naming the items and three buttons.
            case 2: {
                Collection collection = (Collection) payload;
                DialogBuilder builder = (DialogBuilder) arg;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.reset_individual_icons_title),
                        null);
                // A limit of -1 means joinToString never truncates, so the "..." marker is never
                // added and every element appears, each passed through the InputSource(4)
                // transform. Two elements that transform to A and B give "A, B".
                DialogBuilder.setMessage(builder,
                        context.getString(R.string.reset_individual_icons_message,
                                CollectionsKt.joinToString(collection, ", ", "", "", -1, "...", new InputSource(4))),
                        false,
                        14);
                // Buttons are added in the order RESET, KEEP, ENABLE_ICON_ASSISTANT, and each
                // DialogAction value is the key that identifies the chosen button.
                DialogBuilder.addButton(builder,
                        DialogAction.RESET,
                        context.getText(R.string.reset_individual_icons_button_reset),
                        null,
                        builder.getIcon(R.drawable.ic_ip_act_replay),
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        1012);
                DialogBuilder.addButton(builder,
                        DialogAction.KEEP,
                        context.getText(R.string.reset_individual_icons_button_keep),
                        null,
                        builder.getIcon(R.drawable.ic_ip_act_done),
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        1012);
                // Only the icon-assistant button gets a second line of text, the auto-restore
                // summary.
                DialogBuilder.addButton(builder,
                        DialogAction.ENABLE_ICON_ASSISTANT,
                        context.getText(R.string.reset_individual_icons_button_enable_icon_assistant),
                        context.getText(R.string.icon_assistant_feature_auto_restore_summary),
                        builder.getIcon(R.drawable.ic_ip_act_pen_tool),
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        1008);
                return Unit.INSTANCE;
            }
            case 3: {
                AnyconsState self = (AnyconsState) payload;
                DialogBuilder builder = (DialogBuilder) arg;
                // Both dismissal flags are set before any content is added, so the explanation
                // dialog can be closed without choosing an action.
                builder.dismissable = true;
                builder.cancelable = true;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.anycons_explanation_dialog_title),
                        null);
                // The image slot pairs a parsed remote media address with the preview held by the
                // payload state.
                DialogBuilder.setImage(builder,
                        android.net.Uri.parse("https://videos.launcher.example/anycons_preview.mpd"),
                        self.preview);
                DialogBuilder.setMessage(builder,
                        context.getText(R.string.anycons_description_short),
                        false,
                        14);
                // Each of the three feature items gets a new Object as its key, so no two items
                // share an identity. The items are informational and carry no action value.
                DialogBuilder.addItem(builder,
                        new Object(),
                        context.getText(R.string.anycons_description_dialog_item_uniform_style_title),
                        context.getText(R.string.anycons_description_dialog_item_uniform_style_description),
                        builder.getIcon(R.drawable.ic_ip_act_brush),
                        null,
                        false,
                        880);
                DialogBuilder.addItem(builder,
                        new Object(),
                        context.getText(R.string.anycons_description_dialog_item_hassle_free_title),
                        context.getText(R.string.anycons_description_dialog_item_hassle_free_description),
                        builder.getIcon(R.drawable.ic_ip_act_flash),
                        null,
                        false,
                        880);
                DialogBuilder.addItem(builder,
                        new Object(),
                        context.getText(R.string.anycons_description_dialog_item_personal_touch_title),
                        context.getText(R.string.anycons_description_dialog_item_personal_touch_description),
                        builder.getIcon(R.drawable.ic_ip_act_clean_up),
                        null,
                        false,
                        880);
                // The learn-more action is a ButtonAction(3, 1, null), and the go-back button
                // below is given a null listener.
                DialogBuilder.addButton(builder,
                        context.getText(R.string.button_learn_more),
                        new ButtonAction(3, 1, null),
                        2);
                builder.setNegativeButton(context.getText(R.string.button_go_back), null);
                return Unit.INSTANCE;
            }
            case 4: {
                IconShapeState self = (IconShapeState) payload;
                DialogBuilder builder = (DialogBuilder) arg;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.icon_shape), null);
                IconShapeSource provider = self.shapeSource;
                IconShapePreferences holder = self.prefs;
                // The notice text appears only when the shape source reports a non-null notice,
                // and it sits above the shape rows.
                if (provider.getNotice() != null) {
                    DialogBuilder.setMessage(builder,
                            context.getText(R.string.icon_shape_notice),
                            false,
                            14);
                }
                // One ShapeStyle instance is shared by every shape row renderer built in the loop.
                ShapeStyle style = new ShapeStyle(3);
                Iterator iterator = IconShape.ENTRIES.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    IconShape shape = (IconShape) iterator.next();
                    // Post-increment gives 0 to the first shape, 1 to the second and so on, and
                    // that value is handed to the row renderer.
                    int shapeIndex = index++;
                    // The index can only be negative after int overflow, and in that case
                    // throwIndexOverflow throws, in the way Kotlin's indexed iteration does.
                    if (shapeIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    int imageIconRes;
                    // Maps ordinals 0, 1 and 2 to circle, squircle and rounded-rectangle
                    // drawables. Any other ordinal makes dispatch return null at once, with the
                    // dialog only partly built.
                    switch (shape.ordinal()) {
                        case 0:
                            imageIconRes = R.drawable.ic_ip_act_circle;
                            break;
                        case 1:
                            imageIconRes = R.drawable.ic_ip_act_squircle;
                            break;
                        case 2:
                            imageIconRes = R.drawable.ic_ip_act_rounded_rectangle;
                            break;
                        default:
                            Preconditions.noBranchMatched();
                            return null;
                    }
                    // The "default" subtitle is attached only to the row whose shape equals
                    // IconShape.DEFAULT, and every other row has no subtitle.
                    CharSequence defaultText = null;
                    IconShape candidate = IconShape.DEFAULT;
                    if (shape == candidate) {
                        defaultText = context.getText(R.string.option_default);
                    }

                    // The shape's iconRes is passed where the other dialogs pass an action key, so
                    // it identifies this row.
                    Integer imgIcon = shape.iconRes;

                    int nameRes;
                    switch (shape.ordinal()) {
                        case 0:
                            nameRes = R.string.icon_shape_circle;
                            break;
                        case 1:
                            nameRes = R.string.icon_shape_squircle;
                            break;
                        case 2:
                            nameRes = R.string.icon_shape_rounded_square;
                            break;
                        default:
                            Preconditions.noBranchMatched();
                            return null;
                    }

                    // The row renderer receives the drawable, the shared style, the row index and
                    // the shape itself.
                    DialogBuilder.addButton(builder,
                            imgIcon,
                            context.getText(nameRes),
                            defaultText,
                            new ShapeItemRenderer(imageIconRes, style, shapeIndex, shape, null, 0),
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            1008);
                }
                IconShapePreferences prefs = holder;
                // Reads the stored shape and puts its iconRes on the builder, which is the same
                // value that keyed each row above.
                IconShape currentShape = (IconShape) prefs.iconShape.getValue();
                builder.iconRes = currentShape.iconRes;
                boolean reshape = prefs.getShouldReshapeNonAdaptiveIcons();
                // The reshape switch uses Integer.MIN_VALUE as its key and takes its initial state
                // from the stored reshape preference.
                DialogBuilder.addSwitch(builder,
                        Integer.MIN_VALUE,
                        context.getText(R.string.icon_shape_reshape_toggle_title),
                        context.getText(R.string.icon_shape_reshape_toggle_summary),
                        null,
                        null,
                        reshape,
                        440);
                // The listener captures the shape and the reshape flag as they were read while the
                // dialog was being built, not any later values.
                builder.toggleListener = new ReshapeListener(currentShape, self, reshape);
                // Set after all rows and the switch have been added.
                builder.enabled = false;
                return Unit.INSTANCE;
            }
            case 5: {
                Value self = (Value) payload;
                TagParser parser = (TagParser) arg;
                // Returns the captured Value itself, whatever parser is passed.
                return self;
            }
            case 6: {
                NumberingState self = (NumberingState) payload;
                NamedElement element = (NamedElement) arg;
                // The counter lives in the shared NumberingState and is post-incremented, so
                // successive calls give "0:name", "1:name" and so on. Every dispatcher built on
                // the same state shares one sequence.
                return self.index++ + ":" + element.name;
            }
            case 7: {
                VisibilityState self = (VisibilityState) payload;
                FirstStartFragment sheet = (FirstStartFragment) arg;
                // Either flag is enough to fade the negative button in over 300 ms with
                // deceleration. When both are false it fades out over 250 ms with acceleration.
                if (self.firstFlag || self.secondFlag) {
                    View selfButton = sheet.buttonNegative;
                    // ViewPropertyAnimator starts by itself on the next frame, so no start call is
                    // needed. Only alpha changes, and the view's visibility flag stays as it is.
                    selfButton.animate().alpha(1.0f)
                            .setInterpolator(Interpolators.DECELERATE)
                            .setDuration(300L);
                } else {
                    View selfButton = sheet.buttonNegative;
                    selfButton.animate().alpha(0.0f)
                            .setInterpolator(Interpolators.ACCELERATE)
                            .setDuration(250L);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                DialogBuilder builder = (DialogBuilder) payload;
                View view = (View) arg;
                // Opens the help article with an ACTION_VIEW intent, using the builder's context
                // and passing the clicked view along to the launcher helper.
                IntentLauncher.open(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://help.launcher.example/article/146-invite-terms")), builder.context, view);
                return Unit.INSTANCE;
            }
            case 9: {
                ParameterState state = (ParameterState) payload;
                Builder builder = (Builder) arg;
                // Creates a new item view each call, built from the state's context and size and
                // the builder's item.
                return new LauncherItemView(state.context, builder.item, state.size, 1);
            }
            case 10: {
                ((androidx.lifecycle.Observer) payload).onChanged(arg);
                return Unit.INSTANCE;
            }
            case 11: {
                FragmentState state = (FragmentState) payload;
                Frame frame = (Frame) arg;
                // Replaces the fragment container with a new FirstStartFragment, then commits
                // without adding to the back stack.
                PendingTransaction txn = new PendingTransaction(state);
                txn.replace(R.id.fragment_container, new FirstStartFragment(), null, 1);
                // Commit is reached only when the transaction is not marked for the back stack.
                // Otherwise fail is called and the branch returns null without committing.
                if (!txn.addToBackStack) {
                    txn.reorderingAllowed = false;
                    txn.fragmentManager.commit(txn, false);
                } else {
                    Preconditions.fail("This transaction is already being added to the back stack");
                    return null;
                }
                return Unit.INSTANCE;
            }
            case 12: {
                java.util.function.Function self = (java.util.function.Function) payload;
                // The argument must be an Integer, and the captured function's result is returned
                // as is.
                return self.apply((Integer) arg);
            }
            case 13: {
                CompletableDeferred job = (CompletableDeferred) payload;
                Throwable throwable = (Throwable) arg;
                // Completes the job with null whatever Throwable arrives. On a job that is already
                // complete, complete returns false and changes nothing.
                job.complete(null);
                return Unit.INSTANCE;
            }
            case 14: {
                ResolverState resolver = (ResolverState) payload;
                AlertDialogBuilder host = (AlertDialogBuilder) arg;
                // Title, message and show run in that order, so the dialog is displayed with the
                // resolver's message already set.
                host.setTitle(host.context.getText(R.string.pro_feature_discovered));
                AlertDialogBuilder.setMessage(host, resolver.message, 6);
                AlertDialogBuilder.show(host);
                return Unit.INSTANCE;
            }
            case 15: {
                KeychainState self = (KeychainState) payload;
                DialogBuilder builder = (DialogBuilder) arg;
                Context context = builder.context;
                int titleRes;
                // The title depends on the concrete subtype. A state that is not sign-in, change
                // or add makes the branch return null before a title or action is set.
                if (self instanceof SignInMethod) {
                    titleRes = R.string.verify_select_method_title_signin;
                } else if (self instanceof ChangeMethod) {
                    titleRes = R.string.verify_select_method_title_change;
                } else {
                    if (!(self instanceof AddMethod)) {
                        Preconditions.noBranchMatched();
                        return null;
                    }
                    titleRes = R.string.verify_select_method_title_add;
                }
                builder.setTitle(context.getString(titleRes), null);
                String googleLabel = context.getString(R.string.verify_method_google);
                // Both verification actions are always offered in the same order, first
                // VerifyMethod.GOOGLE and then EMAIL, whatever the title.
                DialogBuilder.addAction(builder,
                        VerifyMethod.GOOGLE,
                        googleLabel,
                        null,
                        builder.getIcon(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox),
                        null,
                        500);
                String emailLabel = context.getString(R.string.verify_method_email);
                DialogBuilder.addAction(builder,
                        VerifyMethod.EMAIL,
                        emailLabel,
                        null,
                        builder.getIcon(R.drawable.ic_ip_cat_email),
                        null,
                        500);
                return Unit.INSTANCE;
            }
            case 16: {
                BlockVariants state = (BlockVariants) payload;
                Set<Object> ids = (Set<Object>) arg;
                // For block id "x" and ids [a] this gives "duplicate variant ids in block 'x':
                // [a]".
                return "duplicate variant ids in block '" + state.block.getId() + "': " + ids;
            }
            case 17: {
                ProgressState self = (ProgressState) payload;
                PromptDialog dialog = (PromptDialog) arg;
                KProperty flag = ProgressState.steps[0];
                // Sets the persisted flag before dispatching the onboarding prompt, so a listener
                // reacting to the prompt already sees the step as done. The branch returns Boolean
                // true.
                self.flag.setValue(true);
                self.tipManager.dispatch(
                        PromptType.ONBOARDING_CUSTOMIZE_HOME_SCREEN,
                        self
                );
                return true;
            }
            case 18: {
                ProgressIndicator self = (ProgressIndicator) payload;
                PromptDialog dialog = (PromptDialog) arg;
                KProperty flag = ProgressIndicator.steps[0];
                // Same order as the customize-home branch: set the flag, then dispatch the
                // choose-features prompt with the indicator as its source.
                self.flag.setValue(true);
                self.tipManager.dispatch(
                        PromptType.ONBOARDING_CHOOSE_FEATURES,
                        self
                );
                return true;
            }
            case 19: {
                RequirementState self = (RequirementState) payload;
                Keychain keychain = (Keychain) arg;
                // Assigns a new Group built from the requirement state, replacing any job the
                // keychain held before.
                keychain.job = new Group(self, null, 26);
                return Unit.INSTANCE;
            }
            case 20: {
                HomeActivity activity = (HomeActivity) payload;
                AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.open_niagara_file_unknown_type_title));
                // The message resource takes the two file extensions as format arguments, and the
                // OK button is given no listener.
                AlertDialogBuilder.setMessage(dialog,
                        TextFormatter.formatString(activity,
                                R.string.open_niagara_file_unknown_type_message,
                                new FormatArg(2, ".nlb"),
                                new FormatArg(2, ".nlt")),
                        6);
                AlertDialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null,
                        false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 21: {
                EventDispatcher self = (EventDispatcher) payload;
                ArrayList items = self.items;
                // The size is read once before the loop, so listeners appended while it runs are
                // not called in this pass.
                int size = items.size();
                int i = 0;
                while (i < size) {
                    ListenerEntry registry = (ListenerEntry) items.get(i);
                    i++;
                    // Each entry's target receives the dispatched argument together with the value
                    // stored in that entry.
                    registry.target.apply(arg, registry.value);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ResultDispatcher self = (ResultDispatcher) payload;
                List list = (List) arg;
                // Starts a coroutine in the dispatcher's own scope carrying the result list, so
                // processing happens there and not on the caller's stack.
                Launcher.launch(self.scope,
                        null,
                        0,
                        new Group(self, list, null, 29),
                        3);
                return Unit.INSTANCE;
            }
            case 23: {
                SerialDescriptor descriptor = (SerialDescriptor) payload;
                int index = (Integer) arg;
                // An element named "id" whose descriptor has serial name "kotlin.Int" gives "id:
                // kotlin.Int". An index out of range fails inside the descriptor calls.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 24: {
                LookupState self = (LookupState) payload;
                AlertDialogBuilder dialog = (AlertDialogBuilder) arg;
                Context context = dialog.context;
                // The email-required message comes from the preference factory, and the continue
                // button carries a ContinueAction built around the lookup state.
                AlertDialogBuilder.setMessage(dialog,
                        PreferenceFactory.formatMessage(context, R.string.account_please_enter_email, dialog, R.string.purchase_email_required),
                        6);
                AlertDialogBuilder.setPositiveButton(dialog,
                        context.getText(R.string.button_continue),
                        null,
                        false,
                        false,
                        new ContinueAction(
                                self,
                                null,
                                13
                        ),
                        30);
                return Unit.INSTANCE;
            }
            case 25: {
                PrefsState state = (PrefsState) payload;
                NodeState node = (NodeState) arg;
                // The node's value must be a ColorValue, which is resolved through the prefs state
                // with the flag set to true.
                ColorValue color = (ColorValue) node.value;
                return state.resolve(color, true);
            }
            case 26: {
                SignatureState state = (SignatureState) payload;
                SystemServiceState service = (SystemServiceState) arg;
                // Re-syncs cached icons and custom icon entries with the installed activities,
                // using the state's mode: 0 refreshes, 1 clears data and 2 recreates. It saves
                // through the service, then optionally refreshes labels and prefetches resources.
                Database db = state.database;
                LabelResolver resolver = state.resolver;
                int mode = state.mode;
                BookDao bookDao = db.getBookDao();
                AppSource source = state.source;
                Iterable activities = source.listActivities();
                // Sizes the map from the activity count but never below 16 buckets, so three
                // activities still get a capacity of 16.
                int activityCapacity = MapsKt.mapCapacity(
                        CollectionsKt.collectionSizeOrDefault(activities, 10)
                );
                Map<ComponentKey, LauncherActivityInfo> activityMap = new LinkedHashMap<>(
                        activityCapacity < 16 ? 16 : activityCapacity);
                // Keys combine component and user, so the same activity for two users makes two
                // entries. A repeated key keeps the last activity seen.
                for (Object item : activities) {
                    LauncherActivityInfo activity = (LauncherActivityInfo) item;
                    ComponentKey key = new ComponentKey(activity.getComponentName(), activity.getUser());
                    activityMap.put(key, activity);
                }
                CachedIcon[] cached = bookDao.getAll();
                SyncConfig config = state.config;
                long timestamp = state.timestamp;
                Context context = config.context;
                UserManagerWrapper userManager = config.userManager;
                LabelResolver configResolver = config.resolver;
                IconCache iconCache = config.iconCache;
                LabelCache labelCache = config.labelCache;
                // The populator takes the sync config's context, caches and resolver plus the
                // state's timestamp, and it is built whatever the mode.
                Populator populator = new Populator(
                        context,
                        userManager,
                        configResolver,
                        iconCache,
                        labelCache,
                        timestamp
                );
                int length = cached.length;
                for (int index = 0; index < length; index++) {
                    CachedIcon icon = cached[index];
                    // A cached icon matches only when its package, class and resolved user form a
                    // key found among the installed activities. Unmatched icons stay as they are
                    // but are still saved below.
                    UserHandle user = state.userManager.getUser(icon.userSerial);
                    ComponentName componentName = new ComponentName(icon.packageName, icon.className);
                    ComponentKey key = new ComponentKey(componentName, user);
                    LauncherActivityInfo activity = activityMap.get(key);
                    if (activity != null) {
                        switch (mode) {
                            case 0: {
                                populator.update(activity, icon);
                                // The version is bumped only when it already reaches the
                                // populator's minimum. With a minimum of 3 and a current version
                                // of 5, version 4 becomes 5 and version 2 stays 2.
                                if (icon.version >= populator.minVersion) {
                                    icon.version = populator.currentVersion;
                                }
                                break;
                            }
                            case 1: {
                                // Clears the cached bitmap data to an empty array while keeping
                                // the row.
                                icon.data = new byte[0];
                                break;
                            }
                            case 2: {
                                // Builds a fresh icon whose id comes from the icon pack and
                                // package name, and puts it into the array slot so the save loop
                                // writes the new object.
                                CachedIcon newIcon = populator.create(
                                        activity,
                                        IconIds.buildId(state.iconPack, icon.packageName),
                                        icon,
                                        true
                                );
                                cached[index] = newIcon;
                                break;
                            }
                            // An unknown mode returns null before any icon is saved, so nothing in
                            // this branch is persisted.
                            default:
                                Preconditions.noBranchMatched();
                                return null;
                        }
                    }
                }

                // Saves every element of the array, including unmatched icons and slots replaced
                // in mode 2.
                for (CachedIcon icon : cached) {
                    service.save(icon);
                }

                CustomIconDao iconDao = db.getSettingDao();
                // Loads the custom icon entries through the dao's database with a query block,
                // after the icon pass has finished.
                List<CustomIconEntry> results = (List<CustomIconEntry>) DatabaseBuilderFactory.perform(iconDao.db, true, false, new QueryBlock(iconDao, 6));

                // The session is opened before reconciliation, and only the default branch below
                // uses it, to create and replace entries.
                IconUpdateSession session = state.session.open();
                Map<AppKey, AppItemInfo> appMap;
                // Installed apps are indexed only on a multi-user source. Otherwise the map is
                // empty, every lookup misses and each entry is handled as unmatched.
                if (source.isMultiUser()) {
                    List<UserHandle> users = source.userManager.getUsers();
                    List<AppItemInfo> items;
                    // With exactly one user the query result is used directly. With several users
                    // the per-user results are concatenated in user order.
                    if (users.size() == 1) {
                        UserHandle user = (UserHandle) CollectionsKt.first(users);
                        items = AppSource.queryActivities(source, source.launcherApps, null, user, null, 24);
                    } else {
                        List<AppItemInfo> combined = new ArrayList<>();
                        for (UserHandle user : users) {
                            List<AppItemInfo> subItems = AppSource.queryActivities(source, source.launcherApps, null, user, null, 24);
                            CollectionsKt.addAll(combined, subItems);
                        }
                        items = combined;
                    }
                    int appCapacity = MapsKt.mapCapacity(
                            CollectionsKt.collectionSizeOrDefault(items, 10)
                    );
                    Map<AppKey, AppItemInfo> map = new LinkedHashMap<>(appCapacity < 16 ? 16 : appCapacity);
                    for (AppItemInfo info : items) {
                        String userKey = info.getUserKey();
                        long time = info.getLastUsedTime();
                        String pkg = info.getPackageName();
                        // Entries and apps match only when last-used time, user key and package
                        // name are all equal.
                        AppKey key = new AppKey(time, userKey, pkg);
                        map.put(key, info);
                    }
                    appMap = map;
                } else {
                    appMap = java.util.Collections.emptyMap();
                }

                for (CustomIconEntry entry : results) {
                    AppKey key = new AppKey(
                            entry.lastUsedTime,
                            entry.userKey,
                            entry.packageName
                    );
                    AppItemInfo info = appMap.get(key);
                    // Status 0 marks an entry whose fields follow the installed app. Such an entry
                    // with no matching app has its id reset to 0 before the mode switch.
                    boolean shouldUpdateFields = entry.status == 0;
                    if (shouldUpdateFields && info == null) {
                        entry.id = 0L;
                    }

                    CustomIconEntry updated = entry;
                    switch (mode) {
                        case 0: {
                            if (info != null) {
                                // In mode 0, a matched entry whose status is not 0 makes the
                                // branch return null. Later entries, label refresh and prefetch
                                // are then skipped.
                                if (!shouldUpdateFields) {
                                    Preconditions.check("Failed requirement.");
                                    return null;
                                }
                                // Flag bit 0x80 decides whether the app label goes into iconKey or
                                // into iconName.
                                if ((entry.flags & 0x80) == 128) {
                                    entry.iconKey = info.getLabel();
                                } else {
                                    entry.iconName = info.getLabel();
                                }
                                CharSequence displayLabel = info.getDisplayLabel();
                                String updatedDisplayName =
                                        displayLabel != null ? displayLabel.toString() : null;
                                // The display name is written only when it differs from the label,
                                // and a null display label counts as a difference.
                                if (!java.util.Objects.equals(info.getLabel(), updatedDisplayName)) {
                                    entry.displayName = updatedDisplayName;
                                }
                            }
                            // Runs for every mode-0 entry, matched or not, so user and extra flags
                            // are always re-resolved from the current iconName.
                            String iconName = updated.iconName;
                            updated.user = resolver.resolveUser(iconName);
                            updated.extra = resolver.resolveFlags(iconName);
                            break;
                        }
                        case 1: {
                            // Mode 1 empties both byte arrays, the same way mode 1 clears icon
                            // data above.
                            updated.iconData = new byte[0];
                            updated.labelData = new byte[0];
                            break;
                        }
                        // Any mode other than 0 and 1 lands here, unlike the icon loop, which
                        // rejects unknown modes. A matched status-0 entry is replaced by a newly
                        // created one, an unmatched status-0 entry is left as it is, and any other
                        // status is re-resolved and cleared.
                        default: {
                            if (shouldUpdateFields) {
                                if (info != null) {
                                    CustomIconEntry created = IconUpdateSession.createEntry(session, info, 8);
                                    session.replace(updated, created);
                                    updated = created;
                                }
                            } else {
                                String iconName = updated.iconName;
                                updated.user = resolver.resolveUser(iconName);
                                updated.extra = resolver.resolveFlags(iconName);
                                updated.iconData = new byte[0];
                                updated.labelData = new byte[0];
                            }
                            break;
                        }
                    }
                    // Writes whichever object updated now refers to, which is the replacement when
                    // one was created.
                    service.update(updated);
                }

                boolean updateEntries = state.updateEntries;
                if (updateEntries) {
                    // All rows are turned into records first, then each record's owner and flags
                    // are re-resolved from its key before it is written.
                    List<Row> snapshot = state.provider.getEntries();
                    List<Record> records = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(snapshot, 10)
                    );
                    for (Row row : snapshot) {
                        Record record = row.toRecord();
                        records.add(record);
                    }
                    for (Record record : records) {
                        String label = record.key;
                        record.ownerId = resolver.resolveUser(label);
                        record.flagBits = resolver.resolveFlags(label);
                        service.updateLabel(record);
                    }
                }

                if (state.prefetch) {
                    // Each fixed id is turned into a resource id by the service and added in array
                    // order.
                    int[] resIds = new int[]{1, 2, 3, 4, 6, 7, 16, 17, 30, 31, 32, 33, 25, 20, 24, 21, 90};
                    for (int id : resIds) {
                        service.addResource(service.resources.getResId(id));
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                SettingsState state = (SettingsState) payload;
                MigrationDatabase db = (MigrationDatabase) arg;
                // Stores the migration database on the settings state, replacing any earlier
                // value.
                state.migration = db;
                return Unit.INSTANCE;
            }
            case 28: {
                Function0 capturedFactory = (Function0) payload;
                FactoryInput input = (FactoryInput) arg;
                // The factory input is not used. Every call returns whatever invoke() gives.
                return capturedFactory.invoke();
            }
            default: {
                ActionDispatcher4 cmd = (ActionDispatcher4) payload;
                ReceiverBlock receiver = (ReceiverBlock) arg;
                // Wraps the receiver in a ReceiverWrapper with mode 0 and hands it to the captured
                // command.
                cmd.invoke(new ReceiverWrapper(receiver, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
