/*
 * Reads a color resource under the context's theme and returns the Compose Color's packed value as
 * a Long.
 */
package ui.cache

import android.content.Context
import androidx.compose.ui.graphics.Color

// Color resolution
object ColorResolver {
    fun resolveColor(context: Context, resourceId: Int): Long {
        return Color(context.resources.getColor(resourceId, context.theme)).value.toLong()
    }
}
