/*
 * Draws an account screen with Jetpack Compose: a balance summary at the top, then the active
 * bonuses grouped by product, a two-tab options area and a version label. AccountView builds the
 * screen from AccountSummary, BonusHeader/BonusCell and AccountTabOptions. It passes the caller's
 * callbacks down unchanged, except redeem, which is logged before it is forwarded. The selected
 * tab lives in remembered Compose state. The odds-format choice and the production flag are both
 * kept in the "MyPrefs" SharedPreferences file. A null balance is allowed, and every amount then
 * shows "0.00".
 */
package com.belsarix.sportsbook.home.components

import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belsarix.sportsbook.BalanceData
import com.belsarix.sportsbook.MainAppViewModel.WebSocketBonus
import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.components.form.DropDownInput
import com.belsarix.sportsbook.home.ui.LabelValue
import com.belsarix.sportsbook.presentableBalance
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats a Float as US currency. A US currency instance already uses two fraction digits, so
 * 1234.5f becomes "$1,234.50".
 */
private fun Float.formatBalance(): String {
    // A new formatter is built on each call, so no NumberFormat instance is shared between
    // threads; NumberFormat is not thread-safe.
    val formatter = NumberFormat.getCurrencyInstance(Locale.US).apply {
        maximumFractionDigits = 2 // Show up to 2 decimal places
    }
    return formatter.format(this)
}


/**
 * Lays out four amounts and a deposit button in a ConstraintLayout of fixed 160dp height. Each
 * amount is read from the nullable BalanceData through presentableBalance, and a missing object or
 * field falls back to "0.00".
 */
