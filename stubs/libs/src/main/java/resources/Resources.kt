// Stand-in for the made-up "resources" package (drawable and font resources, not served): the members the merged classes call.
package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun interface FontCallback { fun onFontRetrieved(typeface: android.graphics.Typeface) }

class ResourceManager { fun getDrawable(context: Context, id: Int, failIfNotKnown: Boolean): Drawable? = ContextCompat.getDrawable(context, id) }

class DrawableManager {
    @JvmField val resourceManager = ResourceManager()
    companion object {
        private val instance = DrawableManager()
        @JvmStatic fun get() = instance
    }
}
