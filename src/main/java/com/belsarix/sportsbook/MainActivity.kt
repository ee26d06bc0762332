/*
 * Hosts the app's Compose screen and connects two outside flows to it: push-notification
 * registration and results from an Ixsafen capture flow. When the view model reports a current
 * player, onCreate checks the notification permission. A grant, whether already held or given
 * through requestPermissionLauncher, runs setupFCM, which fetches the messaging token and passes
 * it to viewModel.submitDeviceId. When a rationale is warranted, a full-screen image overlay
 * appears first, and tapping it launches the same request. Ixsafen results reach onActivityResult
 * and go to whichever handlers setIxsafen last stored, so setIxsafen has to run before those
 * results come back.
 */
package com.belsarix.sportsbook

import android.Manifest
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.belsarix.sportsbook.components.AnimatedOverlay
import com.belsarix.sportsbook.core.navigation.AppNavigation
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Obtained through the viewModels delegate, so it is created on first access and kept across
     * configuration changes. The Compose tree and setupFCM both use this one instance.
     */
    val viewModel: MainAppViewModel by viewModels()
    /**
     * Set through setIxsafen and read when an activity result arrives.
     */
    var _ixsafen: Ixsafen? = null
    /**
     * Each handler starts as a no-op lambda, so forwarding a result to it does nothing until
     * setIxsafen replaces it.
     */
    var _userCompleted: ((Captures) -> Unit) = {}
    var _userExited: ((ExitCode) -> Unit) = {}
    var _onError: ((IxsafenException) -> Unit) = {}

    private fun setupFCM() {
        // The token arrives asynchronously and the listener runs once the task finishes. A failed
        // task is logged and returns early, so the view model is not called.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            Log.d(TAG, "FCM Registration Token: $token")
            System.out.print("token $token")
            // Only a successful task gets here, and its token is sent to the view model as the
            // device id.
            viewModel.submitDeviceId(token!!)
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts. A grant starts token registration and a denial only prints.
     */
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                System.out.print("is granted")
                setupFCM()
            } else {
                System.out.print("is denied")
            }
        }

    /**
     * Results from the identity-capture flow arrive through this callback. While no Ixsafen
     * instance is set, they are ignored. Otherwise each outcome goes to the handler most recently
     * stored by setIxsafen, and the default handlers do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        _ixsafen?.handleActivityResult(
            resultCode,
            data,
            object : Ixsafen.IxsafenResultListener {
                override fun userCompleted(captures: Captures) {
                    _userCompleted.invoke(captures)
                }

                override fun userExited(exitCode: ExitCode) {
                    _userExited.invoke(exitCode)
                }

                override fun onError(exception: IxsafenException) {
                    _onError.invoke(exception)
                }

            },
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars, which is why the outer Box below paints
        // statusBarColor across the whole screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            Theme {
                // Each observed LiveData recomposes this block when it changes. Until the first
                // emission, the initial values apply: false, transparent and null.
                val isBusy = viewModel.isBusy.observeAsState(false).value
                val statusBarColor =
                    viewModel.statusBarColor.observeAsState(initial = Color.Transparent).value
                val player = viewModel.currentPlayer.observeAsState(null).value
                // Kept with remember, so the overlay's visibility survives recomposition but is
                // reset when the activity is recreated.
                val displayNotificationPopover = remember { mutableStateOf(false) }
                val context = LocalContext.current
                // Restarts each time the observed player changes. The check reads the LiveData's
                // current value directly, so a null player skips the whole permission flow.
                LaunchedEffect(player) {
                    if (viewModel.currentPlayer.value != null) {

                        // There are three outcomes. If the permission is already held, token
                        // registration starts at once. If a rationale is called for, the overlay
                        // is shown instead of asking. Otherwise the system dialog is launched
                        // directly, and its answer comes back to requestPermissionLauncher.
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            setupFCM()
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            System.out.print("shouldShowRequestPermissionRationale")
                            displayNotificationPopover.value = true
                        } else {
                            requestPermissionLauncher.launch(
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        }
                    }
                }

                // The outer Box paints the status-bar colour under everything, and the inner Box
                // gives navigation the full area.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(statusBarColor, shape = RectangleShape)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        AppNavigation()
                    }
                    // Declared after the navigation Box inside the same Box, so it sits on top.
                    // Its content shows only while displayNotificationPopover is true.
                    AnimatedOverlay(
                        showOverlay = displayNotificationPopover.value,
                        backgroundColor = Color.Black,
                        hasCloseButton = true,
                        useVisibleBackground = true
                    ) {
                        // Tapping the prompt image closes it and asks for the notification permission
                        Image(
                            painter = painterResource(R.drawable.promo_notif_poster),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable {
                                    displayNotificationPopover.value = false
                                    requestPermissionLauncher.launch(
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )
                                }
                                .fillMaxSize()
                        )
                    }
                }
                // Shown only while viewModel.isBusy is true. The null indication means the
                // swallowed taps show no ripple.
                if (isBusy) {
                    // Full-screen blocking layer that swallows taps while busy
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(0.5f), shape = RectangleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { }
                    ) {
                        // Dp.Hairline draws the spinner stroke one pixel wide at any screen
                        // density.
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            strokeWidth = Dp.Hairline
                        )
                    }
                }
            }
        }

    }

    /**
     * Only request code 1 is examined here. Results for any other code are left to the super call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty array counts as denied. Checking it first keeps grantResults[0] from being read
        // out of bounds.
        val permissionDenied = grantResults.isEmpty()
        val locationPermissionRequestCode = 1
        if (requestCode == locationPermissionRequestCode) {
            // Only the first entry is read, so a request for several permissions is judged by its
            // first result alone.
            if (!permissionDenied && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                System.out.print("Permission Granted")
            } else {
                System.out.print("Permission Denied")
            }
        }
    }


    /**
     * Replaces all four fields together, so a later result goes to the handlers supplied in the
     * same call. A null ixsafen makes later results ignored.
     */
    fun setIxsafen(
        ixsafen: Ixsafen?,
        userCompleted: ((Captures) -> Unit),
        userExited: ((ExitCode) -> Unit),
        onError: ((IxsafenException) -> Unit)
    ) {
        this._ixsafen = ixsafen
        this._userCompleted = userCompleted
        this._userExited = userExited
        this._onError = onError

    }
}
