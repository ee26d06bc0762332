// Stand-in for the made-up "transforms" package (transform math, not served): the members the merged classes call.
package transforms

import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size

object Transforms {
    /** Maps [source] onto [target], rotated by [rotation] and mirrored if asked. */
    @JvmStatic fun rectToRect(source: RectF, target: RectF, rotation: Int, mirroring: Boolean) = Matrix().apply {
        setRectToRect(source, target, Matrix.ScaleToFit.FILL)
        if (mirroring) postScale(-1f, 1f, target.centerX(), target.centerY())
        postRotate(rotation.toFloat(), target.centerX(), target.centerY())
    }

    @JvmStatic fun rotateSize(size: Size, rotation: Int) = if (rotation % 180 == 0) size else Size(size.height, size.width)

    @JvmStatic fun aspectRatioMatches(a: Size, strict: Boolean, b: Size) =
        Math.abs(a.width.toFloat() / a.height - b.width.toFloat() / b.height) < 0.01f
}
