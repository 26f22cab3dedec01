/*
 * Tests that a MenuActionHandler can serve as a Koin factory definition: the SettingsAction it
 * produces gets the same AppScope the global Koin context hands out. The cast to Definition is
 * unchecked, hence the suppression.
 */
package app.core

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.definition.Definition
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuActionHandlerDefinitionsTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun aMenuFactoryRunsAsAKoinDefinition() {
        val koin = GlobalContext.get()
        koin.loadModules(listOf(module { factory(definition = MenuActionHandler(4) as Definition<SettingsAction>) }))
        assertSame(koin.get<AppScope>(), koin.get<SettingsAction>().scope)
    }
}
