package dispatch

import D0.C_2
import D0.D_2
import D0.w_2
import Z0.a0_2
import d0.P_2
import f4.F2_2
import f4.G2_2
import f4.f0_2
import h4.D4
import i4.B2_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import q0.l0_2
import q0.s0_2
import q0.t0_2
import t0.Y_2

/**
 * kind picks the body that invoke runs. arg1 and arg2 are cast to the types that body expects, so
 * a mismatched pair throws ClassCastException.
 */
class DispatchLambda(
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val first = arg1
        val second = arg2

        when (kind) {
            0 -> {
                val rt = (first as D_2).e_2 as C0.i_2
                (second as (() -> Unit))
                    .let { w_2.d(it, rt) }
                return Unit
            }
            1 -> {
                (first as Ref.ObjectRef<Any?>)
                    .element = (second as I0.t_2).v()
                return Unit
            }
            2 -> {
                val c = (first as M2.b_2).c
                (c as N2.a_2)
                    .b(second as I.u_2)
                return Unit
            }
            3 -> {
                return g4.v_2.c(
                    "com.ixsafen.api.client.data.LiveVideoChallenges.LiveVideoChallenge",
                    X7.c_2.c,
                    emptyArray<SerialDescriptor>(),
                    K0.j_2(first as V7.d_2, second as Array<KSerializer<*>>, 4)
                )
            }
            4 -> {
                with(arg1 as H0.d_2) {
                    val params = second as Z0.d_2
                    val r1 = a
                    r1.a = params
                    // Clearing b before the block runs stops a result left by an earlier run from
                    // passing the check below.
                    r1.b = null
                    b.invoke(r1)

                    // error throws IllegalStateException when the block never set b.
                    return if (r1.b == null) {
                        error("DrawResult not defined, did you forget to call onDraw?")
                    } else {
                        Unit
                    }
                }
            }
            5 -> {
                (first as a0_2)
                    .B0(
                        (second as K0.n_2)
                    )
                return Unit
            }
            6 -> {
                (first as androidx.navigation.compose.k_2).b()
                    .c(
                        arg2 as o2.j_2,
                        false
                    )

                return Unit
            }
            7 -> {
                (first as N7.g_2)
                    .a(
                        second
                    )

                return Unit
            }
            8 -> {
                // || short-circuits, so second is invoked only when the value of first is false.
                return (first as Y_2<*>).value as Boolean || (second as C_2).invoke() as Boolean
            }

            9 -> {
                return let {
                    (first as I0.n_2).b()

                    P_2.c(second as Y_2<*>)
                }
            }
            10 -> {
                return with(first as j0.v_2) {
                    var currentFrame: Float
                    var frameCount: Float

                    when {
                        a.c() -> {
                            currentFrame = (second as i0.v_2).a.e()
                            frameCount = 1.0F
                        }
                        else -> {
                            frameCount = this.a.a.i()
                            currentFrame =
                                this.a.a.l() / 100000.0F
                        }
                    }
                    // In the else branch, i() = 3 and l() = 250000 give 3 + 2.5 = 5.5; in the
                    // other branch the sum is e() plus 1.
                    return@with currentFrame + frameCount
                }
            }
            11 -> {
                return with(first as J0.d_2?) {
                    // A non-null first is returned as it is; otherwise the result comes from
                    // second and is null when its b() is null.
                    this ?: (second as l0.h_2).b()?.let {
                        val svg = B2_2.b((it as a0_2).c)
                        G2_2.a(J0.c_2.b, svg)
                    }
                }
            }
            12 -> {
                return with(first as l1.B_2) {
                    val state = second as Y_2<Any?>
                    val t = state.value as l1.B_2

                    val m1 = f1.C_2.a(b, t.b)

                    // The state is written only when needed: it is kept when f1.C_2.a is true for
                    // the b values and c matches.
                    if (!m1 || c != (state.value as l1.B_2).c) {
                        state.value = this
                    }

                    return Unit
                }
            }
            13 -> {
                // The container width sits in the upper 32 bits.
                val containerSize = ((second as Y_2<*>).value as r1.i_2).a
                val manager = first as p0.y_2
                var position = J0.c_2.d
                // Empty text leaves the position at J0.c_2.d, and so does a null handle, which
                // maps to -1.
                if (manager.h().a.a.length != 0) {
                    val handle = manager.o.value as o0.F_2?
                    val mapped = if (handle == null) -1 else p0.B_2.`$SwitchMap$o0$F_2`[handle.ordinal]
                    if (mapped != -1) {
                        // Selection start is packed in the upper 32 bits, the end in the lower ones.
                        val raw = if (mapped != 1 && mapped != 2) {
                            // Values 1 and 2 take the upper half, 3 takes the lower half, and
                            // anything else throws; for b = (5L shl 32) or 9 that gives 5 or 9.
                            if (mapped != 3) {
                                throw B6.a_2(13)
                            }
                            manager.h().b and 0xffffffffL
                        } else {
                            manager.h().b shr 32
                        }
                        var offset = manager.b.c(raw.toInt())
                        val layoutResult = manager.d?.c()
                        if (layoutResult != null) {
                            val textLayout = layoutResult.a
                            val text = manager.d?.let { it.a.a }
                            if (text != null) {
                                // The offset is clamped into the text's index range: with 10
                                // characters, 12 becomes 9 and -1 becomes 0. Empty text throws
                                // instead.
                                val range = IntRange(0, text.length - 1)
                                if (range.isEmpty()) {
                                    throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
                                }
                                if (offset < 0) {
                                    offset = 0
                                } else if (offset > range.last) {
                                    offset = range.last
                                }
                                val offsetPosition = textLayout.b(offset).a()
                                val state = manager.d
                                val layoutCoordinates = state?.g
                                if (state != null && layoutCoordinates != null) {
                                    val innerCoordinates = state.c()?.b
                                    if (innerCoordinates != null) {
                                        val dragPosition = manager.p.value as J0.c_2?
                                        if (dragPosition != null) {
                                            val x = J0.c_2.d(innerCoordinates.s(layoutCoordinates, dragPosition.a))
                                            val line = textLayout.f(offset)
                                            val lineStart = textLayout.j(line)
                                            val lineEnd = textLayout.e(line, true)
                                            // reversed is true when the start index is greater
                                            // than the end index.
                                            val reversed = (manager.h().b shr 32).toInt() >
                                                    (manager.h().b and 0xffffffffL).toInt()
                                            val start = D4.a(textLayout, lineStart, true, reversed)
                                            val end = D4.a(textLayout, lineEnd, false, reversed)
                                            val clamped = f0_2.d(x, Math.min(start, end), Math.max(start, end))
                                            // A drag farther from the clamped span than half the
                                            // container width (over 200 for a width of 400) resets
                                            // the position to J0.c_2.d.
                                            position = if (Math.abs(x - clamped) > (containerSize shr 32).toInt() / 2) {
                                                J0.c_2.d
                                            } else {
                                                layoutCoordinates.s(innerCoordinates, F2_2.a(clamped, J0.c_2.e(offsetPosition)))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return J0.c_2(position)
            }
            14 -> {
                return let {
                    val l = t0_2.Closed
                    val sheetState = first as s0_2

                    val isClosed = sheetState.a.b.invoke(l) as Boolean

                    // The launch happens only when invoke returns true; the result is true either
                    // way.
                    if (isClosed) {
                        val block = l0_2(sheetState, null)
                        L7.z_2.u(second as Q7.e, null, null, block, 3)
                    }
                    return@let true
                }
            }
            15 -> {
                return s0_2(
                    arg1 as t0_2,
                    arg2 as (Any?) -> Any?
                )
            }
            16 -> {
                return with(first as u0.b_2<*>) {
                    val size = this.a
                    // The loop runs by a, not by a collection size, calling t once per index.
                    for (index in 0 until size) {
                        (second as t0.C_2).t(get(index))
                    }
                    return@with Unit
                }
            }
            else -> {
                return with(first as Y_2<Any?>) {
                    // Flips the stored Boolean and sets d on second to true.
                    this.value = !(this.value as Boolean)
                    (second as w1.q_2).d = true

                    return Unit
                }
            }
        }
    }

}
