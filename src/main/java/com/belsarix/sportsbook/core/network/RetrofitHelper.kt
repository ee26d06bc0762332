/*
 * Builds a Retrofit whose OkHttp client keeps a session cookie in the private "MyPrefs"
 * preferences. On each request, an interceptor adds device headers and turns the string stored
 * under "userCookie" into Cookie headers. On each response, ReceivedCookiesInterceptor writes the
 * last Set-Cookie header back under that same key, so a cookie set by one response goes out on
 * later requests. A logging interceptor between the two logs bodies only in debug builds.
 * isInternetAvailable checks the active network's transports for ConnectivityInterceptor.
 */
package com.belsarix.sportsbook.core.network

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.belsarix.sportsbook.BuildConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.HttpCookie
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor

object RetrofitHelper {
    private const val TIMEOUT_SECS = 60L

    /**
     * Each call builds a new client, with 60-second connect, read and write timeouts taken from
     * TIMEOUT_SECS.
     */
    fun getRetrofitRegistration(context: Context, baseUrl: String = "https://api-prod.vendor-site.example/"): Retrofit
    {
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
        okHttpClientBuilder.addInterceptor(Interceptor { chain ->
            val originalRequest: Request = chain.request()
            val builder = originalRequest.newBuilder()
            builder.addHeader("DeviceType", "android")
            builder.addHeader("AppVersion", "1.0.55")
            builder.addHeader("OSVersion", Build.VERSION.RELEASE)
            val preferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            // A missing key returns HashSet().toString(), which is "[]", so the check below treats
            // it like an empty string and adds no Cookie header.
            val cookie = preferences.getString("userCookie", HashSet<String>().toString())
            if (cookie != null && cookie != "[]" && cookie != "") {
                // HttpCookie.parse reads Set-Cookie syntax and throws IllegalArgumentException on
                // a string it cannot parse, and that exception leaves this interceptor. Only the
                // name and value of each cookie are sent, one Cookie header per cookie.
                val cookies: List<HttpCookie> = HttpCookie.parse(cookie)
                for (httpCookie in cookies) {
                    println("Name: ${httpCookie.name}")
                    println("Domain: ${httpCookie.domain}")
                    println("Path: ${httpCookie.path}")
                    println("HttpOnly: ${httpCookie.isHttpOnly}")
                    println("Secure: ${httpCookie.secure}")
                    builder.addHeader("Cookie","${httpCookie.name}=${httpCookie.value}")

                }
            } else {
                println("No cookies found")
            }

            chain.proceed(builder.build())
        })
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Release builds log no bodies: they carry passwords, card data and tokens.
        if (!BuildConfig.DEBUG) logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        logging.redactHeader("Cookie")
        logging.redactHeader("Set-Cookie")
        okHttpClientBuilder.addInterceptor(logging)
        // Uses the same key that the first interceptor reads, which completes the store-and-replay
        // loop.
        okHttpClientBuilder.addInterceptor(ReceivedCookiesInterceptor(context,"userCookie"))

        return Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(BackendUrl.of(baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A null active network or null capabilities gives false. Otherwise the result is true
        // only for Wi-Fi, cellular or Ethernet transports, and any other transport on its own
        // gives false.
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }


    internal class ReceivedCookiesInterceptor(
        val context: Context,
        private val cookieKey: String = "myHashSetKey"
    ) : Interceptor {
        private val PREF_NAME = "MyPrefs"

        private var sharedPreferences: SharedPreferences? = null

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse: Response = chain.proceed(chain.request())

            // Extract cookies from the response
            val headers = originalResponse.headers.values("Set-Cookie")

            // A response without Set-Cookie leaves the stored value as it was. With several
            // headers the loop keeps only the last one, so "a=1" followed by "b=2" stores just
            // "b=2".
            if (headers.isNotEmpty()) {
                var cookie=""
                for (header in headers){
                    cookie=header
                }

                val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                sharedPreferences = prefs

                val editor = prefs.edit()
                editor.putString(cookieKey, cookie)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next request's getString already sees the new cookie.
                editor.apply()
            }


            return originalResponse
        }
    }

    class NoConnectivityException(message: String) : Exception(message)



    class ConnectivityInterceptor(private val context: Context) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            isInternetAvailable(context)
            return chain.proceed(chain.request())
        }

    }
}
