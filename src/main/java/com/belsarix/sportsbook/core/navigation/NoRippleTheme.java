package com.belsarix.sportsbook.core.navigation;

import graphics.ContentColors;

import ripple.RippleAlpha;
import ripple.RippleTheme;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKeys;
import runtime.GroupKey;

/**
 * A ripple theme whose ripple is never visible, because every alpha it returns is zero.
 */
final class NoRippleTheme implements RippleTheme {
    public static final NoRippleTheme INSTANCE = new NoRippleTheme();

    private NoRippleTheme() {
    }

    /**
     * Returns the current content color unchanged, so the ripple color has no effect of its own.
     */
    @Override // ripple.RippleTheme
    public long defaultColor_WaAFU9c(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(189815427);
        GroupKey groupKey = ComposerKeys.defaultKey;
        int colorId = ContentColors.currentId;
        long currentContentColor = ContentColors.currentColor;
        composerImpl.endGroup(false);
        return currentContentColor;
    }

    @Override // ripple.RippleTheme
    public RippleAlpha rippleAlpha(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(511993160);
        GroupKey groupKey = ComposerKeys.defaultKey;
        // All four alphas are 0.0f, so no interaction state draws anything. A new instance is
        // built on each call.
        RippleAlpha rippleAlpha = new RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f);
        composerImpl.endGroup(false);
        return rippleAlpha;
    }
}
