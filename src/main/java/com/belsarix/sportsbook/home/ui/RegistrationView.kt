/*
 * Builds the registration screen. A fixed field list is handed to FormContainer, and a submit
 * passes the entered data with "sms" to the view model's verifyOtp. The view model answers with
 * string events on serviceResponse, which one long-lived collector turns into local flags. Each
 * flag decides whether the code-entry dialog or one of the InformationDialog popups is composed.
 * Three LiveData streams are observed as state: field errors go back into the form, otpError into
 * the code dialog, and genericError into its own popup, which the view model clears.
 */
package com.belsarix.sportsbook.home.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.components.form.FormContainer
import kotlinx.coroutines.flow.collectLatest

/**
 * Field descriptions in display order. Entries without an id carry only a type and a value, as the
 * headings and the submit button do. Entries with an id also carry a placeholder and flags such as
 * required, a validation key or dropdown options; gender pairs each Spanish label with a
 * one-letter code.
 */
private val formFields = listOf(

    FormInputData(
        type = "mainTitleLabel",
        value = "Abrir cuenta"
    ),
    FormInputData(
        type = "subTitleLabel",
        value = "Información personal"
    ),
    FormInputData(id = "firstName", type = "inputField", placeholder = "Nombre(s)", required = true),
    FormInputData(id = "lastName", type = "inputField", placeholder = "Apellido Paterno", required = true),
    FormInputData(id = "secondLastName", type = "inputField", placeholder = "Apellido Materno", required = true),
    FormInputData(type = "inputLabel", value = "Fecha de nacimiento"),
    FormInputData(id = "birthdate", type = "inputDateDayMonthYear", required = true),
    FormInputData(type = "inputLabel", value = "Lugar de nacimiento"),
    FormInputData(
        id = "federalEntity",
        type = "dropDown",
        placeholder = "Selecciona el estado donde naciste:",
        required = true,
        options = FederalEntities.federalEntities
    ),
    FormInputData(type = "inputLabel", value = "Género"),
    FormInputData(
        id = "gender", type = "dropDown",
        placeholder = "Seleccione su género:",
        required = true,
        options = listOf(
            LabelValue("Masculino", "M"),
            LabelValue("Femenino", "F")
        )
    ),
    FormInputData(
        type = "subTitleLabel",
        value = "Información de contacto"
    ),
    FormInputData(
        id = "email",
        type = "inputField",
        placeholder = "Dirección de correo electrónico",
        required = true,
        validation = "email"
    ),
    FormInputData(type = "inputLabel", value = "Número de teléfono móvil"),
    FormInputData(
        id = "phone", type = "inputField", placeholder = "+52",
        required = true,
        validation = "phone"
    ),
    FormInputData(
        type = "subTitleLabel",
        value = "Crear datos de acceso"
    ),
    FormInputData(
        id = "username", type = "inputField", placeholder = "Usuario", required = true
    ),
    FormInputData(
        id = "password", type = "inputField", placeholder = "Contraseña",
        required = true,
        validation = "password"
    ),
    FormInputData(
        id = "referred", type = "inputField", placeholder = "Referido"
    ),
    FormInputData(
        id = "privacyPolicy", type = "checkBox",
        placeholder = "Tengo más de 18 años y acepto estos Términos y Condiciones y Políticas de privacidad",
        required = true
    ),
    FormInputData(
        type = "submitButton",
        value = "REGISTRAR"
    )
)

/**
 * onCloseButtonClicked is wired to the header's close icon and onRegistrationSuccessful to the
 * congratulations popup's button. modifier has no default, so every caller must pass one.
 */
