package app.core

import android.graphics.drawable.Drawable
import java.util.Random

/** Makes the drawable for an item at a level. */
interface ShapeGenerator {
    suspend fun createDrawable(level: Int, action: Action, index: Int, random: Random): Drawable
}
