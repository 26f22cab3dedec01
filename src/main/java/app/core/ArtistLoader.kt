/*
 * A coroutine body that loads an artist's profile and signature images and switches between the
 * loading animation, the image card and the error view. It gets the wallpaper repository from
 * Koin, fetches both images one after the other on the IO dispatcher, and sets them back on the
 * context it was started in.
 */
package app.core

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.ui.LoadingAnimationView
import dralalio.launcher.util.exception.ServerConnectionException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Fills a theme artist's card from the content backend: the loading animation plays while the
 * profile and signature images load; the card shows them, or the network error shows instead.
 */
class ArtistLoader(
    @JvmField val loadingView: LoadingAnimationView,
    @JvmField val errorView: View,
    @JvmField val container: View,
    @JvmField val profileView: AppCompatImageView,
    @JvmField val owner: DialogOwner,
    @JvmField val artist: ArtistInformation,
    @JvmField val signatureView: AppCompatImageView,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = KoinJavaComponent.get<WallpaperRepository>(WallpaperRepository::class.java)
        errorView.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the card's space in the layout while it loads.
        container.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
        loadingView.refresh()
        try {
            // Both fetches must succeed: if either throws ServerConnectionException, neither image
            // is set and only the error view shows.
            val (profile, signature) = withContext(Dispatchers.IO) {
                repository.fetchArtistImage(artist.handle, "profile") to repository.fetchArtistImage(artist.handle, "signature")
            }
            profileView.setImageBitmap(profile)
            signatureView.setImageBitmap(signature)
            container.visibility = View.VISIBLE
        } catch (e: ServerConnectionException) {
            errorView.visibility = View.VISIBLE
        } finally {
            // The finally block runs on success, on error and on cancellation, so the animation
            // stops and hides in each case.
            loadingView.cancelAnimation()
            loadingView.visibility = View.GONE
        }
    }
}
