package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** The authority of the app's FileProvider (the manifest's), which shares files from the cache and files folders. */
const val FILE_PROVIDER_AUTHORITY = "dralalio.launcher.files"

/** An intent that sends file to another app, readable by it; mimeType null: any bytes. */
fun createShareIntent(context: Context, file: File, mimeType: String?): Intent =
  Intent(Intent.ACTION_SEND)
    .setType(mimeType ?: "application/octet-stream")
    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file))
    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

/** A share sheet row's click: 7 shares data with any app, 8 with the listed apps (intents) only. */
class ShareLambda(@JvmField val kind: Int, @JvmField val data: Any, @JvmField val sheet: DialogBuilder) : Action {
  override fun invoke(p1: Any?): Any? {
    val chooser = when (kind) {
      7 -> Intent.createChooser(data as Intent, null)
      8 -> {
        val targets = data as List<*>
        Intent.createChooser(targets[0] as Intent, null)
          .putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.drop(1).map { it as Intent }.toTypedArray())
      }
      else -> throw Preconditions.create(kind)
    }
    if (sheet.context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    sheet.context.startActivity(chooser)
    return Unit
  }
}