@Composable
fun AccountSummary(
    balance: BalanceData?,
    onDepositClicked: () -> Unit = {  }
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
    ) {
        // One reference per block, so the later blocks can anchor to the earlier ones.
        val (totalRef, availableRef, onHoldRef, bonusRef, depositRef) = createRefs()

        // The total sits in the top-left corner and is the anchor for the rows below it.
        Column(modifier = Modifier.constrainAs(totalRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }) {
            Text(
                text = balance?.balance?.presentableBalance() ?: "0.00",
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            Text(text = "Saldo Total", color = Color.White, fontSize = 14.sp)
        }

        // The withdrawable amount starts under the total and lines up with the total's start edge.
        Column(modifier = Modifier.constrainAs(availableRef) {
            top.linkTo(totalRef.bottom)
            start.linkTo(totalRef.start)
        }) {
            Text(
                text = balance?.available?.presentableBalance() ?: "0.00",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Text(text = "Saldo retirable", color = Color.White, fontSize = 12.sp)
        }

        // The on-hold block shares the top of the withdrawable block and starts at its end edge,
        // with no margin, so these two blocks and the bonus block form one row left to right.
        Column(modifier = Modifier.constrainAs(onHoldRef) {
            top.linkTo(availableRef.top)
            start.linkTo(availableRef.end)
        }) {
            Text(
                text = balance?.onHold?.presentableBalance() ?: "0.00",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Text(text = "Saldo retenido", color = Color.White, fontSize = 12.sp)
        }

        // The bonus block continues the row after the on-hold block. Wider amounts push it further
        // right, because none of these links sets a width.
        Column(modifier = Modifier.constrainAs(bonusRef) {
            top.linkTo(availableRef.top)
            start.linkTo(onHoldRef.end)
        }) {
            Text(
                text = balance?.bonus?.presentableBalance() ?: "0.00",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Text(text = "Bonos de apuestas", color = Color.White, fontSize = 12.sp)
        }

        // Deposit button
        Column(modifier = Modifier.constrainAs(depositRef) {
            // Aligned with the top of the total and pinned to the parent's end, so the deposit
            // button sits top-right, opposite the total.
            top.linkTo(totalRef.top)
            end.linkTo(parent.end)
        }) {
            // Cyan is set twice, once by the background modifier and once by the button colors, so
            // the fill stays cyan whatever the default button color is.
            Button(
                onClick = {
                    onDepositClicked()
                },
                modifier = Modifier
                    .height(50.dp)
                    .background(Color.Cyan),
                shape = RoundedCornerShape(5),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Cyan)
            ) {
                Text("Depositar")
            }
        }
    }
}

/**
 * Emits a TabRow and then the content of the selected tab as siblings, so both are placed by the
 * caller's layout (a Column in AccountView). Only the withdraw, my-account and exit callbacks
 * leave this function; the odds preference is handled here.
 */
@Composable
fun AccountTabOptions(
    modifier: Modifier = Modifier,
    onWithdrawClicked: () -> Unit = {},
    onMyAccountClicked: () -> Unit = {},
    initialSelectedIndex: Int = 0,
    onExitClicked: () -> Unit = {},
) {
    // remember has no key, so initialSelectedIndex is read only on the first composition. A later
    // change to that argument does not move the tab.
    var tabIndex by remember { mutableStateOf(initialSelectedIndex) }
    // One title per branch below.
    val tabs = listOf("Cuenta", "Preferencias")

    TabRow(
        selectedTabIndex = tabIndex,
        modifier = modifier.padding(bottom = 10.dp),
        backgroundColor = Color.Cyan,
        contentColor = Color.Red
    ) {
        // Each title's position doubles as its tab index. A click stores that index, which
        // recomposes the row and the content below it.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = tabIndex == index,
                onClick = { tabIndex = index },
                modifier = Modifier.background(Color.Cyan),
                text = {
                    Text(
                        text = title,
                        fontWeight = if (tabIndex == index) FontWeight.Bold else FontWeight.Normal
                    )
                }
            )
        }
    }

    // Index 0 shows the account actions and index 1 the preferences. Any other value matches no
    // tab and draws no content.
    when (tabIndex) {
        0 -> {
            // Retirar option
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .background(Color.Cyan),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Each of the three boxes gets weight 0.33. The third box is empty, so the two
                // actions fill the left two-thirds of the row.
                Box(Modifier
                    .weight(0.33f)
                    .fillMaxHeight()
                    .background(Color.Cyan)
                    .clickable {
                        // print writes to standard output and does not use android.util.Log like
                        // the redeem handler in AccountView does.
                        print("WALLET CLICKED!")
                        onWithdrawClicked()
                    }) {
                    // A 75dp column centered in its box. End alignment lines up the icon and the
                    // label on the column's right edge.
                    Column(
                        modifier = Modifier
                            .size(75.dp)
                            .background(Color.Cyan)
                            .align(Alignment.Center),
                        horizontalAlignment = Alignment.End
                    ) {
                        // The 5dp end padding sits inside the 40dp size, so the icon is drawn in a
                        // slightly narrower area.
                        Image(
                            painter = painterResource(id = R.drawable.wallet_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(40.dp)
                                .padding(end = 5.dp)
                        )
                        Text(
                            text = "Retirar",
                            color = Color.DarkGray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                // Mi Cuenta option
                Box(Modifier
                    .weight(0.33f)
                    .fillMaxHeight()
                    .clickable {
                        // Uses the same print-then-callback pattern as the wallet box; only the
                        // callback reaches the caller.
                        print("MY ACCOUNT CLICKED!")
                        onMyAccountClicked()
                    }
                ) {
                    Column(
                        modifier = Modifier
                            .size(75.dp)
                            .background(Color.Cyan)
                            .align(Alignment.Center),
                        horizontalAlignment = Alignment.End
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.my_account_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(40.dp)
                                .padding(end = 5.dp)
                        )
                        Text(
                            text = "Mi Cuenta",
                            color = Color.DarkGray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                // Empty third slot
                Box(Modifier
                    .weight(0.33f)
                    .fillMaxHeight()
                ) {
                }
            }

            // Cerrar option
            TextButton(
                onClick = onExitClicked,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Cyan,
                    contentColor = Color.DarkGray
                )
            ) {
                Text(text = "Cerrar")
            }
        }
        // Preferences tab: one labelled row with a read-only dropdown for the odds format.
        1 -> {
            // Odds format option
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Formato de momios",
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.Cyan),
                    color = Color.DarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp
                )
                // The values "decimal" and "americano" are the exact strings that the initial
                // selection produces and that onValueChange compares against.
                val options =
                    listOf(
                        LabelValue("Decimal", "decimal"),
                        LabelValue("Americano", "americano")
                    )
                // Read from shared preferences
                val context = LocalContext.current
                // Uses the same "MyPrefs" file that AccountView reads "isProduction" from.
                val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                // A missing "useDecimal" key reads as false, so the default is "americano".
                // Selecting tab 0 removes this branch from composition and discards the remembered
                // value, so coming back to tab 1 reads the stored preference again.
                var selectedOption by remember {
                    mutableStateOf(
                        if (sharedPreferences.getBoolean("useDecimal", false)) {
                            "decimal"
                        } else {
                            "americano"
                        }
                    )
                }

                // onValueChange saves the preference before updating local state. apply() updates
                // the in-memory preferences at once and writes to disk in the background. Both
                // options carry String values, so the selection arrives as a String.
                DropDownInput(
                    options = options,
                    value = selectedOption,
                    onValueChange = {
                        // Save to shared preferences
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("useDecimal", it == "decimal")
                        editor.apply()

                        selectedOption = it
                    },
                    modifier = Modifier
                        .height(50.dp)
                        .width(200.dp),
                    backgroundColor = Color.Cyan,
                    readOnly = true
                )
            }
        }
        else -> {}

    }

}

/**
 * Builds the full account screen. It reads "isProduction" on every composition, then stacks the
 * summary, the bonus groups, the tabs, a divider and the version label. Every callback except
 * onRedeemClicked is passed through untouched. onVersionLongPress fires only on a long press of
 * the version text.
 */
@Composable
fun AccountView(
    balance: BalanceData?,
    onDepositClicked: () -> Unit,
    onWithdrawClicked: () -> Unit,
    onMyAccountClicked: () -> Unit,
    onExitClicked: () -> Unit,
    onVersionLongPress: () -> Unit = {},
    modifier: Modifier = Modifier,
    initialSelectedIndex: Int = 0,
    onRedeemClicked: (String) -> Unit = {},
) {
    val context = LocalContext.current
    val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    // A missing key defaults to true, so the label drops the STAGE suffix unless the flag was
    // explicitly stored as false.
    val isProduction = sharedPreferences.getBoolean("isProduction", true)


    // The dark gray background shows behind the white summary text. The lower section paints over
    // it in light gray.
    Column(
        modifier = modifier
            .background(Color.DarkGray)
    ) {
        // Saldo
        AccountSummary(balance = balance, onDepositClicked = onDepositClicked)

        // weight(1f) gives this section all the height left under the fixed 160dp summary, which
        // the Spacer further down then divides up.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.LightGray)
        ) {
            // Bonos activos
            if ((balance?.bonusDetails ?: emptyList<WebSocketBonus>()).isNotEmpty()) {
                // The map is rebuilt on every recomposition. mutableMapOf keeps insertion order,
                // so groups appear in the order their first bonus arrives. For example, A(product
                // [sports]), B(redeemed), C(product null) and D(product [sports]) give "sports" to
                // [A, D] and "Sin Producto" to [C].
                val bonusGroups = mutableMapOf<String, MutableList<WebSocketBonus>>()
                balance?.bonusDetails?.forEach { bonus ->
                    if (bonus.redeemStatus != "redeemed") {
                        // The group key is the first product entry only. A null or empty product
                        // list falls into "Sin Producto".
                        val group = bonus.product?.firstOrNull() ?: "Sin Producto"
                        // The list is created the first time a group is seen, so the add that
                        // follows always finds one.
                        if (!bonusGroups.keys.contains(group)) {
                            bonusGroups[group] = mutableListOf()
                        }
                        bonusGroups[group]?.add(bonus)
                    }
                }
                // Each group draws one header followed by its cells, in the order the bonuses
                // arrived.
                bonusGroups.forEach { (key, bonuses) ->
                    BonusHeader(groupName = key)
                    // The last cell of each group gets no divider. With three bonuses, indices 0
                    // and 1 draw one and index 2 does not.
                    bonuses.forEachIndexed { i, bonus ->
                        BonusCell(bonus = bonus, hasEndDivider = i < bonuses.size - 1, onRedeemClicked = {
                            Log.d("AccountView", "Redeem clicked!")
                            onRedeemClicked(it)
                        })
                    }
                }
            }

            // Tab options
            AccountTabOptions(modifier = Modifier.fillMaxWidth(),
                onWithdrawClicked = onWithdrawClicked,
                onMyAccountClicked = onMyAccountClicked,
                initialSelectedIndex = initialSelectedIndex,
                onExitClicked = onExitClicked
            )

            // A light gray divider on the light gray section, so it takes up 1dp of height but is
            // not visible.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = Color.LightGray
            )

            // Takes the remaining height, which pushes the version label and the bottom spacer to
            // the bottom of the section.
            Spacer(modifier = Modifier.weight(1f))

            // The version text is fixed in the code. Only the suffix depends on the stored
            // production flag.
            Text(
                text = if (isProduction.not()) {
                    "v1.0.55 (STAGE)"
                } else {
                    "v1.0.55"
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .pointerInput(Unit) {
                        // detectTapGestures is attached with the key Unit, so the gesture detector
                        // is not restarted on recomposition and keeps its first onVersionLongPress
                        // lambda.
                        detectTapGestures(onLongPress = {
                            onVersionLongPress()
                        })
                    },
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )

            // Fixed 40dp bottom gap under the version label.
            Spacer(modifier = Modifier.height(40.dp))
        }

    }
}

