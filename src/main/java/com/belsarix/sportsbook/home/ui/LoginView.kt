/*
 * Draws a scrollable login screen with user and password fields, an optional red error line, a
 * "stay connected" switch, a sign-in button and a version label pinned to the bottom corner. The
 * typed text lives in local Compose state and leaves the screen only when the button hands it to
 * the caller's callback. The caller owns the outcome: it decides what `loginError` to pass back
 * in, and this view just shows it. A long press on the version label runs a second caller-supplied
 * action.
 */
package com.belsarix.sportsbook.home.ui

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsarix.sportsbook.components.form.FormInput
import com.belsarix.sportsbook.components.form.SwitchInput

@Composable
@Preview
fun DefaultLoginPreview() {
    // A fixed error string is passed so the preview also shows the red error line under the
    // password field.
    LoginView(loginError = "*Error en el usuario o contraseña", onStartSessionClicked = { _, _ ->

    })
}

@Composable
fun LoginView(
    loginError: String?,
    onStartSessionClicked: (user: String, pass: String) -> Unit,
    onVersionLongPress: () -> Unit = {  },
    modifier: Modifier = Modifier
) {
    // Builds not flagged as production show a STAGE suffix on the version
    val isProduction = LocalContext.current
        .getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        .getBoolean("isProduction", true)

    // The Box lets the version label sit over the scrolling Column and be placed with
    // `align(Alignment.BottomEnd)`.
    Box {
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(top = 70.dp)
                .fillMaxWidth()
                .background(Color.Black),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // `remember` keeps the typed text across recompositions, for example when the caller
            // passes a new `loginError`, but not across a configuration change, since this is not
            // `rememberSaveable`.
            var myUser by remember{ mutableStateOf("") }
            var myPass by remember{ mutableStateOf("") }
            // The switch state stays inside this composable; only the user and password are passed
            // to `onStartSessionClicked`.
            var stayConnected by remember{ mutableStateOf(false) }

            FormInput(
                label = "Usuario",
                placeholder = "Usuario",
                value = myUser,
                onValueChange = {myUser = it},
                modifier = Modifier.padding(horizontal = 10.dp))

            FormInput(
                label = "Contraseña",
                placeholder = "Contraseña",
                value = myPass,
                onValueChange = {myPass = it},
                modifier = Modifier.padding(horizontal = 10.dp),
                context = "password")

            // A null error hides the line completely, while an empty string would still add an
            // empty Text and its 10.dp spacing.
            if(loginError != null){
                Text(text = loginError,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    color = Color.Red,
                    textAlign = TextAlign.End)
            }

            SwitchInput(
                checked = stayConnected,
                onCheckedChange = {stayConnected = it},
                label = "Seguir conectado"
            )

            // The current field values are read at click time and passed as typed, so empty fields
            // arrive as empty strings with no trimming or checks.
            Button(onClick = { onStartSessionClicked(myUser, myPass) },
                modifier = Modifier.fillMaxWidth().padding(10.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Red, contentColor = Color.White),
                contentPadding = PaddingValues(vertical = 10.dp, horizontal = 10.dp)) {
                Text("Iniciar Sesión")
            }

            Text(
                text = "No puede acceder?",
                modifier = Modifier.fillMaxWidth().padding(10.dp, 15.dp).clickable {

                },
                color = Color.Gray,
                textAlign = TextAlign.Center)
        }

        // If the preference key is missing, `getBoolean` falls back to true, so the label shows no
        // STAGE suffix.
        val versionApp = if(isProduction) "v1.0.55" else "v1.0.55 (STAGE)"
        Text(
            text = versionApp,
            modifier = Modifier.fillMaxWidth().padding(10.dp).pointerInput(Unit){
                // `detectTapGestures` reacts here only to a long press, so ordinary taps on the
                // version label do nothing.
                detectTapGestures(
                    onLongPress = {
                        onVersionLongPress()
                    }
                )
            }.align(Alignment.BottomEnd),
            color = Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End)
    }
}
