// Stand-in for the made-up "transform" package (transform helpers, not served): the members the merged classes call.
package transform

import android.graphics.RectF

object TransformHelper { @JvmField val UNIT_RECT = RectF(-1f, -1f, 1f, 1f) }
