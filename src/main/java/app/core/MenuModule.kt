package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the home screen menu's dialog buttons (MenuActionHandler 6 to 13) get from Koin. */
val menuModule = module {
    single { StateMachine() }
    // the scope that a menu's settings entry and binder work in
    single<AppScope> { LaunchScope(SupervisorJob() + Dispatchers.Main) }
    // the theme registry that the screens use (getThemeRegistry), in its palette
    single {
        ThemeInitializer.init(androidContext())
        ThemeInitializer.registry.apply {
            palette = Palette(AccentHolder(CoroutineScope(SupervisorJob() + Dispatchers.Main), ThemeInitializer.manager, null))
        }
    }
    // the refresher loads the user's themes again
    single<Refresher> { DefaultRefresher { get<ThemeStore>().reload() } }
    single { ModelHolder(null, NavigationControllerImpl()) }
    single {
        ThemeInitializer.init(androidContext())
        ThemeApplier(ThemeInitializer.manager)
    }
    single<NavRoute> { NavItem(get<ModelHolder>().navigation, Destination.HOME) }
    // the image memory cache, opened on the menu's navigation; emptied in the menu's scope
    single { ActionHost((ProviderTask(23, ContextHolder(androidContext())).invoke() as CacheHolder).also { it.route = get<ModelHolder>().navigation }, get<AppScope>()) }
}
