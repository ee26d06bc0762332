/*
 * Draws a sportsbook top bar whose background, left control, logo tint and right control all
 * follow the header mode, whether a player is present and whether the view is nested. MainHeader
 * places three ConstraintLayout children (left item, centered logo, right item) and forwards every
 * tap to the matching callback, holding no state of its own. HeaderButton is the shared outlined
 * pill used for the promo, register and login actions. MainHeaderPreview puts a logged-in home
 * header over a filler area for the layout preview. pressClickEffect is a standalone modifier that
 * keeps a small pressed/idle state and slides its element vertically as a finger goes down and up.
 */
package com.belsarix.sportsbook.home.components

import android.util.Log

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.belsarix.sportsbook.BalanceData
import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.components.AutoResizedText
import com.belsarix.sportsbook.home.data.network.Player
import com.belsarix.sportsbook.home.ui.HeaderViewMode
import com.belsarix.sportsbook.presentableBalance

/**
 * Renders the header from its inputs alone. The left slot picks the first match: in HOME mode a
 * back arrow if isInNestedView, otherwise "Bonos"; outside HOME, "Regístrate" with no player, else
 * the username. The right slot shows login or balance plus avatar in HOME, and a close button in
 * every other mode. So a logged-out HOME header shows "Bonos" and "Iniciar sesión", while a
 * logged-out ACCOUNT header shows "Regístrate" and the close icon. Height is not fixed here, so
 * the caller's modifier sets it.
 */