/**
 * One bonus row split into two equal halves. The name is on the left and the right half depends on
 * redeemStatus.
 */
@Composable
fun BonusCell(
    bonus: WebSocketBonus,
    hasEndDivider: Boolean = true,
    onRedeemClicked: (String) -> Unit = {}
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .height(60.dp)
        .background(Color.White))
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Bonus name
            Text(
                text = bonus.name ?: "Sin Nombre",
                modifier = Modifier
                    .weight(1f)
                    .background(Color.White)
                    .padding(start = 20.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
                color = Color.DarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            // Statuses are compared exactly as written. Any other value, including null, leaves
            // the right half empty and only the name is shown.
            when(bonus.redeemStatus) {
                "redeemable" -> {
                    Box(modifier = Modifier
                        .background(Color.White)
                        .weight(1f)
                        .fillMaxHeight()) {
                        Box(modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .background(Color.Red)
                            .align(Alignment.Center)
                            .clickable {
                                // A bonus with a null id does nothing when clicked; otherwise its
                                // id is passed up to AccountView's redeem handler.
                                bonus.id?.let { onRedeemClicked(it) }
                            }) {
                            // Shows "Canjear" over the bonus credits on a second line, with "0.00"
                            // when credits is null.
                            Text(
                                text = "Canjear\n" + (bonus.credits?.presentableBalance() ?: "0.00"),
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(horizontal = 20.dp, vertical = 5.dp),
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                "not-reedemable" -> {
                    Box(modifier = Modifier
                        .background(Color.White)
                        .weight(1f)
                        .fillMaxHeight()) {
                        // progress is treated as a percentage. For example, 45 becomes 0.45 of the
                        // bar, and null becomes an empty bar.
                        LinearProgressIndicator(
                            progress = (bonus.progress?.toFloat() ?: 0f) / 100,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                                .padding(horizontal = 10.dp)
                                .height(20.dp),
                            color = Color.DarkGray,
                            backgroundColor = Color.LightGray
                        )
                    }
                }
                "redeemInProgress" -> {
                    // Status text for a bonus whose redemption has been requested; this state
                    // offers no action.
                    Text(
                        text = "Bono en progreso\nde retiro",
                        modifier = Modifier
                            .weight(1f)
                            .background(Color.White)
                            .padding(start = 0.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                        color = Color.DarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // Inset by 20dp so the divider starts under the name text, matching the divider in
        // BonusHeader.
        if (hasEndDivider) {
            Divider(color = Color.DarkGray, thickness = 1.dp, startIndent = 20.dp)
        }
    }
}
/**
 * A group title with a "Turnover %" caption. Both texts take weight 1f, which matches the two
 * halves of BonusCell, so the caption sits over the progress column.
 */
@Composable
fun BonusHeader(groupName: String) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = groupName,
                modifier = Modifier
                    .weight(1f)
                    .background(Color.White)
                    .padding(start = 20.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Turnover %",
                modifier = Modifier
                    .weight(1f)
                    .background(Color.White)
                    .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        // Unlike BonusCell's divider, this one is always drawn, so it separates the header from
        // the first cell.
        Divider(color = Color.DarkGray, thickness = 1.dp, startIndent = 20.dp)
    }
}

/**
 * Preview with all amounts at zero and an empty bonus list, so no bonus section appears and tab 0
 * is shown.
 */
@Preview
@Composable
fun DefaultAccountPreview() {
    AccountView(
        balance = BalanceData(
            balance = 0.00,
            available = 0.00,
            onHold = 0.00,
            bonus = 0.00,
            numBets = 0,
            bonusDetails = listOf()
        ),
        onDepositClicked = {},
        onWithdrawClicked = {},
        onMyAccountClicked = {},
        onExitClicked = {},
        initialSelectedIndex = 0
    )
}
