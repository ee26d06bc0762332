/*
 * Builds the Compose deposit screen, which takes card, SPEI or OXXO payments and reports the
 * outcome through callbacks. DepositsView observes the view model's LiveData values, builds the
 * form for the chosen payment method with getFormFields, and sends each submit to the view model
 * action for that method. When the view model exposes a 3DS or OXXO URL, a full-size WebView is
 * drawn over the form. WebView3DS turns a redirect to a "myapp" URL into a status callback, and
 * the header close button clears those URLs before it closes the screen.
 */
package com.belsarix.sportsbook.home.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.components.form.FormContainer
import com.belsarix.sportsbook.home.data.network.Player
import com.belsarix.sportsbook.home.data.network.response.GenericErrorResponse
import com.belsarix.sportsbook.home.data.network.response.RegistrationError

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Reading this local where no provider has been set up runs the default factory, which throws, so
 * any reader must sit under a CompositionLocalProvider.
 */
val LocalActivity: ProvidableCompositionLocal<Activity?> =
	staticCompositionLocalOf<Activity?> {
		throw IllegalStateException("No Activity provided")
	}

@Composable
fun DepositsView(
	viewModel: DepositsViewModel = hiltViewModel(),
	onCloseButtonClicked: () -> Unit,
	onSuccessDeposit: () -> Unit,
	onFailedDeposit: () -> Unit,
	onClabeReceived: (String) -> Unit,
	player: Player? = null,
	modifier: Modifier = Modifier
) {
	// The safe cast yields null when the Compose context is not an Activity, for example a wrapped
	// context.
	val activity = LocalContext.current as? Activity
	val depositErrors by viewModel.depositErrors.observeAsState()
	val url3DSWebView by viewModel.url3DSWebView.observeAsState()
	val oxxoUrl by viewModel.oxxoUrl.observeAsState()
	val genericError by viewModel.genericError.observeAsState()
	val requestedClabe by viewModel.requestedClabe.observeAsState()

	// Keyed on the CLABE value, the effect runs each time it changes. Resetting it afterwards
	// means the callback fires once per received value, and the same CLABE can trigger it again
	// later.
	LaunchedEffect(requestedClabe) {
		requestedClabe?.let {
			onClabeReceived(it)
			viewModel.resetRequestedClabe()
		}
	}

	// Held in remembered state, so when the dropdown writes a new method the view recomposes and
	// getFormFields rebuilds the field list for it. It starts on the card form.
	val currentPaymentMethod = remember { mutableStateOf("debitCredit") }

	Column(
		modifier = modifier
			.fillMaxSize()
	) {
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.background(Color.LightGray)
				.height(50.dp)
		) {
			// Closes the open web view first, otherwise the whole view
			Box(
				modifier = Modifier
					.padding(end = 20.dp)
					.align(Alignment.CenterEnd)
					.size(30.dp)
					.clickable {
						// When both URLs are set, the OXXO page is cleared first, so a second tap
						// is needed to clear the 3DS page and a third to close the screen.
						if (oxxoUrl != null) {
							viewModel.setOxxoUrl(null)
						}
						else if (url3DSWebView != null) {
							viewModel.setUrl3DSWebView(null)
						}
						else {
							onCloseButtonClicked()
						}
					}
			) {
				Image(
					painter = painterResource(id = R.drawable.close_icon),
					contentDescription = null,
					modifier = Modifier
						.align(Alignment.Center)
						.size(15.dp)
				)
			}
		}

		Column(
			modifier = Modifier
				.background(Theme.colors.footerLogoBackgroundColor)
				.verticalScroll(rememberScrollState())
				.weight(1f)
				.fillMaxSize()
		) {
			// The form and the WebViews share this Box, and the WebViews are declared later, so
			// they draw on top of the form rather than replacing it.
			Box(
				modifier = Modifier
					.weight(1f)
			) {
				// The state object is passed so the dropdown can change the method, and its
				// current value is passed to pick which fields follow.
				FormContainer(
					inputData = getFormFields(
						player = player,
						paymentMethod = currentPaymentMethod,
						method = currentPaymentMethod.value
					),
					errors = depositErrors as? List<RegistrationError>,
					onSubmit = { formValues ->
						if (currentPaymentMethod.value == "spei") {
							viewModel.requestClabe()
						}
						else if(currentPaymentMethod.value == "oxxo") {
							// The OXXO request is sent only when both required values are present;
							// otherwise the submit does nothing beyond the print.
							if(formValues["name"] != null && formValues["amount"] != null) {
								viewModel.submitOxxo(formValues as Map<String, Any>)
							}

							print("oxxo")
						}
						else {
							// A 4-digit expiration date is split into the
							// expiration_month and expiration_year fields
							if(formValues["expiration_date"] != null && formValues["expiration_date"].toString().length == 4) {
								// For example, "0927" gives month "09" and year "27". Values of
								// any other length leave both fields unset, and the map is sent
								// with the raw value only.
								val expirationMonth = formValues["expiration_date"].toString().substring(0, 2)
								val expirationYear = formValues["expiration_date"].toString().substring(2, 4)
								formValues["expiration_month"] = expirationMonth
								formValues["expiration_year"] = expirationYear
							}
							viewModel.submitDeposit(formValues, activity as Activity)
						}
					}
				)

				// The redirect status decides the outcome. "completed" clears the URL and reports
				// success. "failed" clears it, reports failure and shows a retry message. Any
				// other status only shows an error, so the 3DS page stays open.
				if (url3DSWebView != null) {
					WebView3DS(
						url3DSWebView!!,
						onRedirect = { id, status, amount ->

							if (status == "completed") {
								viewModel.setUrl3DSWebView(null)
								onSuccessDeposit()
							}
							else if (status == "failed") {
								viewModel.setUrl3DSWebView(null)
								onFailedDeposit()
								viewModel.displayGenericError(
									GenericErrorResponse(
										"Verificación del pago no completado, por favor intenta de nuevo o con otro método de pago.",
										"-"
									)
								)
							}
							else {
								viewModel.displayGenericError(
									GenericErrorResponse(
										"Error desconocido, favor de comunicarte con servicio al cliente o intentar con otro método de pago.",
										"-"
									)
								)
							}
						},
						modifier = Modifier
							.fillMaxSize()
					)
				}
				if (oxxoUrl != null) {
					WebViewOxxo(
						url = oxxoUrl!!,
						modifier = Modifier
							.fillMaxSize()
					)
				}
			}
		}
	}

	// The dialog stays up while the view model holds an error, and dismissing it clears that
	// error. The text reads "(code) msg", for example "(-) …" for the errors raised above.
	if (genericError != null) {
		val genericErrorText = "(${genericError?.code}) ${genericError?.msg}"
		InformationDialog(
			title = "Error al procesar el pago",
			text = genericErrorText,
			onDismiss = {
				if(genericError != null) {
					viewModel.dismissGenericError()
				}
			}
		)
	}
}

