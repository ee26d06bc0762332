/*
 * Renders the withdrawal screen: a header with a close button, then a scrolling body that waits
 * for the view model's last payment method and shows either a blocking warning dialog or a form
 * built from FormInputData entries. On first composition it asks WithdrawViewModel for the last
 * payment method. It reads the view model's LiveData values through observeAsState, so each change
 * recomposes the screen. A submitted form goes to submitWithdraw. The success, generic error and
 * no-payment-method states each show an InformationDialog whose button clears that state in the
 * view model; the success and no-payment-method dialogs then call the matching caller callback.
 */
package com.belsarix.sportsbook.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.components.form.FormContainer
import com.belsarix.sportsbook.home.data.network.response.RegistrationError

/**
 * availableAmount is only put into a label text; the shown code never compares it with the typed
 * amount. onFailedWithdraw is called from both the warning dialog and the no-payment-method
 * dialog.
 */
@Composable
fun WithdrawView(
    viewModel : WithdrawViewModel = hiltViewModel(),
    onCloseButtonClicked: () -> Unit,
    onSuccessWithdraw: () -> Unit,
    onFailedWithdraw: () -> Unit,
    modifier: Modifier = Modifier,
    availableAmount: String
) {
    // The key true never changes, so the fetch runs once when WithdrawView enters the composition,
    // not on every recomposition; it runs again only if the screen leaves and re-enters.
    LaunchedEffect(true) {
        viewModel.getLastPaymentMethod()
    }
    // Stays null until the view model posts a value; the body below waits on it, and its cardMId
    // and card label fill the card dropdown.
    val availableResponse by viewModel.availableResponse.observeAsState()

    // Rebuilt on each recomposition; each entry pairs a display label with the string value the
    // dropdown holds. compareValues on theLabel is case-sensitive String order by character code,
    // so "BANXICO" sorts before "BaBien" ('A' is 65, 'a' is 97), and "CIBANCO" before "CoDi
    // Valida".
    val banks = listOf(
        LabelValue("BANXICO", "2001"),
        LabelValue("BANCOMEXT", "37006"),
        LabelValue("BANOBRAS", "37009"),
        LabelValue("BANJERCITO", "37019"),
        LabelValue("NAFIN", "37135"),
        LabelValue("BaBien", "37166"),
        LabelValue("HIPOTECARIA FED", "37168"),
        LabelValue("BANAMEX", "40002"),
        LabelValue("BBVA MEXICO", "40012"),
        LabelValue("SANTANDER", "40014"),
        LabelValue("HSBC", "40021"),
        LabelValue("BAJIO", "40030"),
        LabelValue("INBURSA", "40036"),
        LabelValue("MIFEL", "40042"),
        LabelValue("SCOTIABANK", "40044"),
        LabelValue("BANREGIO", "40058"),
        LabelValue("INVEX", "40059"),
        LabelValue("BANSI", "40060"),
        LabelValue("AFIRME", "40062"),
        LabelValue("BANORTE", "40072"),
        LabelValue("BANK OF AMERICA", "40106"),
        LabelValue("MUFG", "40108"),
        LabelValue("JP MORGAN", "40110"),
        LabelValue("BMONEX", "40112"),
        LabelValue("VE POR MAS", "40113"),
        LabelValue("AZTECA", "40127"),
        LabelValue("AUTOFIN", "40128"),
        LabelValue("BARCLAYS", "40129"),
        LabelValue("COMPARTAMOS", "40130"),
        LabelValue("MULTIVA BANCO", "40132"),
        LabelValue("ACTINVER", "40133"),
        LabelValue("INTERCAM BANCO", "40136"),
        LabelValue("BANCOPPEL", "40137"),
        LabelValue("ABC CAPITAL", "40138"),
        LabelValue("CONSUBANCO", "40140"),
        LabelValue("VOLKSWAGEN", "40141"),
        LabelValue("CIBANCO", "40143"),
        LabelValue("BBASE", "40145"),
        LabelValue("BANKAOOL", "40147"),
        LabelValue("PAGATODO", "40148"),
        LabelValue("INMOBILIARIO", "40150"),
        LabelValue("DONDE", "40151"),
        LabelValue("BANCREA", "40152"),
        LabelValue("BANCO COVALTO", "40154"),
        LabelValue("ICBC", "40155"),
        LabelValue("SABADELL", "40156"),
        LabelValue("SHINHAN", "40157"),
        LabelValue("MIZUHO BANK", "40158"),
        LabelValue("BANK OF CHINA", "40159"),
        LabelValue("BANCO S3", "40160"),
        LabelValue("MONEXCB", "90600"),
        LabelValue("GBM", "90601"),
        LabelValue("MASARI", "90602"),
        LabelValue("VALUE", "90605"),
        LabelValue("VECTOR", "90608"),
        LabelValue("FINAMEX", "90616"),
        LabelValue("VALMEX", "90617"),
        LabelValue("PROFUTURO", "90620"),
        LabelValue("CB INTERCAM", "90630"),
        LabelValue("CI BOLSA", "90631"),
        LabelValue("FINCOMUN", "90634"),
        LabelValue("NU MEXICO", "90638"),
        LabelValue("REFORMA", "90642"),
        LabelValue("STP", "90646"),
        LabelValue("EVERCORE", "90648"),
        LabelValue("CREDICAPITAL", "90652"),
        LabelValue("KUSPIT", "90653"),
        LabelValue("UNAGRA", "90656"),
        LabelValue("ASP INTEGRA OPC", "90659"),
        LabelValue("ALTERNATIVOS", "90661"),
        LabelValue("LIBERTAD", "90670"),
        LabelValue("CAJA POP MEXICA", "90677"),
        LabelValue("CRISTOBAL COLON", "90680"),
        LabelValue("CAJA TELEFONIST", "90683"),
        LabelValue("OPM", "90684"),
        LabelValue("FONDO (FIRA)", "90685"),
        LabelValue("INVERCAP", "90686"),
        LabelValue("FOMPED", "90689"),
        LabelValue("TESORED", "90703"),
        LabelValue("NVIO", "90710"),
        LabelValue("INDEVAL", "90902"),
        LabelValue("CoDi Valida", "90903"),
        LabelValue("BBVA BANCOMER2*", "91812"),
        LabelValue("SANTANDER2*", "91814"),
        LabelValue("HSBC2*", "91821"),
        LabelValue("AZTECA2*", "91927"),
        LabelValue("BANORTE2*", "91872"),
        LabelValue("ARCUS", "90706"),
        LabelValue("BANAMEX2", "91802")
    ).sortedWith { o1, o2 ->
        compareValues(o1.theLabel, o2.theLabel)
    }


    // Each value is nullable until first posted; the checks below test == true or != null, so null
    // behaves like no dialog.
    val noPaymentMethod by viewModel.onNoPaymentMethod.observeAsState()
    val successWithdraw by viewModel.onWithdrawSuccess.observeAsState()
    val errors by viewModel.withdrawErrors.observeAsState()
    val genericError by viewModel.genericError.observeAsState()

    // Entries are listed in display order. The list is rebuilt each recomposition, so the card
    // entry picks up availableResponse once it arrives. Before that its interpolated strings would
    // read "null", but the form is composed only when availableResponse is non-null.
    val formInputData = listOf(
        FormInputData(type = "mainTitleLabel", input = "Retirar"),
        FormInputData(type = "inputLabel", input = "Método de retiro"),
        FormInputData(
            "paymentMethod",
            "dropDown",
            "debitCredit",
            isVisible = true,
            availableList = listOf(
                LabelValue("Tarjeta de crédito/débito", "debitCredit")
            )
        ),
        FormInputData(type = "inputLabel", input = "Retirar a tarjeta"),
        FormInputData(
            name = "cardId",
            type = "dropDown",
            input = "${availableResponse?.cardMId}",
            isVisible = true,
            availableList = listOf(
                LabelValue(
                    "${availableResponse?.obfuscatedCard}",
                    "${availableResponse?.cardMId}"
                )
            )
        ),
        FormInputData(type = "inputLabel", input = "Banco"),
        FormInputData(
            "bankCode",
            "dropDown",
            isVisible = true,
            availableList = banks,
            helperText = "Selecciona el banco de la tarjeta."
        ),
        FormInputData(type = "inputLabel", input = "Saldo retirable: $availableAmount MXN"),
        FormInputData(
            "amount",
            "inputField",
            isVisible = true,
            helperText = "Monto del retiro MXN",
            inputType = "number"
        ),
        FormInputData(
            type = "inputLabel",
            input = "Al solicitar este retiro, usted acepta que se bloquee el saldo solicitado para su evaluación y procesamiento en caso de estar disponible. En cuanto a esto, se le enviará una notificación una vez realizada la operación."
        ),
        FormInputData(type = "submitButton", input = "Aceptar y retirar")
    )

    // A fixed 50dp white header on top, and the remaining height goes to the weighted scrolling
    // column.
    Column(
        modifier.fillMaxHeight()
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .height(50.dp)
        ) {
            // Close button at the end of the header bar
            Box(
                Modifier
                    .padding(end = 20.dp)
                    .align(Alignment.CenterEnd)
                    .size(30.dp)
                    .clickable {
                        // Only the caller is told; the view model state is left as it is.
                        onCloseButtonClicked.invoke()
                    }
            ) {
                Image(
                    painter =  painterResource(R.drawable.mybets_header_close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(15.dp)
                )
            }
        }

        // weight(1f) gives this column the height left under the header, and verticalScroll lets a
        // long form scroll inside it.
        Column(
            modifier = Modifier
                .background(color = Theme.colors.footerLogoBackgroundColor)
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .fillMaxHeight()
        ){
            Box(
                modifier = Modifier.weight(1f)
            ) {

                // Nothing is drawn in the body until the view model answers, so the form never
                // appears with an unknown card.
                if(availableResponse != null) {
                    // An empty string means "no message" throughout. Only an explicit false shows
                    // the deposit warning, so a null flag shows none.
                    val warningText =  if (availableResponse?.hasVerifiedPaymentMethod == false){
                        "Para poder realizar tu retiro es necesario tener registrado un método de pago válido. Te invitamos a realizar un depósito mínimo de $100mxn a través de tu tarjeta de débito o crédito para proceder con tu pago."
                    } else {
                        ""
                    }

                    // An invalid address or an invalid identity adds the account-validation
                    // message. When a deposit warning already exists, the two are joined with a
                    // blank line, so identity then holds both texts.
                    val identity = if (availableResponse?.validAddress == false || availableResponse?.validIdentity == false){
                        if (warningText == ""){
                            "Para poder procesar tu retiro necesitamos validar tus datos en el apartado de \"mi cuenta\"."
                        } else {
                            warningText.plus("\n\nPara poder procesar tu retiro necesitamos validar tus datos en el apartado de \"Mi Cuenta\".")
                        }
                    } else {
                        ""
                    }
                    // Because identity already contains warningText when both apply, choosing
                    // identity first never drops the deposit warning. Example:
                    // hasVerifiedPaymentMethod=false and validAddress=false gives the deposit
                    // text, two newlines and the account text. All flags true gives "", and the
                    // form is shown.
                    val popupText = if (identity == ""){
                        warningText
                    } else {
                        identity
                    }
                    if (popupText != ""){
                        // While any warning applies the form is not composed; the button clears
                        // state with dismissSuccessDialog and then leaves through
                        // onFailedWithdraw.
                        InformationDialog(
                            "¡Atención!",
                            popupText,
                            onButtonPressed = {
                                viewModel.dismissSuccessDialog()
                                onFailedWithdraw.invoke()
                            }
                        )
                    } else {

                        // Field errors from the view model are passed down for display. If errors
                        // holds another type, the as? cast gives null. The submit result comes
                        // back through the observed LiveData values, not through this callback.
                        FormContainer(
                            formInputData,
                            errors as? List<RegistrationError>,
                            onSubmitPressed = { formData ->
                                viewModel.submitWithdraw(formData)
                            }
                        )
                    }
                }
            }
        }
    }

    // These dialogs are composed after the Column and independently of each other, so more than
    // one can be composed at once if several states are set.
    if(genericError != null) {
        InformationDialog("¡Atención!",
            "${genericError?.msg}",
            onButtonPressed = {
               if(genericError != null){
                   // The dialog stays composed until the view model's genericError becomes null.
                   viewModel.dismissGenericError()
               }
            })
    }

    if(successWithdraw == true) {
        InformationDialog(
            "¡Felicidades!",
            "Tu retiro está en camino, para cualquier aclaración, favor de comunicarte con nuestro equipo de atención al cliente.",
            {
                // The success state is cleared in the view model first, then control goes to the
                // caller.
                viewModel.dismissSuccessDialog()
                onSuccessWithdraw.invoke()
            })
    }

    if(noPaymentMethod == true) {
        InformationDialog(
            "¡Atención!",
            "Para solicitar un retiro, necesitas al menos depositar el monto mínimo con lo que podremos referenciar y transferir a tu tarjeta. Tu usuario aún no tiene depositos registrados. Te invitamos a realizar tu primer deposito para utilizar esta función.",
            {
                // Clears the no-payment-method state before the caller takes over, the same order
                // as the success dialog.
                viewModel.dismissNoPaymentMethod()
                onFailedWithdraw.invoke()
            })
    }
}
