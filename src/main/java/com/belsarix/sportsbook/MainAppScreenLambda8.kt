package com.belsarix.sportsbook

import F0.a_2
import F0.i_2
import androidx.compose.ui.platform.F0_2
import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.platform.o_2
import g4.O2_2
import g4.c3
import h0.A_2
import h0.j0_2
import h0.j_2
import h0.s
import i4.C2_2
import q0.M2_2
import t0.l_2
import t0.w_2
import t0.x_2

internal object
MainAppScreenLambda8 : Function2<l_2, Int, Unit> {
    override fun invoke(this_ErrorState: l_2, it: Int) {
        if ((it and 0xb) == 2) {
            val composerImpl = this_ErrorState as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        // Passes j_2.g(10) where MainAppScreenLambda4 and MainAppScreenLambda7 pass j_2.b.
        val arrangement = j_2.g(10)
        val horizontalAlignment = a_2.p
        // Cast outside the skip branch, so a non-w_2 l_2 throws ClassCastException on every call.
        val composerImpl = this_ErrorState as w_2
        composerImpl.X(-483455358)
        val modifierCompanion = i_2.a
        val columnMeasurePolicy = A_2.a(arrangement, horizontalAlignment, composerImpl)
        composerImpl.X(-1323940314)
        // These keys are kept in locals because the inner block below reads the same three keys
        // again for its own node.
        val localDensity = c0_2.e
        val density = composerImpl.l(localDensity) as r1.b_2
        val localLayoutDirection = c0_2.k
        val layoutDirection = composerImpl.l(localLayoutDirection) as r1.j_2
        val localViewConfiguration = c0_2.p
        val viewConfiguration = composerImpl.l(localViewConfiguration) as F0_2
        val nodeFactory = Z0.j_2.b
        val columnContent = g4.m_2.b(modifierCompanion)
        // Create the outer layout node, or reuse it on recomposition
        composerImpl.a0()
        if (composerImpl.L) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.m0()
        }
        composerImpl.x = false
        // The setter keys are kept so the inner block applies the same four setters in the same
        // order.
        val setMeasurePolicy = Z0.j_2.e
        x_2.P(columnMeasurePolicy, setMeasurePolicy, composerImpl)
        val setDensity = Z0.j_2.d
        x_2.P(density, setDensity, composerImpl)
        val setLayoutDirection = Z0.j_2.f
        x_2.P(layoutDirection, setLayoutDirection, composerImpl)
        val setViewConfiguration = Z0.j_2.g
        B8.a_2.y(0, columnContent, B8.a_2.w(composerImpl, viewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585)
        // Heading and body share 3078 and 130550. They differ in text, C2_2.b argument (32 vs 16)
        // and q1.l_2(3) vs q1.l_2(4).
        M2_2.b("ERROR DE CONEXIÓN", null, 0L, C2_2.b(32), null, null, null, 0L, null, q1.l_2(3), 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 130550)
        // The brand name EJEMPLO APUESTAS is a literal in this sentence, so changing it means
        // editing this string.
        M2_2.b("Estimado usuario, lamentamos informarle que la aplicación de EJEMPLO APUESTAS no ha podido establecer una conexión con nuestros servidores. Por favor, verifique su conexión a internet y vuelva a intentarlo. Para más información, por favor contacte a nuestro servicio de atención a clientes.", null, 0L, C2_2.b(16), null, null, null, 0L, null, q1.l_2(4), 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 130550)
        val boxModifier = j0_2.h(j0_2.f(modifierCompanion, 1.0F), 70)
        // The inner block opens with X(733328855), while the outer one uses X(-483455358). Both
        // then use X(-1323940314).
        composerImpl.X(733328855)
        val boxMeasurePolicy = s.c(a_2.a, false, composerImpl)
        composerImpl.X(-1323940314)
        val boxDensity = composerImpl.l(localDensity) as r1.b_2
        val boxLayoutDirection = composerImpl.l(localLayoutDirection) as r1.j_2
        val boxViewConfiguration = composerImpl.l(localViewConfiguration) as F0_2
        val boxContent = g4.m_2.b(boxModifier)
        // Create the inner layout node, or reuse it on recomposition
        composerImpl.a0()
        if (composerImpl.L) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.m0()
        }
        composerImpl.x = false
        x_2.P(boxMeasurePolicy, setMeasurePolicy, composerImpl)
        x_2.P(boxDensity, setDensity, composerImpl)
        x_2.P(boxLayoutDirection, setLayoutDirection, composerImpl)
        B8.a_2.y(0, boxContent, B8.a_2.w(composerImpl, boxViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585)
        val contentScale = X0.i_2.a
        val painter = O2_2.a(composerImpl, 2131165372)
        val imageModifier = j0_2.h(modifierCompanion, 40)
        val alignment = a_2.h
        // The b field is assigned after construction and must be set before y chains alignModifier
        // onto imageModifier.
        val alignModifier = h0.l_2(o_2.s)
        alignModifier.b = alignment
        c3.a(painter, null, imageModifier.y(alignModifier), null, contentScale, 0.0F, null, composerImpl, 24632, 104)
        // Called once for each of the two blocks built above, inner first. Keep the count equal to
        // the number of blocks.
        B8.a_2.C(composerImpl, false, true, false, false)
        B8.a_2.C(composerImpl, false, true, false, false)
    }
}
