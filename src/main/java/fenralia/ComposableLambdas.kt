package fenralia

import A0.e
import kotlin.jvm.internal.Lambda
import t0.i0_2
import t0.k_2
import t0.l_2
import t0.w_2

// Shifts the given bits into the 3-bit slot selected by j.
@Suppress("unused")
fun computeShift(i: Int, j: Int): Int {
    // Only j modulo 10 matters, so j = 12 picks slot 2 and shifts i left by 2 * 3 + 1 = 7 bits.
    val k = (j % 10)
    val m = k * 3 + 1
    return i shl m
}

@Suppress("unused")
fun rememberLambda(
    composer: l_2,
    key: Int,
    block: Lambda<*>
): e {
    val composerImpl = composer as w_2
    composerImpl.X(key)

    // k_2.a means nothing is stored yet, so a new e is created and stored with k0; otherwise the
    // stored one is reused.
    val cachedValue = composerImpl.D()
    val comp = if (cachedValue === k_2.a) {
        e(key, true)
            .also { composerImpl.k0(it) }
    } else {
        cachedValue as e
    }

    // This runs on every call, so a reused e always gets the latest block.
    comp.f(block)

    composerImpl.r(false)
    return comp
}

@Suppress("unused")
fun composableLambda(
    key: Int,
    block: Any,
    forceScheme: Boolean
): e =
    e(key, forceScheme).apply {
        f(block)
    }

// A missing or no longer valid scope can always be replaced; a valid one only by itself or a scope at the same anchor.
fun i0_2?.preciateRecordsEquality(
    other: i0_2
): Boolean {
    var result = true
    if (this != null) {
        val isValid = this.b != null && (this.c?.a() ?: false)
        if (isValid && this != other && this.c != other.c) {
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