@Composable
fun RegistrationView(
    viewModel: RegistrationViewModel = hiltViewModel(),
    onCloseButtonClicked: () -> Unit,
    onRegistrationSuccessful: () -> Unit,
    modifier: Modifier
) {

    // Keyed field errors from the last submit, passed unchanged to FormContainer; null until the
    // LiveData holds a value.
    val registrationErrors by viewModel.registrationErrors.observeAsState()

    // registrationSuccess shows the code-entry dialog and otpValidationSuccess shows the
    // congratulations popup. Both are kept only by remember, so they reset if this composable
    // leaves the composition.
    val registrationSuccess = remember { mutableStateOf(false) }
    val otpValidationSuccess = remember { mutableStateOf(false) }
    val accountNotValidated = remember { mutableStateOf(false) }

    // Shows the wrong-code popup; set by the "otp_error" event and cleared only by that popup's
    // button.
    val onOtpValidationError = remember { mutableStateOf(false) }
    val genericError by viewModel.genericError.observeAsState()
    val otpError by viewModel.otpError.observeAsState()
    // Kept here, so both the "otp_error" event and the error popup's dismiss can clear it.
    val otpInput = remember { mutableStateOf("") }

    // Reacts to the registration flow events emitted by the view model
    LaunchedEffect(Unit) {
        // Keyed on Unit, the collector starts once when the screen enters composition and keeps
        // running across recompositions. Any string other than the four below is ignored. Example:
        // "otp" followed by "registration" first opens the code dialog, then swaps it for the
        // congratulations popup.
        viewModel.serviceResponse.collectLatest {
            when (it) {
                "registration" -> {
                    registrationSuccess.value = false
                    otpValidationSuccess.value = true
                }

                "ignore" -> {
                    registrationSuccess.value = false
                    otpValidationSuccess.value = false
                }

                "otp" -> {
                    // Leaves otpValidationSuccess as it is and only opens the code dialog.
                    registrationSuccess.value = true
                }

                "otp_error" -> {
                    // The code dialog stays open and the error popup is composed as well; the
                    // typed code is wiped so the user starts over.
                    onOtpValidationError.value = true
                    otpInput.value = ""
                }
            }
        }
    }

    Column(
        modifier = modifier.fillMaxSize()
    ) {

        // Red header, 100dp tall, with a close target at the top end and the logo centered.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Red)
                .height(100.dp)
        ) {
            // The 30dp box is the tap target and the 15dp icon sits in its center, so taps near
            // the icon still count.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 20.dp, end = 20.dp)
                    .size(30.dp)
                    .clickable(onClick = onCloseButtonClicked)
            ) {
                Image(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(15.dp),
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null
                )
            }

            Image(
                modifier = Modifier
                    .height(100.dp)
                    .width(200.dp)
                    .align(Alignment.Center)
                    .padding(top = 10.dp, bottom = 0.dp),
                painter = painterResource(R.drawable.casino),
                contentDescription = null
            )
        }

        // Dark gray body that takes all the height left below the header.
        Column(
            modifier = Modifier
                .background(Color.DarkGray)
                .fillMaxSize()
        ) {
            // The callback's argument goes to verifyOtp with the channel string "sms"; the outcome
            // comes back through serviceResponse, not through this callback.
            FormContainer(
                fields = formFields,
                errors = registrationErrors,
                onSubmitClicked = {
                    viewModel.verifyOtp(it, "sms")
                }
            )
        }
    }

    // Composed while registrationSuccess is true. None of its callbacks resets the flag here, so
    // only a later "registration" or "ignore" event closes it.
    if (registrationSuccess.value) {
        RegistrationDialog(
            otpInput = otpInput.value,
            onOtpInputChange = {
                viewModel.dismissOtpError()
                otpInput.value = it
            },
            inputError = otpError,
            onValidationSubmit = {
                viewModel.registerNewUser(it)
            },
            onValidationIgnore = {
                viewModel.ignoreValidation()
                viewModel.dismissOtpError()
            },
            onSendBySms = {
                viewModel.sendOtpBySms()
            }
        )
    }

    // The popup's button hands control to the caller; the flag itself stays true.
    if (otpValidationSuccess.value) {
        InformationDialog(
            title = "¡Felicidades!",
            message = "Tu cuenta ha sido registrada, ya puedes empezar a ganar!",
            onDismiss = onRegistrationSuccessful
        )
    }

    if (accountNotValidated.value) {
        InformationDialog(
            title = "Atención",
            message = "Su cuenta no ha sido validada, no podrá iniciar sesión hasta que valide su teléfono celular",
            onDismiss = onCloseButtonClicked
        )
    }

    if (onOtpValidationError.value) {
        InformationDialog(
            title = "Error",
            message = "El código de validación es incorrecto, favor de verificarlo",
            onDismiss = {
                otpInput.value = ""
                onOtpValidationError.value = false
            }
        )
    }

    // Shown whenever the view model holds an error. Example: code 401 with msg "X" renders as
    // "(401) X".
    if (genericError != null) {
        InformationDialog(
            title = "Error",
            message = "(${genericError?.code}) ${genericError?.msg}",
            onDismiss = {
                if (genericError != null) {
                    // genericError is read when the button is tapped, so a tap after the view
                    // model has already cleared it does nothing.
                    viewModel.dismissGenericError()
                }
            }
        )
    }
}

/**
 * onDismissRequest is empty, so tapping outside or pressing back leaves the dialog open; only the
 * Aceptar button runs confirmAction. The defaults chain: if only onDismiss is given, confirmAction
 * resolves through onButtonPressed to onDismiss, and text falls back to message.
 */
@Composable
fun InformationDialog(
    title: String,
    message: String = "",
    onDismiss: () -> Unit = {},
    // The names WithdrawView, MyAccountView and DepositsView pass for the button and the message
    onButtonPressed: () -> Unit = onDismiss,
    confirmAction: () -> Unit = onButtonPressed,
    text: String = message
) {
    AlertDialog(
        onDismissRequest = {},
        title = { Text(title, textAlign = TextAlign.Center) },
        dismissButton = { },
        text = { Text(text, textAlign = TextAlign.Center) },
        confirmButton = {
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Red,
                    contentColor = Color.White
                ),
                onClick = confirmAction
            ) {
                Text("Aceptar")
            }
        }
    )
}


/**
 * Renders the code dialog in both the light and the dark theme, with a sample code and error text.
 */
@PreviewLightDark
@Composable
fun RegistrationViewPreview() {
    // Previews only the code dialog, so no view model is needed. onSendBySms is omitted,
    // so that parameter must have a default value.
    RegistrationDialog(
        otpInput = "123456",
        onOtpInputChange = {},
        inputError = "OTP INCORRECTO",
        onValidationSubmit = {},
        onValidationIgnore = {}
    )
}
