// Stand-in for the made-up "fontres" package (resource fonts, not served): the members the merged classes call.
package fontres

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import resources.FontCallback

object ResourceFonts {
    @JvmStatic fun load(context: Context, id: Int, value: TypedValue, style: Int, callback: FontCallback?, handler: Boolean, fontCache: Boolean): Typeface? =
        ResourcesCompat.getFont(context, id)
}
