/*
 * This OkHttp interceptor lets the request run first. It then keeps only the Set-Cookie values
 * that contain token= and writes them to private shared preferences, where AddCookiesInterceptor
 * reads them back. The response is returned unchanged.
 */
package bramerex.ru.fitnesskit.network.interceptors

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Интерсептор куки. Перехватывает response и берет заголовки куки
 * Saves cookies from current response to app's storage.
 */
class SaveCookieInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
            val cookies = HashSet<String>()

            originalResponse.headers("Set-Cookie").forEach {
                // Each matching header is kept as its full raw string, attributes included.
                if (it.contains("token=")) {
                    cookies.add(it)
                }
            }

            // Stored values change only when at least one header matched. A response with a token
            // cookie replaces the whole stored set; it is not merged into it.
            if (cookies.isNotEmpty()) {
                context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putStringSet(COOKIE_ARG, cookies)
                    .apply()
            }
        }
        return originalResponse
    }

    companion object {
        /**
         * Both keys are shared with AddCookiesInterceptor, so renaming them cuts off access to
         * cookies saved earlier.
         */
        val PREFERENCES_NAME = "coockie"
        val COOKIE_ARG = "COOKIE_ARG"
    }
}
