package com.belsarix.sportsbook

import C7.a_2
import h0.h0_2
import h0.t_2
import q0.M2_2
import q0.r_2
import t0.G0_2
import t0.l_2
import t0.w_2

// Badge of a bottom navigation item showing the player's number of bets.
internal class BottomNavBadgeContent(private val balanceObjDelegate: G0_2<BalanceData?>) :
    Function3<t_2, l_2, Int, Unit> {
    public override fun invoke(boxScope: t_2, composer: l_2, changed: Int) {
        // Nothing is drawn on this pass only when the masked flags equal 16 and B() returns true;
        // any other flag value draws the badge.
        if ((changed and 81) == 16 && (composer as w_2).B()) {
            composer.S();
            return
        }
        r_2.a(
            null,
            0L,
            0L,
            a_2.b(composer, -1247491101) { badgeScope: h0_2, badgeComposer: l_2, badgeChanged: Int ->
                if ((badgeChanged and 81) == 16 && (badgeComposer as w_2).B()) {
                    badgeComposer.S();
                    return@b
                }
                // The delegate is read inside the badge body, so the count follows its value each
                // time this body runs.
                var balanceObj: BalanceData? = mainAppScreenBalanceData(balanceObjDelegate)
                // Only the text and composer carry real values; every other argument is zero,
                // false or null.
                M2_2.b(
                    /* text = */ java.lang.String.valueOf(balanceObj?.numBets),
                    /* modifier = */ null,
                    /* color = */ 0L,
                    /* fontSize-XSAIIZE = */ 0L,
                    /* fontStyle = */ null,
                    /* fontWeight = */ null,
                    /* fontFamily = */ null,
                    /* letterSpacing-XSAIIZE = */ 0L,
                    /* textDecoration = */ null,
                    /* textAlign = */ null,
                    /* lineHeight-XSAIIZE = */ 0L,
                    /* overflow-TR3BVhk = */ 0,
                    /* softWrap = */ false,
                    /* maxLines = */ 0,
                    /* minLines = */ 0,
                    /* onTextLayout = */ null,
                    /* style = */ null,
                    /* composer = */ badgeComposer,
                    /* changed = */ 0,
                    /* changed1 = */ 0,
                    /* default = */ 131070
                )
            },
            /* composer = */ composer,
            /* changed = */ 3072
        )
        return
    }
}
