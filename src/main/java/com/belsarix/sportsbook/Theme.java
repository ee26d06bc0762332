package com.belsarix.sportsbook;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKeys;
import runtime.GroupKey;

public final class Theme {
    public static final int $stable = 0;
    public static final Theme INSTANCE = new Theme();

    private Theme() {
    }

    /**
     * Reads the extended colors from the composition local. The composer must be a ComposerImpl,
     * or the cast throws ClassCastException.
     */
    public final ExtendedColors getColors(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-678069792);
        GroupKey groupKey = ComposerKeys.defaultKey;
        Object colors = composerImpl.consume(ThemeKt.getLocalExtendedColors());
        // Closes the group opened above; start and end have to stay paired on every path.
        composerImpl.endGroup(false);
        return (ExtendedColors) colors;
    }

    /**
     * Same pattern as getColors, applied to the extended fonts.
     */
    public final ExtendedFonts getFonts(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(1195285338);
        GroupKey groupKey = ComposerKeys.defaultKey;
        Object fonts = composerImpl.consume(ThemeKt.getLocalExtendedFonts());
        composerImpl.endGroup(false);
        return (ExtendedFonts) fonts;
    }
}
