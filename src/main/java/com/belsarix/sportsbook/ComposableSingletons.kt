package com.belsarix.sportsbook

import C7.a_2
import h0.h0_2
import h0.t_2
import t0.l_2

/**
 * Each property is built once, when this object is first accessed. Every later reader gets that
 * same stored value.
 */
object
`ComposableSingletons$MainAppScreenKt` {
    // Property numbers do not follow lambda names: lambda_2 wraps MainAppScreenLambda11 and
    // lambda_10 wraps MainAppScreenLambda2. Check each pairing before swapping any.
    internal val lambda_1: Function2<l_2, Int, Unit> = a_2.c(
        482596370, MainAppScreenLambda1, false,
    )

    internal val lambda_2: Function3<t_2, l_2, Int, Unit> = a_2.c(
        1276272436, MainAppScreenLambda11, false,
    )

    internal val lambda_3: Function2<l_2, Int, Unit> = a_2.c(
        326615828, MainAppScreenLambda12, false,
    )

    internal val lambda_4: Function2<l_2, Int, Unit> = a_2.c(
        248625557, MainAppScreenLambda13, false,
    )

    // The leading Int differs across all eighteen properties, and every one passes false third.
    // Keep new keys distinct from these.
    internal val lambda_5: Function2<l_2, Int, Unit> = a_2.c(170635286, MainAppScreenLambda14, false)

    internal val lambda_6: Function3<h0_2, l_2, Int, Unit> = a_2.c(
        4033920, MainAppScreenLambda15, false,
    )

    internal val lambda_7: Function2<l_2, Int, Unit> = a_2.c(
        459498011, MainAppScreenLambda16, false,
    )

    internal val lambda_8: Function2<l_2, Int, Unit> = a_2.c(
        -508462918, MainAppScreenLambda17, false,
    )

    internal val lambda_9: Function2<l_2, Int, Unit> = a_2.c(
        -1476423847, MainAppScreenLambda18, false,
    )

    internal val lambda_10: Function2<l_2, Int, Unit> = a_2.c(
        123431676, MainAppScreenLambda2, false,
    )

    internal val lambda_11: Function2<l_2, Int, Unit> = a_2.c(
        -1245028934, MainAppScreenLambda3, false,
    )

    internal val lambda_12: Function2<l_2, Int, Unit> = a_2.c(
        -1929259239, MainAppScreenLambda4, false,
    )

    internal val lambda_13: Function2<l_2, Int, Unit> = a_2.c(
        -1810774723, MainAppScreenLambda5, false,
    )

    internal val lambda_14: Function2<l_2, Int, Unit> = a_2.c(
        1115731963, MainAppScreenLambda6, false,
    )

    internal val lambda_15: Function2<l_2, Int, Unit> = a_2.c(
        431501658, MainAppScreenLambda7, false,
    )

    internal val lambda_16: Function2<l_2, Int, Unit> = a_2.c(
        -252728647, MainAppScreenLambda8, false,
    )

    internal val lambda_17: Function3<h0_2, l_2, Int, Unit> = a_2.c(
        595338603, MainAppScreenLambda9, false,
    )

    // lambda_18 wraps MainAppScreenLambda10, the BetConfirmationView content, even though that
    // lambda has the lowest two-digit name.
    internal val lambda_18: Function2<l_2, Int, Unit> = a_2.c(798957628, MainAppScreenLambda10, false)
}
