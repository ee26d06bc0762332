package com.belsarix.sportsbook.home.components

import F0.a_2
import F0.i_2

import K0.p_2

import android.content.Context

import androidx.compose.ui.platform.F0_2
import androidx.compose.ui.platform.L_2
import androidx.compose.ui.platform.c0_2

import g4.E3_2
import g4.a3_2

import h0.A_2
import h0.j0_2
import h0.j_2

import h4.M_2

import i4.C2_2

import k1.z_2

import o3.g_2

import q0.M2_2

import t0.w_2
import t0.x_2

fun SportButton(label: String, image: String, itemType: String, linkId: String?,
        onClick: Function2<String, String?, Unit>?, fontSize: Int, fontWeight: z_2?, enabled: Boolean,
        composer: t0.l_2?, changed: Int, defaults: Int) {
    // These are vars because defaulted arguments are replaced below, and the restart lambda
    // captures the replaced values.
    var linkIdValue = linkId
    var onClickValue = onClick
    var fontSizeValue = fontSize
    var fontWeightValue = fontWeight
    var enabledValue = enabled
    val composerImpl = composer as w_2
    composerImpl.Y(-1717845619)
    // Collect which arguments changed since the last composition
    var dirty: Int
    // Each argument owns a 3-bit slot in dirty, starting at mask 0xe and shifting 3 bits per
    // argument. A defaulted argument fills its slot with 6; otherwise the slot is 4 when the check
    // reports a change and 2 when it does not. For example, fontSize is the sixth slot, so it gets
    // 131072 or 65536.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.f(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(image)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(itemType)) 256 else 128)
    }
    val linkIdDefaulted = defaults and 8
    if (linkIdDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.f(linkId)) 2048 else 1024)
    }
    val onClickDefaulted = defaults and 0x10
    if (onClickDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 16384 else 8192)
    }
    val fontSizeDefaulted = defaults and 0x20
    if (fontSizeDefaulted != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.d(fontSize)) 131072 else 65536)
    }
    val fontWeightDefaulted = defaults and 0x40
    if (fontWeightDefaulted != 0) {
        dirty = dirty or 0x180000
    } else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.f(fontWeight)) 1048576 else 524288)
    }
    val enabledDefaulted = defaults and 0x80
    if (enabledDefaulted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 8388608 else 4194304)
    }
    // 4793490 is 0x492492, every slot holding 2. A defaulted slot of 6 masks down to 2 as well.
    // Bit 0 is inside the mask, so a dirty value with bit 0 set never skips.
    if ((dirty and 0x16db6db) == 4793490 && composerImpl.B()) {
        composerImpl.S()
    } else {
        // Defaults applied here: empty linkId, a no-op onClick, size 10, weight z_2.e, and enabled
        // true.
        if (linkIdDefaulted != 0) {
            linkIdValue = ""
        }
        if (onClickDefaulted != 0) {
            onClickValue = { _, _ -> }
        }
        if (fontSizeDefaulted != 0) {
            fontSizeValue = 10
        }
        if (fontWeightDefaulted != 0) {
            fontWeightValue = z_2.e
        }
        if (enabledDefaulted != 0) {
            enabledValue = true
        }
        val horizontalAlignment = a_2.p
        val modifier = i_2.a
        val padding = 10f
        val paddedModifier = j0_2.n(M_2.g(modifier, padding, padding, padding, padding), a_2.e)
        val shiftedDirty = dirty shr 3
        composerImpl.X(1618982084)
        // Remember the click handler until onClick, itemType or linkId change
        val invalid = composerImpl.f(onClickValue) or composerImpl.f(itemType) or composerImpl.f(linkIdValue)
        var clickHandler = composerImpl.D()
        // The handler is rebuilt only when a key changed or D() returns t0.k_2.a.
        if (invalid || clickHandler === t0.k_2.a) {
            val onClickCaptured = onClickValue
            val linkIdCaptured = linkIdValue
            // A null onClick passed explicitly, rather than defaulted, throws when clicked.
            clickHandler = { onClickCaptured!!.invoke(itemType, linkIdCaptured) }
            composerImpl.k0(clickHandler)
        }
        composerImpl.r(false)
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = a3_2.c(paddedModifier, enabledValue, clickHandler as Function0<Unit>, 6)
        composerImpl.X(-483455358)
        val measurePolicy = A_2.a(j_2.b, horizontalAlignment, composerImpl)
        composerImpl.X(-1323940314)
        val density = composerImpl.l(c0_2.e) as r1.b_2
        val layoutDirection = composerImpl.l(c0_2.k) as r1.j_2
        val viewConfiguration = composerImpl.l(c0_2.p) as F0_2
        val nodeFactory = Z0.j_2.b
        val skippableContent = g4.m_2.b(clickableModifier)
        composerImpl.a0()
        // Create the layout node on first composition, reuse it afterwards
        if (composerImpl.L) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.m0()
        }
        composerImpl.x = false
        x_2.P(measurePolicy, Z0.j_2.e, composerImpl)
        x_2.P(density, Z0.j_2.d, composerImpl)
        x_2.P(layoutDirection, Z0.j_2.f, composerImpl)
        skippableContent.invoke(B8.a_2.w(composerImpl, viewConfiguration, Z0.j_2.g, composerImpl), composerImpl, 0)
        composerImpl.X(2058660585)
        val requestBuilder = g_2(composerImpl.l(L_2.b) as Context)
        requestBuilder.c = image
        val imageRequest = requestBuilder.a()
        val contentScale = X0.i_2.b
        // The image is drawn 30 by 30.
        val imageSize = 30f
        E3_2.a(imageRequest, j0_2.l(j0_2.h(modifier, imageSize), imageSize), contentScale, null, composerImpl, 1573304, 952)
        val textSize = C2_2.b(fontSizeValue)
        val textColor = p_2.f
        // The label fills the full width with 5 of top padding.
        M2_2.b(label, M_2.h(j0_2.f(modifier, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), textColor, textSize, null, fontWeightValue,
                null, 0L, null, q1.l_2(3), 0L, 2, false, 1, 0, null, null, composerImpl,
                (dirty and 0xe) or 0x1b0 or (0x70000 and shiftedDirty), 3120, 120272)
        B8.a_2.C(composerImpl, false, true, false, false)
    }
    // Recompose this button with the same arguments when invalidated
    val scope = composerImpl.v()
    // scope is null when there is nothing to restart, and then no restart lambda is stored. The
    // lambda passes the same defaults mask, so defaulted values are resolved again.
    if (scope != null) {
        scope.d = { restartComposer: t0.l_2, _: Int ->
            SportButton(label, image, itemType, linkIdValue, onClickValue, fontSizeValue, fontWeightValue, enabledValue,
                    restartComposer, x_2.S(changed or 1), defaults)
        }
    }
}
