/*
 * Exports every stored icon as a PNG into one timestamped folder under Pictures/AppIcons. Each
 * icon's bytes are decoded to a bitmap, named from its sanitized title plus id, and written on the
 * IO dispatcher. Empty or undecodable bytes are counted as skipped, and both counts come back in a
 * SaveResult.
 */
package app.core

import android.content.Context
import android.graphics.BitmapFactory
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppIconSaver(
    private val repository: IconRepository,
    private val appContext: Context
) {
    suspend fun saveIcons(): SaveResult {
        val stored = repository.iconStore.loadIcons()
        // Taken once before the loop so all icons share one folder; calls made within the same
        // second get the same folder name.
        val dateDir = SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US).format(System.currentTimeMillis())
        val outputDir = PathUtils.join("Pictures/AppIcons/", dateDir)

        var saved = 0
        var skipped = 0

        // Each icon has an id, a title and its encoded image bytes
        for (icon in stored) {
            if (icon.bytes.isEmpty()) {
                skipped++
                continue
            }
            val bitmap = BitmapFactory.decodeByteArray(icon.bytes, 0, icon.bytes.size) ?: run {
                skipped++
                continue
            }
            try {
                // Remove invalid filename characters from title; strip leading/trailing underscores
                val sanitized = IconRepository.INVALID_NAME_PATTERN
                    .matcher(icon.title).replaceAll("_").trim('_')
                val safeTitle = FileNameUtils.limitLength(sanitized, 50)
                // Appending the id keeps apart icons whose titles sanitize to the same text, as
                // long as their ids differ.
                val fileName = "$safeTitle-${icon.id}.png"

                // Write the bitmap off the main thread
                withContext(Dispatchers.IO) {
                    saveBitmap(
                        context = appContext,
                        fileName = fileName,
                        mediaType = MediaType.PICTURES,
                        subDir = outputDir,
                        mimeType = "image/png",
                        image = ImageData(bitmap)
                    )
                }
                saved++
            } finally {
                // Runs even when the write throws; the exception then leaves saveIcons without
                // returning a result.
                bitmap.recycle()
            }
        }

        return SaveResult(saved, skipped)
    }
}
