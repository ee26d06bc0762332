/*
 * Orders values by one of four rules picked by kind, with arg supplying what that rule needs. Kind
 * 0 ignores arg and ranks output configs by surface class, kind 1 measures sizes against a Rect,
 * kind 2 hands an ArrayList and two Ints to BlazeFaceModel.a, and any other kind reads arg as an
 * array of selector functions. Each branch casts o1, o2 and arg to its own types, so a mismatch
 * throws ClassCastException while sorting.
 */
package camera.sort

import android.graphics.Rect
import android.media.MediaCodec
import android.util.Size
import androidx.camera.core.Preview
import androidx.camera.core.impl.SessionConfig
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.facedetector.tfmodel.BlazeFaceModel
import java.util.ArrayList
import java.util.Comparator

class SwitchingComparator(
    val kind: Int,
    val arg: Any
) : Comparator<Any> {

    override fun compare(
        o1: Any,
        o2: Any
    ): Int {
        return when (kind) {
            0 -> {
                val firstClass = (o1 as SessionConfig.OutputConfig).surface.containerClass
                val secondClass = (o2 as SessionConfig.OutputConfig).surface.containerClass

                // Preview first, MediaCodec last, everything else in between.
                val firstRank = when (firstClass) {
                    Preview::class.java -> 0
                    MediaCodec::class.java -> 2
                    else -> 1
                }

                val secondRank = when (secondClass) {
                    Preview::class.java -> 0
                    MediaCodec::class.java -> 2
                    else -> 1
                }

                // Ranks lie in 0 to 2, so the subtraction cannot overflow; Preview against
                // MediaCodec gives 0 - 2 = -2, which puts Preview first.
                firstRank - secondRank
            }
            1 -> {
                // Distance of each size from the target rectangle's dimensions.
                val size1 = o1 as Size
                val size2 = o2 as Size
                val rect = arg as Rect
                val firstDistance = Math.abs(size1.width - rect.width()) + Math.abs(size1.height - rect.height())
                val secondDistance = Math.abs(size2.width - rect.width()) + Math.abs(size2.height - rect.height())
                // With a 640 by 480 target, 800 by 600 scores 160 + 120 = 280 and 640 by 360
                // scores 120, so the result is 160 and 640 by 360 sorts first; equal distances
                // return 0.
                firstDistance - secondDistance
            }
            2 -> {
                val v1 = (o1 as Int)
                val v2 = (o2 as Int)
                BlazeFaceModel.a(arg as ArrayList<*>, v1, v2)
            }
            else -> {
                // First selector whose values differ decides the order.
                var result = 0
                for (selector in arg as Array<(Any?) -> Comparable<*>?>) {
                    // compareValues ranks null below any value; an empty selector array or
                    // selectors that all tie leave result at 0.
                    val diff = compareValues(selector(o1), selector(o2))
                    if (diff != 0) {
                        result = diff
                        break
                    }
                }
                result
            }
        }
    }
}
