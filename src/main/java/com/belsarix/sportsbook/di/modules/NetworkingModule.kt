/*
 * Provides Hilt singleton-component bindings for the service clients and the Retrofit instances
 * behind them. No provider is scoped, so each injection builds a fresh Retrofit and OkHttpClient
 * and rereads the preferences at that moment. The "api", "auth", "cms" and "transactions"
 * Retrofits choose a production or staging host from the "isProduction" flag in "MyPrefs", while
 * "betslip" has one fixed host. Only "auth", "transactions" and "betslip" send the cookie stored
 * under "userCookie", and of these only "auth" writes Set-Cookie values back to that key.
 */
package com.belsarix.sportsbook.di.modules

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.belsarix.sportsbook.BuildConfig
import com.belsarix.sportsbook.core.network.BackendUrl
import com.belsarix.sportsbook.core.network.RetrofitHelper
import com.belsarix.sportsbook.services.ApiClient
import com.belsarix.sportsbook.services.AuthClient
import com.belsarix.sportsbook.services.BetSlipClient
import com.belsarix.sportsbook.services.CmsClient
import com.belsarix.sportsbook.services.TransactionsClient
import com.belsarix.sportsbook.services.VerificationClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.net.HttpCookie
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * Builds the Retrofit instances and the service interfaces created from them. Each Retrofit is
 * named after its base URL, and each client takes the one it is served from.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkingModule {
    companion object {
        /**
         * Shared by every builder here. The bet-slip client sets only the connect and read
         * timeouts, so it keeps OkHttp's default write timeout.
         */
        const val TIMEOUT_SECS = 60L
    }

    /**
     * Retrofit creates each client from its interface and the named instance, and that name
     * decides the client's base URL, headers and cookie handling.
     */
    @Provides
    fun provideApiClient(@Named("api") retrofit: Retrofit): ApiClient = retrofit.create(ApiClient::class.java)

    @Provides
    fun provideAuthClient(@Named("auth") retrofit: Retrofit): AuthClient = retrofit.create(AuthClient::class.java)

    @Provides
    fun provideCmsClient(@Named("cms") retrofit: Retrofit): CmsClient = retrofit.create(CmsClient::class.java)

    @Provides
    fun provideTransactionsClient(@Named("transactions") retrofit: Retrofit): TransactionsClient = retrofit.create(TransactionsClient::class.java)

    @Provides
    fun provideBetSlipClient(@Named("betslip") retrofit: Retrofit): BetSlipClient = retrofit.create(BetSlipClient::class.java)

    /**
     * VerificationClient shares the "auth" Retrofit, and with it the device headers and the cookie
     * storing.
     */
    @Provides
    fun provideVerificationClient(@Named("auth") retrofit: Retrofit): VerificationClient = retrofit.create(VerificationClient::class.java)

    @Provides
    @Named("api")
    fun providesAPIRetrofit( @ApplicationContext context: Context): Retrofit {
        // Adds no interceptors, so requests carry neither device headers nor the stored cookie,
        // and nothing is logged.
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // With no stored flag, the default true selects production. The flag is read only when
        // this provider runs.
        val isProd = sharedPreferences.getBoolean("isProduction", true)

        return Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(BackendUrl.of(if(isProd)"https://api.vendor-site.example/" else "https://api-stg.vendor-site.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    fun providesAppContext( @ApplicationContext context: Context): SharedPreferences {
        // Returns the same preferences file that holds the session cookie and the isProduction
        // flag.
        return  context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    }

    @Provides
    @Named("auth")
    fun providesAuthRetrofit( @ApplicationContext context: Context): Retrofit {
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
            val cookie = preferences.getString("userCookie", HashSet<String>().toString())
            // A missing key yields "[]" from the default, so a missing, empty or "[]" value all
            // skip the Cookie headers.
            if (cookie != null && cookie != "[]" && cookie != "") {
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
        // Both cookie headers are redacted even in debug builds, where bodies are still logged.
        logging.redactHeader("Cookie")
        logging.redactHeader("Set-Cookie")
        okHttpClientBuilder.addInterceptor(logging)
        // Stores the last Set-Cookie of each auth response under "userCookie". The auth,
        // transactions and bet-slip interceptors read that key on every request, so a cookie set
        // here goes out on their later requests.
        okHttpClientBuilder.addInterceptor(RetrofitHelper.ReceivedCookiesInterceptor(context,"userCookie"))

        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val isProd = sharedPreferences.getBoolean("isProduction", true)

        // Production and staging differ only in host, and both keep the "casino/" path prefix.
        return Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(BackendUrl.of(if(isProd)"https://api-prod.vendor-site.example/casino/" else "https://api-stg.vendor-site.example/casino/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    @Provides
    @Named("cms")
    fun providesCMSRetrofit( @ApplicationContext context: Context): Retrofit {
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
        // Like the api Retrofit, this one adds no headers or cookies, and only its host choice
        // depends on the flag.
        val sharedPreferences =  context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val isProd  = sharedPreferences.getBoolean("isProduction",true)


        return Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(BackendUrl.of(if(isProd)"https://vendor-site.example/api/v3/" else "https://vendor-site.example/api-stage/v3/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }



    /**
     * The bet-slip service's base (bet slips, v2/fixtures), on the balance socket's host. It sends
     * the stored session cookie: the slip is the session's.
     */
    @Provides
    @Named("betslip")
    fun providesBetSlipRetrofit(@ApplicationContext context: Context): Retrofit = Retrofit.Builder()
        .client(OkHttpClient.Builder().connectTimeout(TIMEOUT_SECS, TimeUnit.SECONDS).readTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().apply {
                // Reads the cookie on every request, with null as the default. A null, empty or
                // "[]" value adds no header; otherwise each parsed cookie becomes its own Cookie
                // header with its name and value. No device headers or logging are added here.
                context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("userCookie", null)?.takeIf { it != "" && it != "[]" }
                    ?.let { c -> HttpCookie.parse(c).forEach { addHeader("Cookie", "${it.name}=${it.value}") } }
            }.build()) }.build())
        .baseUrl(BackendUrl.of("https://api.betting-app.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Named("transactions")
    fun providesTransactionsRetrofit( @ApplicationContext context: Context): Retrofit {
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
            val cookie = preferences.getString("userCookie", HashSet<String>().toString())
            // Replays the cookie in the same way as the auth client, but this client never stores
            // Set-Cookie. It therefore depends on a cookie written by the auth client or by
            // RetrofitHelper.
            if (cookie != null && cookie != "[]" && cookie != "") {
                // HttpCookie.parse runs before the try below, so a malformed stored cookie throws
                // IllegalArgumentException without the URL wrapping.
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
            val request = builder.build();
            // Any failure is logged, then rethrown as a plain Exception whose message names the
            // request URL.
            // An I/O failure is rethrown as an IOException instead, so the call reports it as a
            // failure and OkHttp does not rethrow it on its own thread.
            try{
                return@Interceptor chain.proceed(request)
            } catch(e: Exception){
                Log.e("NetworkingModule", "Error: ${e.message}")
                if (e is IOException) throw IOException("Error: ${e.message}, in url: ${request.url}", e)
                // The new Exception carries only the message and does not attach the original as
                // its cause.
                throw Exception("Error: ${e.message}, in url: ${request.url}")

            }
        })

        val sharedPreferences =  context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // Read once per provision, so a later change to the flag reaches only Retrofits built
        // afterwards.
        val isProd  = sharedPreferences.getBoolean("isProduction",true)
        return Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(BackendUrl.of(if(isProd)"https://api.vendor-site.example/payments/" else "https://api-stg.vendor-site.example/payments/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
