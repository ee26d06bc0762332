/*
 * Renders a scrolling form from a list of field descriptions and collects what the user enters.
 * Each field kind is picked by its inputType string: labels, titles, images and the footer only
 * display text or pictures, while text, drop-down, checkbox and date inputs each get a remembered
 * value state and a remembered error state. Both states are keyed by inputId in two maps that are
 * rebuilt on every composition. Pressing the submit button validates the required fields against
 * those maps and either passes a plain map of values to the submit callback or shows an alert.
 * After a submit, error entries passed back in by the caller are written onto the matching fields.
 */
package com.belsarix.sportsbook.components.form

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.home.ui.FooterColumn
import com.belsarix.sportsbook.home.ui.FormInputData
import com.belsarix.sportsbook.home.ui.LabelValueEntry
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import androidx.compose.ui.text.font.FontWeight

/**
 * Each of the submit callbacks defaults to the next one in the chain: onSubmitData calls
 * onSubmitButtonPress, which calls onSubmitClicked, then onSubmit, then onSubmitPressed. The field
 * lists chain the same way from formFields back to formData, so a caller can set any one name.
 * Only formFields and onSubmitData are read in the body.
 */
@Composable
fun FormContainer(
    formData: List<FormInputData> = emptyList(),
    errors: List<LabelValueEntry>? = null,
    modifier: Modifier = Modifier,
    hasBottomSpacer: Boolean = true,
    onSubmitPressed: (MutableMap<String, Any?>) -> Unit = {},
    // The names the other callers pass: RegistrationView (fields, onSubmitClicked), DepositsView
    // (inputData, onSubmit) and MyAccountView (additionalData for the errors, isSubmitting,
    // onSubmitButtonPress); WithdrawView passes the fields and errors by position.
    inputData: List<FormInputData> = formData, fields: List<FormInputData> = inputData,
    formFields: List<FormInputData> = fields, additionalData: Any? = errors, isSubmitting: Boolean = false,
    onSubmit: (MutableMap<String, Any?>) -> Unit = onSubmitPressed,
    onSubmitClicked: (MutableMap<String, Any?>) -> Unit = onSubmit,
    onSubmitButtonPress: (Map<String, Any>) -> Unit = { onSubmitClicked(it.toMutableMap()) },
    @Suppress("UNCHECKED_CAST") onSubmitData: (MutableMap<String, Any?>) -> Unit = { onSubmitButtonPress(it as Map<String, Any>) },
) {
    // additionalData defaults to the errors parameter, so it is cast back to a list here and
    // shadows it. Any value that is not a List becomes null, which turns off the error handling at
    // the end.
    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING") val errors = additionalData as? List<LabelValueEntry>

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val dateOfBirthError = remember { mutableStateOf(true) }
        // fieldValues and errorMap are plain maps created anew on every composition. The render
        // loop below refills them with the remembered states, so validateInputs, run later from a
        // click, sees the entries of the latest composition.
        val fieldValues = mutableMapOf<String, MutableState<Any?>>()
        val errorMap = mutableMapOf<String, MutableState<String?>>()
        val isDataSubmitted = remember { mutableStateOf(false) }
        // Set to true when validation fails; the AlertDialog at the end is shown while it stays
        // true.
        var showAlert = remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current

        // Marks every empty required field; submits the collected values only when all of them are filled in
        fun validateInputs() {
            focusManager.clearFocus()
            var formValid = true;
            // The lookups with !! rely on the render loop having put an entry for every input
            // field of formFields. That holds because both loops walk the same list.
            for (field in formFields) {

                when (field.inputType) {
                    "inputField" -> {
                        // The value is compared via toString(), so a text field whose inputValue
                        // was not a String starts as "" and counts as empty.
                        if (fieldValues[field.inputId]!!.value.toString().isEmpty() && field.required) {
                            formValid = false
                            errorMap[field.inputId]!!.value = "El ingreso de este dato es obligatorio"
                        }

                    }

                    "dropDown" -> {
                        // A drop-down starts at inputValue only when that is a String, so any
                        // other start value is null and is flagged when the field is required.
                        if (fieldValues[field.inputId]!!.value == null && field.required) {
                            formValid = false
                            errorMap[field.inputId]!!.value = "La selección de una opción es obligatoria"
                        }
                    }

                    "checkBox" -> {
                        if (fieldValues[field.inputId]!!.value == false && field.required) {
                            formValid = false
                            errorMap[field.inputId]!!.value = "La selección de este checkbox es requerida."
                        }
                    }

                    "inputMonthYear" -> {
                        if (fieldValues[field.inputId]!!.value.toString().isEmpty() && field.required) {
                            formValid = false
                            errorMap[field.inputId]!!.value = "Favor de seleccionar mes y año"
                        }
                    }

                    "inputDateDayMonthYear" -> {
                        if (fieldValues[field.inputId]!!.value.toString().isEmpty() && field.required) {
                            formValid = false
                            errorMap[field.inputId]!!.value = "Favor de seleccionar día, mes y año"
                        }
                        // A failed age check keeps its message on the field until the date changes.
                        if (errorMap[field.inputId]!!.value != null) {
                            formValid = false
                        }

                    }

                }
            }

            // Only a form with no flagged fields reaches the callback.
            if (formValid) {

                val parsedData = mutableMapOf<String, Any?>()
                // The submitted map has one entry per input field keyed by inputId, including
                // optional ones left empty. Display-only kinds never add an entry, so they never
                // appear.
                for (entry in fieldValues) {
                    parsedData[entry.key] = entry.value.value
                }
                // Raised so that errors returned for this submission are copied onto the fields in
                // the block near the end of the composition.
                isDataSubmitted.value = true
                onSubmitData(parsedData)
            } else {
                showAlert.value = true

            }
        }

        // The remember calls inside this loop are tied to their call position. A field keeps its
        // state only while formFields keeps the same order and the same input types.
        for (field in formFields) {

            when (field.inputType) {

                "clabeLabel" -> {
                    Box(
                        modifier = Modifier
                            .height(70.dp)
                            .fillMaxWidth(1f)
                            .padding(vertical = 10.dp)
                            .background(Color.LightGray)
                    ) {
                        Text(
                            text = field.inputValue as? String ?: "",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.Black,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                "inputLabel" -> {
                    Text(
                        text = field.inputValue as? String ?: "",
                        modifier = Modifier,
                        color = Color.White,
                        fontSize = 12.sp,
                    )
                }

                "inputField" -> {

                    // The remembered state is created once from inputValue; later changes to
                    // inputValue do not reach an existing field.
                    fieldValues[field.inputId] = remember { mutableStateOf<Any?>(field.inputValue as? String ?: "") }

                    errorMap[field.inputId] = remember { mutableStateOf<String?>(null) }

                    FormInput(
                        value = fieldValues[field.inputId]!!.value.toString(),
                        placeholder = field.placeHolder,
                        error = errorMap[field.inputId]!!.value,
                        context = field.context,
                        capitalization = if (field.inputId == "firstName" || field.inputId == "lastName") KeyboardCapitalization.Sentences else if (field.inputId == "holder_name") KeyboardCapitalization.Words else KeyboardCapitalization.None,
                        modifier = Modifier.fillMaxWidth(),
                        onValueChange = { newValue ->
                            fieldValues[field.inputId]!!.value = newValue
                            errorMap[field.inputId]!!.value = null
                        },
                        onLocalError = { error ->
                            errorMap[field.inputId]!!.value = error
                        }
                    )
                }

                "dropDown" -> {

                    // Starts as null unless inputValue is a String, which matches the null check
                    // in validateInputs.
                    fieldValues[field.inputId] = remember { mutableStateOf<Any?>(field.inputValue as? String) }

                    errorMap[field.inputId] = remember { mutableStateOf<String?>(null) }

                    DropDownInput(
                        options = field.options,
                        value = fieldValues[field.inputId]!!.value,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(50.dp),
                        placeHolder = field.placeHolder,
                        errorMessage = errorMap[field.inputId]!!.value,
                        onSelect = { newValue ->
                            field.onChange?.invoke(newValue as String)
                            fieldValues[field.inputId]!!.value = newValue
                            errorMap[field.inputId]!!.value = null
                        }
                    )
                }

                "checkBox" -> {
                    print(field.inputValue)
                    // The checkbox keeps inputValue as given, whatever its type; the control below
                    // treats anything that is not a Boolean as unchecked.
                    fieldValues[field.inputId] = remember { mutableStateOf(field.inputValue) }

                    errorMap[field.inputId] = remember { mutableStateOf<String?>(null) }

                    CheckBoxInput(
                        value = (fieldValues[field.inputId]?.value as? Boolean) ?: false,
                        onValueChange = { checked ->
                            fieldValues[field.inputId]!!.value = checked
                            errorMap[field.inputId]!!.value = null
                        },
                        error = errorMap[field.inputId]!!.value,
                        placeholder = field.placeHolder,
                    )
                }

                "inputMonthYear" -> {

                    // Month-year fields always start empty and ignore inputValue; picked values
                    // are stored as their string form.
                    fieldValues[field.inputId] = remember { mutableStateOf<Any?>("") }

                    errorMap[field.inputId] = remember {
                        mutableStateOf<String?>(
                            null
                        )
                    }

                    MonthYearInput(
                        value = fieldValues[field.inputId]!!.value.toString(),
                        error = errorMap[field.inputId]!!.value,
                        modifier = Modifier
                            .height(50.dp),
                        onValueChange = { newValue ->
                            fieldValues[field.inputId]!!.value = newValue.toString()
                            errorMap[field.inputId]!!.value = null;
                        }
                    )
                }

                "inputDateDayMonthYear" -> {

                    // Day-month-year fields also start empty, so a required date must be picked
                    // before each submit.
                    fieldValues[field.inputId] = remember { mutableStateOf<Any?>("") }

                    errorMap[field.inputId] = remember {
                        mutableStateOf<String?>(
                            null
                        )
                    }

                    // Per-field flag handed to DayMonthYearInput. It goes false only when the
                    // birthdate age check fails and back to true on a passing or cleared date.
                    var hasMinAge = remember { mutableStateOf(true) }

                    DayMonthYearInput(
                        value = fieldValues[field.inputId]!!.value.toString(),
                        error = errorMap[field.inputId]!!.value,
                        hasMinAge = hasMinAge.value,
                        modifier = Modifier
                            .height(60.dp),
                        onValueChange = { newValue ->
                            fieldValues[field.inputId]!!.value = newValue.toString()
                            errorMap[field.inputId]!!.value = null;

                            if (field.inputId == "birthdate") {

                                if (fieldValues[field.inputId]!!.value.toString().isNotEmpty()) {

                                    val currentDate = Date()

                                    // The 'T' and 'Z' in the pattern are quoted literals, so the
                                    // text is read in the device's default time zone. Input that
                                    // does not match this shape makes parse throw.
                                    val ISO8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                                    val parsedBirthdate = ISO8601Format.parse(newValue.toString())

                                    // Age in whole years, counting 365 days per year
                                    val age = (currentDate.time - parsedBirthdate.time) / 86400L / 1000L / 365;

                                    // Example with four leap days: at the 18th birthday about 6574
                                    // days have passed, and 6574 / 365 gives 18, so the check
                                    // passes. Two days before it, 6572 / 365 still gives 18, so
                                    // this check alone lets that date through.
                                    if (age < 18) {
                                        hasMinAge.value = false;
                                        errorMap[field.inputId]!!.value = "La edad mínima para registrarse son 18 años"
                                    } else {
                                        hasMinAge.value = true;
                                        errorMap[field.inputId]!!.value = null;
                                    }
                                    // The date itself is checked too, so such a birth date is still
                                    // turned away.
                                    if (LocalDate.parse(newValue.toString().substring(0, 10)).plusYears(18).isAfter(LocalDate.now())) {
                                        hasMinAge.value = false;
                                        errorMap[field.inputId]!!.value = "La edad mínima para registrarse son 18 años"
                                    }
                                } else {
                                    // Clearing the date lifts the age flag; the empty value is
                                    // then caught by the required check on submit.
                                    hasMinAge.value = true;
                                }
                            }
                            else {
                                hasMinAge.value = true
                            }
                        }
                    )
                }

                "subTitleLabel" -> {
                    Text(
                        text = field.inputValue as? String ?: "",
                        modifier = Modifier,
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                "textBlock" -> {
                    Text(
                        text = field.inputValue as? String ?: "",
                        modifier = Modifier,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                "instructionLabel" -> {
                    Text(
                        text = field.inputValue as? String ?: "",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Justify,
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                }

                "mainTitleLabel" -> {
                    Text(
                        text = field.inputValue as? String ?: "",
                        color = Color.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                }

                "submitButton" -> {
                    // Any submitButton entry in formFields runs the same validation, and there can
                    // be more than one.
                    Button(
                        onClick = { validateInputs() },
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(0.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Red,
                            contentColor = Color.White,
                        ),
                        border = BorderStroke(1.dp, Color.White),
                        contentPadding = PaddingValues(15.dp),
                    ) {

                        Text(
                            text = (field.inputValue as? String ?: ""),
                            fontSize = (Theme.fonts.registrationFormFontSize.sp),
                        )
                    }
                }

                "footer" -> {
                    FooterColumn(Modifier)
                }

                "localImage" -> {

                    val context = LocalContext.current
                    // The drawable is looked up at composition by the name given in inputValue, in
                    // the app's own package.
                    val resourceId = context.resources.getIdentifier(field.inputValue as? String ?: "", "drawable", context.packageName)
                    Image(painter = painterResource(id = resourceId), contentDescription = "Image", modifier = Modifier.height(80.dp).padding(vertical = 20.dp))

                }

                else -> {
                }
            }
        }

        // Each error entry's label has to match the inputId of an input field and its value has to
        // be a String. A missing label fails on !!, and a non-String value fails the cast.
        if (isDataSubmitted.value && errors != null) {
            if (errors.isNotEmpty()) {
                // A failure stops the loop, so entries before it are already applied; the
                // exception is printed and not rethrown.
                try {
                    errors.forEach { errorEntry ->
                        errorMap[errorEntry.label]!!.value = errorEntry.value as String
                    }
                } catch (e: Exception) {
                    println("Error: $e")
                }
                // The flag is cleared only when errors arrived. With an empty list it stays
                // raised, so the next non-empty list passed in is still applied.
                isDataSubmitted.value = false
            }
        }

        // The taller 120 dp spacer is the default; callers pass false to get 20 dp instead.
        if (hasBottomSpacer) {
            Spacer(Modifier.height(120.dp))
        } else {
            Spacer(Modifier.height(20.dp))
        }

        if (showAlert.value) {
            // onDismissRequest does nothing, so tapping outside leaves the dialog open. Only the
            // Aceptar button sets showAlert back to false.
            AlertDialog(
                onDismissRequest = { },
                confirmButton = {
                    TextButton(
                        onClick = { showAlert.value = false },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            contentColor = Color.Red,
                        ),
                    ) {
                        Text("Aceptar")
                    }
                },
                dismissButton = { },
                title = { Text("Error") },
                text = { Text("Favor de completar los campos requeridos.") },
            )
        }
    }
}
