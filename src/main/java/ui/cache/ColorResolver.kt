package ui.cache

import android.content.Context
import K0.y_2

// Color resolution
object ColorResolver {
    /**
     * Resolves against the context's current theme, so themed colors follow it.
     */
    fun resolveColor(context: Context, resourceId: Int): Long {
        return y_2.b(context.resources.getColor(resourceId, context.theme))
    }
}
