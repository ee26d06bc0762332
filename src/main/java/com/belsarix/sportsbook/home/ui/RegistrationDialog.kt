/*
 * Shows a modal dialog that collects a one-time validation code and runs a 60-second countdown.
 * The caller owns the code text: it passes `otpInput` in and receives each edit, plus an empty
 * string when the countdown expires. When time runs out, the footer switches from "00:SS" to a
 * prompt and a resend button appears. The resend button restarts the countdown and then calls
 * `onSendBySms`. ACEPTAR hands the current text to `onValidationSubmit`, and CANCELAR resets the
 * countdown before calling `onValidationIgnore`. `HorizontalButton` draws that resend button and
 * is reused by the preview.
 */
package com.belsarix.sportsbook.home.ui

import android.os.CountDownTimer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay

import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.components.form.FormInput

@Composable
fun RegistrationDialog(
    otpInput: String,
    onOtpInputChange: (String) -> Unit,
    inputError: String? = null,
    onValidationSubmit: (otp: String) -> Unit,
    onValidationIgnore: () -> Unit,
    onSendBySms: () -> Unit = {},
    onSendByWhatsApp: () -> Unit = {},
    onSendByPhoneCall: () -> Unit = {}
) {
    // Remembered so the same requester is handed to the code field and used by both the initial
    // focus loop and the resend path.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Seconds remaining on the countdown: 60 on entry, and exactly 0 means expired, which switches
    // the footer text and reveals the resend button.
    val secondsLeft = remember { mutableStateOf(60L) }
    val titleOptions = listOf(
        "Ingrese el código de validación que recibió por SMS"
    )

    // Remembered so a title chosen by restartOTPCounter survives recomposition; it starts on the
    // SMS prompt.
    val titleText = remember { mutableStateOf(titleOptions[0]) }

    // Timer of the running OTP countdown, shared by the local helpers below
    var countDownTimer: CountDownTimer? = null

    // Cancels any timer still referenced before creating a new one, so two timers never write
    // secondsLeft at the same time through this helper; it ticks once per second.
    fun startCountdown(millisInFuture: Long) {
        countDownTimer?.cancel()
        val timer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, e.g. 59,400 ms becomes 59.
                secondsLeft.value = millisUntilFinished / 1000
            }

            // The expired state is entered here rather than in onTick: the keyboard is hidden, the
            // caller's code text is cleared, and secondsLeft is set to 0 so the resend UI appears.
            override fun onFinish() {
                keyboardController?.hide()
                onOtpInputChange("")
                secondsLeft.value = 0L
            }
        }
        countDownTimer = timer
        timer.start()
    }

    // Stops the timer and puts the display back to its starting 60 seconds; only the CANCELAR
    // button calls it.
    fun cancelCountdown() {
        countDownTimer?.cancel()
        secondsLeft.value = 60L
    }

    // Any otpType other than "whatsapp" or "phonecall" takes the else branch and index 0. The only
    // call shown passes "sms", so the title returns to the SMS prompt.
    fun restartOTPCounter(otpType: String, counterSecs: Int) {
        titleText.value = when (otpType) {
            "whatsapp" -> titleOptions[1]
            "phonecall" -> titleOptions[2]
            else -> titleOptions[0]
        }

        // Seconds are converted to a Long millisecond span, e.g. 60 becomes 60,000 ms, before the
        // new timer starts.
        startCountdown(counterSecs * 1000L)
        focusRequester.requestFocus()
    }

    // The constant key makes this run once when the dialog enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        startCountdown(60000L)
        // The dialog's window composes the code field after this starts: focus it once it exists.
        while (runCatching { focusRequester.requestFocus() }.isFailure) delay(50)
    }

    // onDismissRequest is empty, so back presses and outside taps do not close the dialog; it goes
    // away only when the caller stops composing it after one of the callbacks.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = { onValidationSubmit(otpInput) },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = Color.Red
                )
            ) {
                Text(
                    "ACEPTAR",
                    modifier = Modifier,
                    color = Color.Red,
                    fontSize = 16.sp
                )
            }
        },
        modifier = Modifier.fillMaxWidth(0.9f),
        dismissButton = {
            TextButton(
                onClick = {
                    cancelCountdown()
                    onValidationIgnore()
                },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = Color.Red
                )
            ) {
                Text(
                    "CANCELAR",
                    modifier = Modifier,
                    color = Color.Red,
                    fontSize = 16.sp
                )
            }
        },
        title = {
        },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    titleText.value,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                // Edits are forwarded to the caller rather than stored here, so the field shows
                // whatever otpInput the caller passes back; the margin flag is true only while
                // time remains.
                FormInput(
                    value = otpInput,
                    onValueChange = { onOtpInputChange(it) },
                    placeholder = "",
                    context = "number",
                    focusRequester = focusRequester,
                    withMarginHorizontal = (secondsLeft.value > 0)
                )

                // A null error hides this line completely instead of leaving an empty gap.
                if (inputError != null) {
                    Text(
                        text = inputError,
                        color = Color.Red,
                        fontSize = Theme.fonts.registrationAnnotationsFontSize.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }

                // While time remains, the seconds are padded to two digits, e.g. 7 renders as
                // "00:07"; at 0 the prompt replaces the clock.
                Text(
                    text =
                        if (secondsLeft.value.toInt() == 0) {
                            "¿No recibiste el código?"
                        } else "00:${
                            "${secondsLeft.value}".padStart(
                                2,
                                '0'
                            )
                        }",
                    fontSize = Theme.fonts.registrationAnnotationsFontSize.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // Shown only at exactly 0. The counter restarts before the caller's send callback,
                // so the clock and focus are reset even if sending takes time.
                if (secondsLeft.value.toInt() == 0) {
                    HorizontalButton(
                        text = "RE-ENVIAR SMS",
                        onClick = {
                            restartOTPCounter(
                                otpType = "sms",
                                counterSecs = 60
                            )
                            onSendBySms()
                        },
                        tintColor = Color.White,
                        backgroundColor = Theme.colors.phoneCallGreen,
                        modifier = Modifier.fillMaxWidth(),
                        topIcon = R.drawable.ic_send_sms
                    )
                }
            }
        },
        properties = DialogProperties()
    )
}

