// Stand-in for the identity-capture SDK: the flow's configuration and its builder.
package com.ixsafen.android.sdk.capture

import android.content.Context
import com.ixsafen.android.sdk.capture.ui.options.FlowStep

class IxsafenConfig private constructor(
    val flowSteps: List<FlowStep>,
    val documentTypes: List<DocumentType>,
    val sdkToken: String?,
) {
    class Builder internal constructor() {
        private var flowSteps = listOf(FlowStep.CAPTURE_DOCUMENT, FlowStep.CAPTURE_FACE)
        private var documentTypes = DocumentType.values().toList()
        private var sdkToken: String? = null

        fun withCustomFlow(steps: Array<FlowStep>) = apply { flowSteps = steps.toList() }
        fun withAllowedDocumentTypes(types: List<DocumentType>) = apply { documentTypes = types }
        fun withSDKToken(token: String) = apply { sdkToken = token }
        fun build() = IxsafenConfig(flowSteps, documentTypes, sdkToken)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder()
    }
}
