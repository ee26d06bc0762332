package com.belsarix.sportsbook.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/** Holds the activity at the given orientation while the caller is composed, then restores it. */
@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    DisposableEffect(orientation) {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        val activity = c as? Activity
        val original = activity?.requestedOrientation
        activity?.requestedOrientation = orientation
        onDispose { original?.let { activity.requestedOrientation = it } }
    }
}