/**
 * Outlined button whose border, text and icons use tintColor over a backgroundColor fill. An
 * optional drawable resource goes before the text, and an optional vector icon follows it.
 */
@Composable
fun HorizontalButton(
    text: String,
    onClick: () -> Unit,
    tintColor: Color = Color.White,
    verticalPadding: Dp = 5.dp,
    horizontalPadding: Dp = 15.dp,
    icon: ImageVector? = null,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Cyan,
    topIcon: Int? = null
) {
    // PaddingValues takes the horizontal value first, so the default gives 15 dp at the sides and
    // 5 dp at the top and bottom.
    val buttonPadding = PaddingValues(horizontalPadding, verticalPadding)
    val border = BorderStroke(1.dp, tintColor)
    val customButtonColor = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = tintColor
    )

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = border,
        colors = customButtonColor,
        contentPadding = buttonPadding
    ) {
        // The extra 5 dp of vertical space is added only when the drawable is present, giving the
        // 44 dp image room.
        Row(
            modifier = Modifier.padding(vertical = if (topIcon != null) 5.dp else 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding applied after size sits inside the 44 dp box, so the tinted drawable itself
            // gets 34 dp, with 10 dp left before the text.
            if (topIcon != null) Image(
                painter = painterResource(topIcon),
                contentDescription = "",
                modifier = Modifier
                    .size(44.dp)
                    .padding(end = 10.dp),
                colorFilter = ColorFilter.tint(tintColor)
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text,
                    color = tintColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                )
                // The vector icon is drawn after the text, and only when one is supplied.
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = tintColor,
                    )
                }
            }
        }
    }
}

/**
 * Renders the resend-style button alone, with the same colours and drawable the dialog uses, for
 * the design preview.
 */
@Preview
@Composable
fun ButtonViewPreview() {
    HorizontalButton(
        text = "RE-ENVIAR SMS",
        onClick = {},
        tintColor = Color.White,
        backgroundColor = Theme.colors.phoneCallGreen,
        topIcon = R.drawable.ic_send_sms
    )
}
