package com.belsarix.sportsbook

import K0.p_2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

import k1.E_2
import k1.o_2
import k1.r_2
import k1.y_2
import k1.z_2

import o7.l_2

import q0.N2_2

import t0.x_2

private val myCustomFont: o_2 = r_2(l_2.b(arrayOf(E_2(z_2.f, 0, y_2(), 0))))

// Default typography.
val Typography = N2_2()


/**
 * These placeholders apply only where no Theme encloses the reader; Theme always provides its own
 * set.
 */
val LocalExtendedColors = x_2.R {
    ExtendedColors(
        accentPrimary = p_2.l,
        accentSecondary = p_2.l,
        accentMuted = p_2.l,
        loginBg = p_2.l,
        navBg = p_2.l,
        green = p_2.l,
        yellow = p_2.l,
        yellowBg = p_2.l,
        betslipBg = p_2.l,
        itemBg = p_2.l,
        sheetBg = p_2.l,
        editBtnBg = p_2.l,
        editBtnColor = p_2.l,
        chipsBg = p_2.l,
        colorBackgroundPrimary = p_2.l,
        colorBackgroundSecondary = p_2.l,
        colorTextPrimary = p_2.l


    )
}

/**
 * The Theme set overrides these, so smallEx reads 14 rather than 12 and h4 reads 16 rather than 18
 * inside Theme.
 */
val LocalExtendedFonts = x_2.R {
    ExtendedFonts(
        smallEx = 12,
        small = 16,
        sectionHeader = 16,
        h4 = 18,
        textMain = 16,
        textItem = 16,
        textButton = 16,
        textTitle = 16,
        textPlaceholder = 14
    )
}

@Composable
fun Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Unlisted fields are read from the enclosing MaterialTheme, or Material defaults when none
    // exists. Primary is fixed red, and isLight is always false whatever darkTheme is.
    val colorScheme = MaterialTheme.colors.copy(
        primary = Color(0xFFFF0000),
        primaryVariant = MaterialTheme.colors.primaryVariant,
        secondary = MaterialTheme.colors.secondary,
        secondaryVariant = MaterialTheme.colors.secondaryVariant,
        background = MaterialTheme.colors.background,
        surface = MaterialTheme.colors.surface,
        error = MaterialTheme.colors.error,
        onPrimary = MaterialTheme.colors.onPrimary,
        onSecondary = MaterialTheme.colors.onSecondary,
        onBackground = MaterialTheme.colors.onBackground,
        onSurface = MaterialTheme.colors.onSurface,
        onError = MaterialTheme.colors.onError,
        isLight = false
    )
    val extendedColors = ExtendedColors(
        accentPrimary = p_2.b,
        accentSecondary = p_2.b,
        accentMuted = p_2.f,
        loginBg = p_2.g,
        navBg = p_2.g,
        green = p_2.c,
        yellow = p_2.g,
        yellowBg = p_2.b,
        betslipBg = Color(0xFFCFC9C9),
        itemBg = p_2.g,
        sheetBg = p_2.b,
        editBtnBg = p_2.f,
        editBtnColor = Color(0xFF53F169),
        chipsBg = Color(0xFF36D94A),
        colorBackgroundPrimary = p_2.g,
        colorBackgroundSecondary = p_2.f,
        colorTextPrimary = Color(0xFF282828)
    )
    val extendedFonts = ExtendedFonts(
        smallEx = 14,
        small = 16,
        sectionHeader = 16,
        h4 = 16,
        textMain = 16,
        textItem = 16,
        textButton = 16,
        textTitle = 16,
        textPlaceholder = 14
    )
    // Both providers wrap MaterialTheme, so content sees the extended colors and fonts alongside
    // the Material colors.
    CompositionLocalProvider(LocalExtendedColors provides extendedColors) {
        CompositionLocalProvider(LocalExtendedFonts provides extendedFonts) {
            MaterialTheme(
                colors = colorScheme,
                typography = Typography,
                content = content
            )
        }
    }
}