/**
 * Returns a new list on every call. It holds the title, the method label and the method dropdown,
 * then the fields for the given method, then a footer. A method string that matches no branch
 * yields only the shared header rows and the footer.
 */
private fun getFormFields(
	player: Player?,
	paymentMethod: MutableState<String>,
	method: String
): MutableList<FormInputData> {
	val formFields = mutableListOf(
		FormInputData(
			type = "mainTitleLabel",
			label = "Depositar"
		),
		FormInputData(
			type = "inputLabel",
			label = "Método de pago"
		),
		FormInputData(
			id = "paymentMethod",
			type = "dropDown",
			isRequired = true,
			label = "debitCredit",
			dropdownOptions = listOf(
				LabelValue(
					theLabel = "Tarjeta de crédito/débito",
					theValue = "debitCredit"
				),
				LabelValue(
					theLabel = "SPEI",
					theValue = "spei"
				),
				LabelValue(
					theLabel = "OXXO",
					theValue = "oxxo"
				)
			),
			onValueChange = { newValue ->
				paymentMethod.value = newValue
			}
		),
	)

	// The card form sends expiration_date as one month-year field, which DepositsView later
	// splits. Only the card and OXXO branches add an "amount" field.
	when (method) {
		"debitCredit" -> formFields.addAll(
			listOf(
				FormInputData(
					id = "card_number",
					type = "inputField",
					placeholder = "Número de tarjeta",
					isRequired = true,
					dataType = "number"
				),
				FormInputData(
					id = "holder_name",
					type = "inputField",
					placeholder = "Nombre en la tarjeta",
					isRequired = true
				),
				FormInputData(
					type = "inputLabel",
					label = "Fecha de expiración"
				),
				FormInputData(
					id = "expiration_date",
					type = "inputMonthYear",
					isRequired = true
				),
				FormInputData(
					id = "cvv2",
					type = "inputField",
					placeholder = "CV2",
					isRequired = true,
					dataType = "hiddenNumber"
				),
				FormInputData(
					id = "amount",
					type = "inputField",
					placeholder = "Monto del depósito MXN",
					isRequired = true,
					dataType = "number"
				),
				FormInputData(
					type = "localImage",
					label = "openpay_logo"
				),
				FormInputData(
					type = "submitButton",
					label = "Aceptar y depositar"
				)
			)
		)
		"spei" -> {
			formFields.addAll(
				listOf(
					FormInputData(
						type = "instructionLabel",
						label = "1 - Ingresa a tu banca en línea."
					),
					FormInputData(
						type = "instructionLabel",
						label = "2 - Selecciona la opción Transferir Dinero."
					),
					FormInputData(
						type = "instructionLabel",
						label = "3 - Número de cuenta = Ingresa los dígitos del número CLABE* que te proporcionamos."
					),
					FormInputData(
						type = "instructionLabel",
						label = "4 - Banco = Sistema de Transferencias y Pagos (STP)."
					),
					FormInputData(
						type = "instructionLabel",
						label = "5 - Beneficiario = Apuestas Demo Grupo Ficticio, S.A.P.I. de C.V."
					),
					FormInputData(
						type = "instructionLabel",
						label = "6 - Depósito mínimo de $100 MXN."
					),
					FormInputData(
						type = "instructionLabel",
						label = "7 - Confirma tu pago y los fondos se verán reflejados inmediatamente en tu saldo en Apuestas Demo."
					),
				)
			)
			// With no account on the player, a "Solicitar CLABE" submit button is shown, and its
			// submit leads to requestClabe. Once an account exists, its toString value is shown as
			// a label instead.
			if(player?.account == null) {
				formFields.add(
					FormInputData(
						type = "submitButton",
						label = "Solicitar CLABE"
					)
				)
			}
			else {
				formFields.add(
					FormInputData(
						type = "clabeLabel",
						label = player?.account.toString()
					)
				)
			}
		}
		"oxxo" -> formFields.addAll(
			listOf(
				FormInputData(
					id = "name",
					type = "inputField",
					placeholder = "Nombre",
					isRequired = true
				),
				FormInputData(
					id = "amount",
					type = "inputField",
					placeholder = "Monto del depósito MXN",
					isRequired = true,
					dataType = "number"
				),
				FormInputData(
					id = "code",
					type = "inputField",
					placeholder = "Código promocional"
				),
				FormInputData(
					type = "submitButton",
					label = "Aceptar y depositar"
				)
			)
		)
	}

	// Added after every branch, so even an unknown method gets the footer.
	formFields.add(
		FormInputData(
			type = "footer",
			label = ""
		)
	)
	return formFields
}

