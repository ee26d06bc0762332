// Stand-in for the card payments SDK's device session (anti-fraud): the helper whose WebView loads
// the gateway's fingerprint page for a session id. It sends nothing anywhere by itself.
package devicesession

import android.util.Log
import android.webkit.WebViewClient

class DeviceSessionHelper {
    /** The WebView the caller sets to load the fingerprint page. */
    var webView: Any? = null
    val baseUrl: String? = "https://device-session.example"
    val merchantId: String? = "stand-in-merchant"

    companion object {
        @JvmStatic
        fun log(tag: String, message: String?) {
            Log.e(tag, message.orEmpty())
        }
    }
}

class DeviceSessionHelperFactory {
    val helper = DeviceSessionHelper()
}

class DeviceWebViewClient : WebViewClient()
