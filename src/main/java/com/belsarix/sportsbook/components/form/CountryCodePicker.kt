/*
 * Renders a single-row phone input made of a tappable flag and dial-code label, a digits-only text
 * field, and a dropdown of countries, all in one white box. Three remembered states drive it:
 * whether the menu is open, the chosen country, and the typed digits. Typing filters the input and
 * reports the dial code joined with the digits through onValueChange. Picking a menu entry updates
 * the label and reports the country through onCountrySelected. Choosing a country does not resend
 * the number, so the combined value with the new code reaches onValueChange only on the next edit.
 */
package com.belsarix.sportsbook.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsarix.sportsbook.Theme

@Composable
fun CountryCodePicker(
    onValueChange: (String) -> Unit,
    onCountrySelected: (CountryModel) -> Unit,
    modifier: Modifier = Modifier
) {

    // The list is built anew on every recomposition and is not remembered. Only its first entry
    // seeds the selection, and its order is the order shown in the menu. Several entries share
    // dial code 1, so the flag is what tells them apart in the label.
    val countries = listOf(
        CountryModel("Mexico", "52", "🇲🇽"),
        CountryModel("Estados Unidos", "1", "🇺🇸"),
        CountryModel("Alemania", "49", "🇩🇪"),
        CountryModel("Argentina", "54", "🇦🇷"),
        CountryModel("Australia", "61", "🇦🇺"),
        CountryModel("Belize", "501", "🇧🇿"),
        CountryModel("Bolivia", "591", "🇧🇮"),
        CountryModel("Brasil", "55", "🇧🇷"),
        CountryModel("Canada", "1", "🇨🇦"),
        CountryModel("Chile", "56", "🇨🇱"),
        CountryModel("China", "86", "🇨🇳"),
        CountryModel("Cuba", "53", "🇨🇺"),
        CountryModel("Colombia", "57", "🇨🇴"),
        CountryModel("Corea del Sur", "82", "🇨🇳"),
        CountryModel("Costa Rica", "506", "🇨🇷"),
        CountryModel("Ecuador", "593", "🇪🇨"),
        CountryModel("El Salvador", "503", "\uD83C\uDDEA\uD83C\uDDFB"),
        CountryModel("Francia", "33", "🇫🇷"),
        CountryModel("Guyana", "592", "🇬🇮"),
        CountryModel("Guyana Francesa", "594", "🇫🇷"),
        CountryModel("Guatemala", "502", "🇬🇹"),
        CountryModel("Haiti", "509", "🇭🇹"),
        CountryModel("Honduras", "504", "🇭🇳"),
        CountryModel("Jamaica", "1", "🇯🇲"),
        CountryModel("Japón", "81", "🇯🇵"),
        CountryModel("Nicaragua", "505", "🇳🇱"),
        CountryModel("Panama", "507", "🇵🇸"),
        CountryModel("Paraguay", "595", "🇵🇾"),
        CountryModel("Peru", "51", "🇵🇱"),
        CountryModel("Reino Unido", "44", "🇬🇧"),
        CountryModel("Suriname", "597", "🇸🇮"),
        CountryModel("Uruguay", "598", "🇺🇾"),
        CountryModel("Venezuela", "58", "🇻🇪")
    )

    // True while the dropdown is open. Tapping the label sets it, and a menu pick, a dismissal or
    // the keyboard's Done action clears it.
    var expanded by remember { mutableStateOf(false) }
    // Starts on the first list entry, Mexico, so the label shows its flag and (+52) before any
    // choice. Remember keeps the pick across recompositions.
    var currentCountry by remember { mutableStateOf(countries[0]) }
    // Holds only the filtered digits, without the dial code. The field displays this value, so
    // rejected characters never appear on screen.
    var phoneNumber by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val view = LocalView.current

    Box(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .background(Color.White)
    ){
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxSize()
        ){
            // Shows the selected flag, two spaces and the dial code in brackets, for example
            // (+52). Tapping it opens the menu.
            Text(
                "${currentCountry.flagEmoji}  (+${currentCountry.code})",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .clickable {
                        expanded = true
                    },
                fontSize = Theme.fonts.registrationFormFontSize.sp
            )
            // Each edit is reduced to digits before it is stored and reported. For example, typing
            // "55 1234-5678" with Mexico chosen stores 5512345678 and calls onValueChange with
            // +525512345678. Clearing the field still reports the bare code, +52. Done hides the
            // keyboard when a controller is available and also closes the menu.
            BasicTextField(
                value = phoneNumber,
                onValueChange = { input ->
                    // Keep only digits and report the number prefixed with the selected dial code
                    val filtered = input.filter { it.isDigit() }
                    phoneNumber = filtered
                    val fullNumber = "+${currentCountry.code}${filtered}"
                    onValueChange(fullNumber)
                                },
                        modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
                textStyle = TextStyle(fontSize = Theme.fonts.registrationFormFontSize.sp ),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        expanded = false
                    }
                ),
            )

        }

        // Sits in the same Box as the row, which acts as its anchor. Resetting expanded on
        // dismissal keeps the state in step with what is shown.
        DropdownMenu(
            expanded = expanded,
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
            onDismissRequest = { expanded = false }
        ){
            // Each item sets the selection, tells the caller and closes the menu. The stored
            // digits are left untouched, so the field keeps its content and only the prefix label
            // changes.
            countries.forEach { country ->
                DropdownMenuItem(
                    onClick = {
                        currentCountry = country
                        onCountrySelected(country)
                        expanded = false
                              },
                    modifier = Modifier.fillMaxWidth().padding(4.dp)
                ) {
                        Row(verticalAlignment = Alignment.CenterVertically){
                            Text(country.flagEmoji, modifier = Modifier.padding(end = 8.dp),
                                fontSize = Theme.fonts.registrationFormFontSize.sp )
                            // Shows the name with its code, for example Mexico (+52), next to the
                            // flag from the previous Text.
                            Text(
                                "${country.name} (+${country.code})",
                                fontSize = Theme.fonts.registrationFormFontSize.sp)
                        }
                    }

            }
        }

    }

}
