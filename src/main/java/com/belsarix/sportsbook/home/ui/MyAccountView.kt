/*
 * Shows the identity verification screen: a white header with a close button sits above a
 * scrollable body. The body shows one form for each verification whose status is "missing". When
 * the verification list is null or empty, it shows a status dialog instead. On first composition
 * it asks the view model to load the verifications and the status check, and every result is read
 * from LiveData, so the screen recomposes as values arrive. Submitting a form either starts the
 * "ixsafen" flow in the view model or passes the form parameters and a context string to the
 * caller through onSubmitForm.
 */
package com.belsarix.sportsbook.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.components.form.FormContainer
import com.belsarix.sportsbook.services.UserVerification

@Composable
fun MyAccountView(
    viewModel: MyAccountViewModel = hiltViewModel(),
    onCloseButtonClicked: () -> Unit,
    onSuccessVerification: () -> Unit,
    onFailedVerification: () -> Unit,
    onSubmitForm: (parameters: Map<String, Any>, context: String) -> Unit,
    modifier: Modifier = Modifier,
) {

    // The flag is checked during composition, so the success callback runs on every composition
    // that still sees true. The view model's reset is called just before the callback for that
    // reason.
    val verificationState =
        viewModel.onVerificationSuccess.observeAsState(initial = null).value

    if(verificationState == true){
        viewModel.resetVerificationSuccess()
        onSuccessVerification()
    }

    val verificationStatus = viewModel.verificationStatus.observeAsState(initial = null).value

    // The value is null until the first emission. The check at the top of the body treats null
    // like an empty list, so the status dialog shows while the list is loading.
    val verifications =
        viewModel.verifications.observeAsState(initial = null).value as List<UserVerification>?

    val context = LocalContext.current

    // The key is a constant, so both requests are made once when the view enters composition, not
    // on each recomposition. They run again only if the view leaves composition and returns.
    LaunchedEffect(key1 = true) {
        viewModel.getVerifications()
        viewModel.getCheck()
    }

    val verificationErrors = viewModel.verificationErrors.observeAsState(initial = null).value

    val serviceError = viewModel.serviceError.observeAsState(initial = null).value

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 50dp white header holds a 30dp clickable box with a 15dp close icon, 20dp from the
        // end edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .height(50.dp)
        ) {
            Box(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .align(Alignment.CenterEnd)
                    .size(30.dp)
                    .clickable(onClick = onCloseButtonClicked)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(15.dp)
                )
            }
        }

        // weight(1f) gives the scrollable body all the height left below the 50dp header.
        Column(
            modifier = Modifier
                .background(Theme.colors.footerLogoBackgroundColor)
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The forms are used only when at least one verification exists. A null or empty list
            // falls through to the status dialog, which shows the "complete" text only when
            // verificationStatus equals "complete" and the processing text for any other value,
            // null included.
            if (verifications?.isNotEmpty() == true) {

                // Verifications with any status other than "missing" draw nothing. If none is
                // missing, the body holds only the spacer.
                verifications.forEachIndexed { _, verification ->

                    if (verification.status == "missing") {

                        // Fields are mapped in order into form inputs. A null id, placeholder or
                        // context becomes an empty string, and a null required becomes false.
                        var formInputList = ArrayList<FormInputData>()

                        // This no-op stays in place when no field has the input type
                        // "submitButton". If several fields have it, the last one's action is
                        // used.
                        var formSubmitAction: ((Map<String, Any>) -> Unit) = { _ -> }

                        verification.fields?.forEach { verificationField ->

                            val formInput = FormInputData(
                                inputName = verificationField.inputId.orEmpty(),
                                inputType = verificationField.inputType,
                                defaultValue = verificationField.inputValue,
                                placeHolder = verificationField.placeHolder.orEmpty(),
                                mandatory = verificationField.required ?: false,
                                fieldData = emptyList(),
                                additionalData = verificationField.context.orEmpty()
                            )

                            formInputList.add(
                                formInput
                            )

                            if (verificationField.inputType == "submitButton") {
                                // An "ixsafen" verification ignores the form parameters and starts
                                // the verification with the Android context. Other verifications
                                // pass the parameters on, together with the submit field's context
                                // string.
                                if (verification.id == "ixsafen") {
                                    // The form's parameters are dropped here; only the Android
                                    // context reaches the view model.
                                    formSubmitAction = { _: Map<String, Any> ->
                                        viewModel.startVerification(context)
                                    }
                                } else {
                                    // If the submit field's context is null, pressing submit does
                                    // nothing, because onSubmitForm is called only with a non-null
                                    // context.
                                    formSubmitAction = { parameters ->
                                        verificationField.context?.let {
                                            onSubmitForm(
                                                parameters,
                                                it
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // Every missing verification gets its own container. All containers share
                        // the same verificationErrors value, and isSubmitting is fixed at false.
                        FormContainer(
                            formData = formInputList,
                            additionalData = verificationErrors,
                            modifier = Modifier.height(IntrinsicSize.Max),
                            isSubmitting = false,
                            onSubmitButtonPress = formSubmitAction
                        )
                    }
                }

                // The spacer adds 50dp of empty space after the forms, inside the scroll area.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp))

                // The server error dialog appears only on the form branch. Confirming it clears
                // the error in the view model and then closes the screen.
                if(serviceError == true){
                    InformationDialog(
                        title = "Error del servidor",
                        message = "Error desconocido al procesar tu solicitud, por favor intenta de nuevo mas tarde.",
                        confirmAction = {
                            viewModel.resetServiceError()
                            onCloseButtonClicked()
                        }
                    )
                }

            } else {
                //valid verification status
                InformationDialog(
                    title = "¡Atención!",
                    message = if (verificationStatus == "complete") {
                        "Tu identidad ya ha sido validada, la cuenta está lista para todas sus funciones. En caso de necesitar mas información, nos pondremos en contacto contigo."
                    } else {
                        "La verificación de tu identidad está siendo procesada. Agradecemos tu paciencia mientras completamos este paso. Para cualquier aclaración, favor de contactar nuestro equipo de atención al cliente."
                    },
                    confirmAction = {
                        onCloseButtonClicked()
                    }
                )
            }
        }


    }
}
