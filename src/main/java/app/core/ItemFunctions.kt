package app.core

import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.view.View
import java.util.concurrent.ConcurrentHashMap

/** A cache whose keys are found by equality. */
fun equalityCache(): MutableMap<Any, Any> = ConcurrentHashMap()

/** Launch options that open the started activity out of the clicked view. */
fun makeOptionsBundle(view: View, context: Context): Bundle =
    ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.width, view.height).toBundle()
