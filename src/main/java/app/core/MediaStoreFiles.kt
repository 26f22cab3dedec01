package app.core

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/**
 * Writes the image into the media collection under subDir (a relative path such as
 * "Pictures/AppIcons/x"), encoded as mimeType says. The row stays pending until the file is
 * complete, and is removed again when writing fails.
 */
fun saveBitmap(
    context: Context,
    fileName: String,
    mediaType: MediaType,
    subDir: String,
    mimeType: String,
    image: ImageData,
): Uri {
    val resolver = context.contentResolver
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        put(MediaStore.MediaColumns.RELATIVE_PATH, subDir)
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }
    val uri = resolver.insert(mediaType.collection, values)
        ?: throw java.io.IOException("MediaStore refused $fileName")
    try {
        // "image/png" -> PNG, "image/jpeg" -> JPEG, "image/webp" -> WEBP
        val format = Bitmap.CompressFormat.valueOf(mimeType.substringAfter('/').uppercase())
        val written = resolver.openOutputStream(uri)?.use { image.bitmap.compress(format, 100, it) } ?: false
        if (!written) throw java.io.IOException("could not write $fileName")
        resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
        return uri
    } catch (e: Exception) {
        resolver.delete(uri, null, null)
        throw e
    }
}
