/*
 * A Compose form field whose behaviour is chosen by the `context` string. A context of "phone"
 * shows a CountryCodePicker; any other value, including null, shows an outlined text field with a
 * matching keyboard type. For "password" and "hiddenNumber" the text is masked and a visibility
 * toggle is added. The text field keeps its own TextFieldValue so it can select all text on focus,
 * and it passes only the plain text to onValueChange. Focus state drives an email check that
 * reports through onLocalError. A non-empty `error` draws a red badge over the field's top-end
 * corner.
 */
package com.belsarix.sportsbook.components.form

import android.annotation.SuppressLint
import android.util.Patterns

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.belsarix.sportsbook.Theme

/**
 * `value` only seeds the text field's local state once and feeds the email check. Later changes to
 * `value` made outside the field do not replace the text already on screen.
 */
@SuppressLint("RememberReturnType")
@Composable
fun FormInput(
    value: String,
    onValueChange: (String) -> Unit,
    label: String = "",
    placeholder: String = "",
    modifier: Modifier = Modifier,
    error: String? = null,
    context: String? = null,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    onLocalError: ((String) -> Unit)? = null,
    focusRequester: FocusRequester = FocusRequester(),
    enabled: Boolean = true,
    withMarginHorizontal: Boolean = false
) {
    ConstraintLayout(modifier) {
        // There are two references: the input row, and the error badge, which is positioned
        // relative to that row.
        val (currentInput, errorRef) = createRefs()

        // Starts false, so the email check below can fire on the first composition, before the
        // field has ever been focused.
        var focused by remember { mutableStateOf(false) }
        // Shared by visualTransformation and trailingIcon, so one toggle changes both the masking
        // and the icon. It starts false, which means masked.
        val passwordVisible = remember { mutableStateOf(false) }

        // Pins the row to the parent's top, start and end with zero margins; the error badge is
        // later placed relative to this row.
        val constraintsModifier = Modifier.constrainAs(currentInput) {
            top.linkTo(parent.top, 0.dp)
            start.linkTo(parent.start, 0.dp)
            end.linkTo(parent.end, 0.dp)
        }

        Row(modifier = constraintsModifier) {
            // Every context except "phone" takes this branch, including null and unknown strings,
            // which fall back to KeyboardType.Text.
            if (context != "phone") {
                // Remembered without a key, so this holds the initial `value` for the life of the
                // composable. A TextFieldValue is used so the selection can be changed along with
                // the text.
                var fieldValue by remember {
                    mutableStateOf(TextFieldValue(value))
                }
                OutlinedTextField(
                    value = fieldValue,
                    singleLine = true,
                    textStyle = TextStyle.Default.copy(fontSize = Theme.fonts.registrationFormFontSize.sp),
                    modifier = modifier.fillMaxWidth()
                        .padding(horizontal = if (withMarginHorizontal) 10.dp else 0.dp, vertical = 0.dp)
                        .onFocusChanged {
                            // Updated on every focus change. The email check reads it to decide
                            // whether the user has left the field.
                            focused = it.isFocused
                            // Select the whole text when the field gains focus
                            if (it.isFocused) {
                                // Only the selection changes and the text is kept. For example,
                                // "MARIO LOPEZ" has 11 characters, giving TextRange(0, 11).
                                fieldValue = fieldValue.copy(
                                    selection = TextRange(
                                        0,
                                        fieldValue.text.length
                                    )
                                )
                            }
                        }
                        .focusRequester(focusRequester),
                    onValueChange = {
                        fieldValue = it
                        onValueChange(it.text)
                    },
                    placeholder = {
                        Text(
                            placeholder,
                            color = Color.Gray,
                            fontSize = Theme.fonts.registrationFormFontSize.sp
                        )
                    },
                    label = if (label.isNotEmpty()) { { Text(label) } } else null,
                    enabled = enabled,
                    keyboardOptions = KeyboardOptions(
                        capitalization = capitalization,
                        keyboardType = when (context) {
                            "number" -> KeyboardType.Number
                            "zipcode" -> KeyboardType.Number
                            "phone" -> KeyboardType.Phone
                            "email" -> KeyboardType.Email
                            "password" -> KeyboardType.Password
                            "hiddenNumber" -> KeyboardType.NumberPassword
                            else -> KeyboardType.Text
                        }
                    ),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = if (!enabled) Color.LightGray else Color.White,
                        cursorColor = Color.Red,
                        focusedBorderColor = if (error == null) Color.Gray else Color.Red,
                        unfocusedBorderColor = if (error == null) Color.Gray else Color.Red,
                        focusedLabelColor = Color.Gray,
                        unfocusedLabelColor = Color.Gray,
                        placeholderColor = Color.Gray
                    ),

                        visualTransformation = when {
                            // When passwordVisible is true the text is shown as typed; otherwise
                            // each character is drawn as a mask.
                            context == "password" -> {
                                if (passwordVisible.value) {
                                    VisualTransformation.None
                                }else{
                                    PasswordVisualTransformation()
                                }
                            }
                            // "hiddenNumber" follows the same masking rule as "password", but its
                            // keyboard is NumberPassword instead of Password.
                            context == "hiddenNumber" -> {
                                if (passwordVisible.value) {
                                    VisualTransformation.None
                                }else{
                                    PasswordVisualTransformation()
                                }
                            }
                            else -> {
                                VisualTransformation.None
                            }
                        },
                    trailingIcon = {
                        if (context == "password" || context == "hiddenNumber") {
                        // The icon reflects the current state: Visibility while the text is shown,
                        // VisibilityOff while it is masked.
                        val image =
                            if (passwordVisible.value) {
                                Icons.Filled.Visibility
                            }
                            else {
                                Icons.Filled.VisibilityOff
                            }
                        val description =
                            if (passwordVisible.value) {
                                "Hide password"
                            }
                            else {
                                "Show password"
                            }

                        // Flipping the shared state recomposes both the visual transformation and
                        // this icon together.
                        IconButton(onClick = {
                            passwordVisible.value =
                                !passwordVisible.value
                        }) {
                            Icon(
                                imageVector = image,
                                contentDescription = description
                            )
                        }
                    } }
                )

            }
            else {
                // The first callback forwards the phone string to onValueChange. The second only
                // prints the model it receives. The label, placeholder, enabled flag and border
                // colours are not passed to the picker, but the error badge below is still shown.
                CountryCodePicker(
                    {phone: String -> onValueChange(phone)}, {
                        model ->
                        print(model)
                    }
                )
            }
        }

        // Runs on every recomposition, so onLocalError can be called repeatedly while an invalid
        // value stays unfocused. For example, value "ana@" with focused false fails
        // Patterns.EMAIL_ADDRESS, and the message is sent each time.
        if (context == "email"){
            if (!focused) {
                // An empty value is never reported, so a blank optional email stays silent.
                if (value.length > 0) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                        onLocalError?.invoke("El email ingresado no es válido")
                    }
                }
            }
        }

        // An empty string shows no badge, but the border colours test only for null, so an empty
        // error still turns the borders red.
        if (error!= null && error.length > 0) {
            val errorToShow: String = error!!

            // Anchors the badge to the field's top and end edges with margins of -10dp and -5dp,
            // so it overlaps the field's corner.
            val errorConstraint = Modifier.constrainAs(errorRef) {
                top.linkTo(currentInput.top, (-10).dp)
                end.linkTo(currentInput.end, (-5).dp)
            }
            // The clip comes before the background, so the red fill follows the rounded 15dp
            // shape.
            Box(
                modifier = errorConstraint
                    .clip(RoundedCornerShape(15.dp))
                    .background(Color.Red)
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp),
                    text = errorToShow, color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )

            }
        }

    }
}

/**
 * Uses the default null context, so the preview shows a plain text field with a Text keyboard, no
 * masking and no badge.
 */
@Preview
@Composable
fun FormInputPreview(){
    // The placeholder only appears when the text is empty, so with "MARIO LOPEZ" as the initial
    // text only the label shows.
    FormInput("MARIO LOPEZ",onValueChange = {}, label = "Label", placeholder = "Teléfono")
}