@Composable
fun MainHeader(
    currentPlayer: Player? = null,
    headerViewMode: HeaderViewMode = HeaderViewMode.HOME,
    onStartSessionClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
    onAccountIconClicked: () -> Unit,
    onDepositClicked: () -> Unit,
    onPromosClicked: () -> Unit,
    onBackClicked: () -> Unit,
    balance: BalanceData?,
    modifier: Modifier = Modifier,
    isInNestedView: Boolean = false
) {

    // Definimos el color de fondo según la vista
    val backgroundColor = when (headerViewMode) {
        // Red for HOME and dark gray for ACCOUNT both pair with the white logo tint chosen below,
        // and the light gray used for any other mode pairs with the black tint.
        HeaderViewMode.HOME -> Color.Red
        HeaderViewMode.ACCOUNT -> Color.DarkGray
        else -> Color.LightGray
    }

    ConstraintLayout(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
    ) {
        // Three references, one per slot; each branch below constrains leftItem or rightItem once,
        // so each reference gets exactly one composable per composition.
        val (leftItem, rightItem, logo) = createRefs()

        // Lado izquierdo
        when {
            // HOME is tested before the player check, so in HOME mode the username and register
            // button never appear on the left, even when currentPlayer is set or null.
            headerViewMode == HeaderViewMode.HOME -> {
                if (isInNestedView) {
                    TextButton(
                        onClick = { onBackClicked() },
                        modifier = Modifier
                            .constrainAs(leftItem) {
                                start.linkTo(parent.start, margin = 10.dp)
                                centerVerticallyTo(parent)
                            }
                            .height(25.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            contentColor = Color.Red
                        ),
                        contentPadding = PaddingValues(horizontal = 7.dp, vertical = 0.dp)
                    ) {
                        // The back arrow is tinted by the button's content color, red on a white
                        // circle, which stands out against the red HOME background.
                        Icon(
                            painterResource(R.drawable.ic_back_arrow),
                            contentDescription = "Back",
                        )
                    }
                } else {
                    HeaderButton(
                        "Bonos",
                        modifier = Modifier
                            .constrainAs(leftItem) {
                                start.linkTo(parent.start, margin = 10.dp)
                                centerVerticallyTo(parent)
                            }
                            .height(30.dp),
                        onClick = onPromosClicked
                    )
                }
            }
            // The smart cast from this null check lets the else branch below read
            // currentPlayer.username without a null assertion.
            currentPlayer == null -> {
                HeaderButton(
                    "Regístrate",
                    tintColor = Color.DarkGray,
                    modifier = Modifier
                        .constrainAs(leftItem) {
                            start.linkTo(parent.start, margin = 10.dp)
                            centerVerticallyTo(parent)
                        }
                        .height(30.dp),
                    onClick = onRegisterClicked
                )
            }
            else -> {
                // Fixed at 25dp high and 12sp bold white text, pinned 10dp from the start edge
                // like the other left-side items.
                Text(
                    text = currentPlayer.username,
                    modifier = Modifier
                        .constrainAs(leftItem) {
                            start.linkTo(parent.start, margin = 10.dp)
                            centerVerticallyTo(parent)
                        }
                        .height(25.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp
                )
            }
        }

        // Logo
        Image(
            painter = painterResource(id = R.drawable.lvev_circled),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(logo) {
                    // The start/end link with bias 0.5 centers the logo horizontally regardless of
                    // how wide the left and right items are. The 90dp by 155dp size is independent
                    // of the header's own height.
                    centerVerticallyTo(parent)
                    // With BlendMode.SrcIn below, the tint keeps the drawable's alpha shape and
                    // replaces all its colors, so the logo reads as a white or black silhouette.
                    linkTo(start = parent.start, end = parent.end, bias = 0.5f)
                }
                .height(90.dp)
                .width(155.dp),
            colorFilter = if (headerViewMode == HeaderViewMode.HOME || headerViewMode == HeaderViewMode.ACCOUNT)
                ColorFilter.tint(Color.White, BlendMode.SrcIn)
            else
                ColorFilter.tint(Color.Black, BlendMode.SrcIn)
        )

        // Lado derecho
        if (headerViewMode == HeaderViewMode.HOME) {
            // MODO HOME: Depositar + Avatar
            if (currentPlayer == null) {
                // A logged-out HOME header offers only login on the right; registration is reached
                // through the non-HOME branch on the left.
                HeaderButton(
                    "Iniciar sesión",
                    modifier = Modifier
                        .constrainAs(rightItem) {
                            end.linkTo(parent.end, margin = 10.dp)
                            centerVerticallyTo(parent)
                        }
                        .height(30.dp),
                    onClick = onStartSessionClicked
                )
            } else {
                // Deposit button and avatar sit side by side with no spacing. The whole Row is the
                // element constrained to the end edge.
                Row(
                    Modifier
                        .constrainAs(rightItem) {
                            end.linkTo(parent.end, margin = 10.dp)
                            centerVerticallyTo(parent)
                        },
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Depositar
                    TextButton(
                        onClick = {
                            println("Deposit clicked")
                            Log.d("Deposit", "Deposit clicked")
                            onDepositClicked()
                        },
                        modifier = Modifier
                            .size(50.dp, 80.dp)
                            .background(Color.Cyan),
                        colors = ButtonDefaults.textButtonColors(
                            Color.Cyan,
                            Color.White,
                            Color.Gray
                        ),
                        contentPadding = PaddingValues(
                            horizontal = 5.dp,
                            vertical = 5.dp
                        ),
                    ) {
                        // Falls back to the literal "0.00" when balance is null, so the button
                        // never shows blank. Otherwise the raw balance goes through
                        // presentableBalance. The text is 13sp bold, white, on one line.
                        AutoResizedText(
                            balance?.let { presentableBalance(it.balance) } ?: "0.00",
                            13.sp,
                            FontWeight.Bold,
                            1,
                            color = Color.White,
                        )
                    }

                    // Avatar
                    Box(
                        modifier = Modifier
                            .size(35.dp)
                            .clickable { onAccountIconClicked() }
                    ) {
                        // The drawable is looked up by name through Resources.getIdentifier at
                        // runtime instead of through an R constant. It sits centered at 30dp
                        // inside the 35dp clickable box, so the tap area is slightly larger than
                        // the icon.
                        Image(
                            painter = painterResource(
                                LocalContext.current.resources.getIdentifier(
                                    "account_icon", "drawable",
                                    LocalContext.current.packageName
                                )
                            ),
                            contentDescription = "Image",
                            modifier = Modifier
                                .height(30.dp)
                                .width(30.dp)
                                .align(Alignment.Center),
                        )
                    }
                }
            }
        } else {
            // Otros modos: botón cerrar
            Box(
                modifier = Modifier
                    .clickable(onClick = onCloseButtonClicked)
                    .constrainAs(rightItem) {
                        // The 20dp end margin is twice the 10dp used by the other right-side
                        // items.
                        end.linkTo(parent.end, margin = 20.dp)
                        centerVerticallyTo(parent)
                    }
                    .height(25.dp)
            ) {
                // The 5dp padding inside a 25dp size draws the close glyph in about 15dp, while
                // the parent Box keeps a full 25dp-high tap target.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(25.dp)
                        .padding(5.dp)
                )
            }
        }
    }
}

/**
 * An outlined pill whose border, text and optional icon all share tintColor. It is filled with
 * backgroundColor, cyan by default. Paddings are taken as plain Floats and turned into dp at use,
 * so 5f becomes 5.dp on each side.
 */
