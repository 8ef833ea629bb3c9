/*
 * Before each request goes out, this OkHttp interceptor reads the cookie strings saved by
 * SaveCookieInterceptor from the private shared preferences. It adds each string as its own Cookie
 * header.
 */
package bramerex.ru.fitnesskit.network.interceptors

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Интерсептор куки
 * Add cookies to the current request.
 */
class AddCookiesInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // An empty set is the default, so no Cookie header is added before the first save.
        context.getSharedPreferences(SaveCookieInterceptor.PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getStringSet(SaveCookieInterceptor.COOKIE_ARG, HashSet<String>())
            .forEach { builder.addHeader("Cookie", it) }
        return chain.proceed(builder.build())
    }
}
