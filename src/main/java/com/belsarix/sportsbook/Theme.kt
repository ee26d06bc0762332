/*
 * Defines the app theme: a Material color set with a red primary and isLight false, plus
 * app-specific colors and font sizes passed down through composition locals. The Theme composable
 * builds all three values on each call. It provides the extended colors and fonts, then wraps
 * content in MaterialTheme with the default Typography. The Theme object reads the locals back. So
 * a composable under Theme gets the black, red and white palette, while one outside it gets
 * magenta placeholders and the default font sizes.
 */
package com.belsarix.sportsbook

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

private val myCustomFont: FontFamily = FontFamily(listOf(Font(R.font.encode_sans, FontWeight.Medium)))

// Default typography.
val Typography = Typography()


/**
 * The factory supplies the value only when no Theme provides one above the reader. All-magenta
 * fields make such unthemed use easy to spot on screen.
 */
val LocalExtendedColors = compositionLocalOf {
    ExtendedColors(
        cardBackground = Color.Magenta,
        homeBackground = Color.Magenta,
        sectionTitleBackground = Color.Magenta,
        sectionTitleTextColor = Color.Magenta,
        cardOddDividerColor = Color.Magenta,
        selectionOddColor = Color.Magenta,
        tableSectionBackgroundColor = Color.Magenta,
        tableCellBackgroundColor = Color.Magenta,
        oddButtonNormalBackground = Color.Magenta,
        oddButtonSelectedBackground = Color.Magenta,
        oddButtonNormalText = Color.Magenta,
        oddButtonSelectedText = Color.Magenta,
        whatsappGreen = Color.Magenta,
        phoneCallGreen = Color.Magenta,
        horizontalDividercolor = Color.Magenta,
        tableBackground = Color.Magenta,
        footerLogoBackgroundColor = Color.Magenta


    )
}

/**
 * The Theme set overrides these, so sportSliderFontSize reads 14 rather than 12 and fixtureCardCellFontSize reads 16
 * rather than 18
 * inside Theme.
 */
val LocalExtendedFonts = compositionLocalOf {
    ExtendedFonts(
        sportSliderFontSize = 12,
        registrationFormFontSize = 16,
        sectionTitleFontSize = 16,
        fixtureCardCellFontSize = 18,
        tableSectionFontSize = 16,
        fixtureTableCellFontSize = 16,
        fixtureSelectionCellOddFontSize = 16,
        fixtureSelectionCellTitleFontSize = 16,
        registrationAnnotationsFontSize = 14
    )
}

/**
 * Build the colors, fonts and locals here, around MaterialTheme, so every composable in content
 * sees the same set.
 */
@Composable
fun Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Starts from the enclosing MaterialTheme.colors, which are the library's default light colors
    // when no MaterialTheme is above. Every field but primary and isLight is passed back
    // unchanged, so only those two differ from the parent.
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
    // Fixed palette handed to every descendant through LocalExtendedColors. For example, odd
    // buttons use light grey with black text normally and red with white text when selected.
    val extendedColors = ExtendedColors(
        cardBackground = Color.Black,
        homeBackground = Color.Black,
        sectionTitleBackground = Color.White,
        sectionTitleTextColor = Color.Red,
        cardOddDividerColor = Color.Red,
        selectionOddColor = Color.DarkGray,
        tableSectionBackgroundColor = Color.Red,
        tableCellBackgroundColor = Color.Black,
        oddButtonNormalBackground = Color(0xFFCFC9C9),
        oddButtonSelectedBackground = Color.Red,
        oddButtonNormalText = Color.Black,
        oddButtonSelectedText = Color.White,
        whatsappGreen = Color(0xFF53F169),
        phoneCallGreen = Color(0xFF36D94A),
        horizontalDividercolor = Color.Red,
        tableBackground = Color.White,
        footerLogoBackgroundColor = Color(0xFF282828)
    )
    // Sizes are plain Ints, so each reader picks the unit. Only sportSliderFontSize and
    // fixtureCardCellFontSize differ from the LocalExtendedFonts defaults.
    val extendedFonts = ExtendedFonts(
        sportSliderFontSize = 14,
        registrationFormFontSize = 16,
        sectionTitleFontSize = 16,
        fixtureCardCellFontSize = 16,
        tableSectionFontSize = 16,
        fixtureTableCellFontSize = 16,
        fixtureSelectionCellOddFontSize = 16,
        fixtureSelectionCellTitleFontSize = 16,
        registrationAnnotationsFontSize = 14
    )
    // The two providers are independent, so their nesting order does not matter. Both must wrap
    // MaterialTheme so content can read them.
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

/**
 * Reads the extended colors and fonts that the enclosing Theme provides.
 */
object Theme {
    /**
     * The getter reads the local at the call site. Inside Theme it returns the palette built
     * there. Outside, it returns the magenta defaults.
     */
    val colors: ExtendedColors
        @Composable
        @ReadOnlyComposable
        get() = LocalExtendedColors.current

    /**
     * Resolves the same way as colors: the Theme values when called under Theme, otherwise the
     * LocalExtendedFonts defaults.
     */
    val fonts: ExtendedFonts
        @Composable
        @ReadOnlyComposable
        get() = LocalExtendedFonts.current
}
