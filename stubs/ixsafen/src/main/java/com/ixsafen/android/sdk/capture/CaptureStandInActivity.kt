// Stand-in for the identity-capture SDK's capture screens: a trivial activity with no camera. It
// needs the SDK token; "Capturar" completes the flow with one captured document per step,
// "Salir" (or back) leaves it.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import java.util.UUID

class CaptureStandInActivity : Activity() {
    companion object {
        const val EXTRA_TOKEN = "ixsafen.sdkToken"
        const val EXTRA_STEPS = "ixsafen.steps"
        const val EXTRA_DOCUMENTS = "ixsafen.documents"
        const val EXTRA_ERROR = "ixsafen.error"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getStringExtra(EXTRA_TOKEN).isNullOrEmpty()) {
            setResult(RESULT_FIRST_USER, Intent().putExtra(EXTRA_ERROR, "SDK token missing"))
            finish()
            return
        }
        val steps = intent.getStringArrayExtra(EXTRA_STEPS) ?: emptyArray()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                text = "Capturar"
                setOnClickListener {
                    val documents = steps.map { "$it-${UUID.randomUUID()}" }.toTypedArray()
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_DOCUMENTS, documents))
                    finish()
                }
            })
            addView(Button(context).apply {
                text = "Salir"
                setOnClickListener { setResult(RESULT_CANCELED); finish() }
            })
        })
    }
}
