// Stand-in for the capture SDK's generated R class (its resources are not served): the ids its files name.
package com.ixsafen.android.sdk.capture

object R {
    object layout {
        const val ixsafen_fragment_nfc_can_max_attempts = 0x7f0d0001
        const val ixsafen_fragment_nfc_device_not_supported = 0x7f0d0002
        const val ixsafen_fragment_nfc_document_not_supported = 0x7f0d0003
    }
    object id {
        const val btnExit = 0x7f0a0001
        const val btnPrimary = 0x7f0a0002
        const val icon = 0x7f0a0003
        const val ixsafenInclude3 = 0x7f0a0004
        const val subtitle = 0x7f0a0005
        const val title = 0x7f0a0006
    }
    object raw {
        const val ixsafen_supported_documents = 0x7f120001
        const val ixsafen_country_code_native_name_map = 0x7f120002
    }
}
