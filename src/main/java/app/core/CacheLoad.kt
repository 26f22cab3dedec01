package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A dialog button's job on the usage cache (kind 1): the cache is loaded again. */
class CacheLoad(
    @JvmField val entry: RecordCache,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IconCacheRefresher(entry).refresh()
    }
}