@Composable
fun HeaderButton(text: String, onClick: () -> Unit, tintColor: Color = Color.White, verticalPadding: Float = 5f, horizontalPadding: Float = 5f, icon: ImageVector? = null, modifier: Modifier = Modifier, backgroundColor: Color = Color.Cyan, topIcon: Int? = null) {

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, tintColor),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = tintColor,
        ),
        contentPadding = PaddingValues(
            horizontal = horizontalPadding.dp,
            vertical = verticalPadding.dp
        )
    ) {

        // The extra 5dp vertical padding applies only when a top icon is present, so text-only
        // buttons keep the height their caller sets.
        Column(
            modifier = Modifier
                .padding(vertical = if (topIcon != null) 5.dp else 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (topIcon != null) {
                // The 44dp top icon carries 10dp of end padding, which shifts its drawn content
                // left of the column center.
                Image(
                    painter = painterResource(topIcon),
                    modifier = Modifier
                        .size(44.dp)
                        .padding(end = 10.dp),
                    contentDescription = ""
                )
            }

            // The text and optional trailing vector icon share one row, so the icon follows the
            // label horizontally.
            Row {
                Text(
                    text,
                    color = tintColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                )

                if (icon != null) {
                    Icon(
                        icon,
                        tint = tintColor,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

/**
 * Preview with a logged-in player in HOME mode, so it exercises the "Bonos" left button and the
 * balance-plus-avatar right side. The green background shows around any area the header leaves
 * uncovered.
 */
@Preview
@Composable
fun MainHeaderPreview() {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Green)
    ) {
        // Only mainHeader and navigationBar are constrained below.
        val (mainHeader, navigationBar, spareRef) = createRefs()

        MainHeader(
            currentPlayer = Player(
                1,
                "100.0",
                "demo_user",
                "test",
                "test",
                "ES",
                "test",
                "test",
                "test",
                "test",
                "test",
                "test",
                emptyList(),
                false
            ),
            headerViewMode = HeaderViewMode.HOME,
            onStartSessionClicked = {},
            onCloseButtonClicked = {},
            onRegisterClicked = {},
            onAccountIconClicked = {},
            onDepositClicked = {},
            onPromosClicked = {},
            onBackClicked = {},
            balance = BalanceData(100.0, 1.0000000000055E11, 0.0, 100.0, 3, emptyList()),
            modifier = Modifier
                .height(70.dp)
                .constrainAs(mainHeader) {
                    // Pinned to the top and both sides, with height fixed at 70dp by the modifier,
                    // so the header spans the preview width.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )

        // Barra de navegación de ejemplo bajo la cabecera
        Box(modifier = Modifier
            .constrainAs(navigationBar) {
                top.linkTo(mainHeader.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                // With top tied to the header bottom and bottom to the parent bottom,
                // fillToConstraints stretches the yellow box over exactly the space left under the
                // header.
                height = Dimension.fillToConstraints
            }
            .fillMaxWidth()
            .background(Color.Yellow)) {
            // The three labels at top, center and bottom make the filler area's edges visible in
            // the preview.
            Text("Top", modifier = Modifier.align(Alignment.TopCenter))

            Text("Center", modifier = Modifier.align(Alignment.Center))

            Text("Bottom", modifier = Modifier.align(Alignment.BottomCenter))
        }

    }

}

/**
 * Composed, so each element using it gets its own remembered state and animation. The element sits
 * 20 pixels up (translationY -20f) while idle and animates down to 0 while pressed.
 */
fun Modifier.pressClickEffect(): Modifier = composed {
    var buttonState by remember { mutableStateOf(ButtonState.Idle) }
    // animateFloatAsState tweens between -20f and 0f whenever buttonState flips, instead of
    // jumping.
    val ty by animateFloatAsState(if (buttonState == ButtonState.Pressed) 0f else -20f)

    // The empty clickable with no indication makes the element accessible as clickable without a
    // gray ripple. The actual press tracking happens in pointerInput.
    this
        .graphicsLayer { translationY = ty }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null // sin efecto gris al pulsar
        ) { }
        .pointerInput(buttonState) {
            // Alterna entre Pressed e Idle al bajar y levantar el dedo
            awaitPointerEventScope {
                // Because pointerInput is keyed on buttonState, each state change cancels this
                // block and starts a new one. Every run therefore waits for one event: a down
                // moves Idle to Pressed, then the next run waits for up or cancel to return to
                // Idle.
                buttonState = if (buttonState == ButtonState.Pressed) {
                    waitForUpOrCancellation()
                    ButtonState.Idle
                } else {
                    // Passing false lets the down be seen even if another modifier has already
                    // consumed it.
                    awaitFirstDown(false)
                    ButtonState.Pressed
                }
            }
        }
}
