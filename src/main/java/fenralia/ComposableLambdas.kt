@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
package fenralia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlin.jvm.internal.Lambda

// Shifts the given bits into the 3-bit slot selected by j.
@Suppress("unused")
fun computeShift(i: Int, j: Int): Int {
    // Only j modulo 10 matters, so j = 12 picks slot 2 and shifts i left by 2 * 3 + 1 = 7 bits.
    val k = (j % 10)
    val m = k * 3 + 1
    return i shl m
}

@Suppress("unused")
@Composable
fun rememberLambda(
    key: Int,
    block: Lambda<*>
): ComposableLambda {
    // Nothing stored yet means a new lambda is created and remembered; otherwise the stored one
    // is reused, and a reused one always gets the latest block.
    return rememberComposableLambda(key, true, block)
}

@Suppress("unused")
fun composableLambda(
    key: Int,
    block: Any,
    forceScheme: Boolean
): ComposableLambda =
    composableLambdaInstance(key, forceScheme, block)

// A missing or no longer valid scope can always be replaced; a valid one only by itself or a scope at the same anchor.
fun RecomposeScopeImpl?.isReplaceableBy(
    other: RecomposeScopeImpl
): Boolean {
    var result = true
    if (this != null) {
        val isValid = this.valid
        if (isValid && this != other && this.anchor != other.anchor) {
            result = false
        }
    }
    return result
}

private const val MaxIntDouble: Double = Int.MAX_VALUE.toDouble()
private const val MinIntDouble: Double = Int.MIN_VALUE.toDouble()

fun Float.roundToIntFloat(): Int {
    require(!this.isNaN()) { "Cannot round NaN value." }
    return Math.round(this)
}

fun Double.roundToIntDouble(): Int {
    require(!this.isNaN()) { "Cannot round NaN value." }
    return when {
        // Math.round on a Double returns a Long, so values outside the Int range are clamped
        // first; 3e9 becomes Int.MAX_VALUE.
        this > MaxIntDouble -> Int.MAX_VALUE
        this < MinIntDouble -> Int.MIN_VALUE
        else -> Math.round(this).toInt()
    }
}
