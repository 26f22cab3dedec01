package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The App rows' stored icons, read as a suspend call on the IO pool: Room refuses the main thread. */
class IconStore(private val dao: BookDao) {
    suspend fun loadIcons(): Array<StoredIcon> = withContext(Dispatchers.IO) { dao.loadIcons() }
}