@Preview(showBackground = true)
@Composable
fun DepositsViewPreview() {
	// Uses the default hiltViewModel and a null player, so the preview shows the card form.
	DepositsView(
		onCloseButtonClicked = {},
		onSuccessDeposit = {},
		onFailedDeposit = {},
		onClabeReceived = {}
	)
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebView3DS(
	url3DS: String,
	onRedirect: (String, String, Int) -> Unit,
	modifier: Modifier = Modifier
) {
	Box(
		modifier = modifier
			.fillMaxSize()
			.background(Color.White)
	) {
		// The factory runs once per view instance, and update is empty, so a new url3DS value does
		// not reload an existing WebView.
		AndroidView(
			factory = { context ->
				WebView(context).apply {
					layoutParams = ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
					)
					settings.javaScriptEnabled = true

					webViewClient = object : WebViewClient() {
						// URLs starting with "myapp" are treated as the payment result and parsed
						// here. Any other URL is loaded into the same view explicitly.
						override fun shouldOverrideUrlLoading(view: WebView?, redirectUrl: String?): Boolean {
							if (redirectUrl!!.startsWith("myapp")) {
								// Procesa la redirección aquí
								// Por ejemplo, comprueba los parámetros de consulta
								val uri = Uri.parse(redirectUrl)
								val id = uri.getQueryParameters("id")
								val status = uri.getQueryParameters("status")
								val amount = uri.getQueryParameters("amount")

								// If any of the three parameters is missing, false is returned and
								// the WebView handles that URL itself without any callback.
								if(id.isNotEmpty() && status.isNotEmpty() && amount.isNotEmpty()) {
									val idString = id[0]
									val statusString = status[0]
									// The amount must be a whole-number string; a value such as
									// "150.50" makes toInt throw NumberFormatException.
									val amountInt = amount[0].toInt()
									onRedirect(idString, statusString, amountInt)
									// Returning true stops the WebView from loading the "myapp"
									// URL, since the result has already been passed on.
									return true
								}

								return false
							}
							view?.loadUrl(redirectUrl)
							return false
						}
					}

					// The first page is loaded here; later navigation goes through the client
					// above.
					loadUrl(url3DS)
				}
			},
			update = {
				// Lógica de actualización, si es necesario
			},
			modifier = modifier
				.align(Alignment.Center)
		)
	}
}

/**
 * Shows the OXXO payment page with no custom WebViewClient, so unlike the 3DS view there is no
 * redirect parsing. It is closed only by the header button clearing oxxoUrl.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewOxxo(
	url: String,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier
			.fillMaxWidth()
			.background(Color.White)
	) {
		// As in WebView3DS, the page is loaded once in the factory, and a changed url does not
		// reload an existing view.
		AndroidView(
			factory = { context ->
				WebView(context).apply {
					layoutParams = ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
					)
					settings.javaScriptEnabled = true

					loadUrl(url)
				}
			},
			update = {
				// Lógica de actualización, si es necesario
			},
			modifier = modifier
				.fillMaxWidth()
		)
	}
}
