/*
 * Passes a URL to a callback. In variants other than 0 and 2, the URL is first wrapped in a
 * redirect address carrying a nonce token, when one is present.
 */
package app.account

import kotlin.jvm.internal.Lambda
import app.model.Nonce
import java.net.URLEncoder

class UrlRedirectLambda(
    val callback: Function1<String, Unit>,
    val url: String,
    val variant: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    fun onResult(nonce: Nonce) {
        val value = nonce.nonce
        if (value.isNullOrEmpty()) {
            callback.invoke(url)
        } else {
            // The URL is form-encoded as UTF-8 so its own ? and & do not split the outer query; "a
            // b&c" becomes "a+b%26c".
            callback.invoke("https://account.example/redirect?url=${URLEncoder.encode(url, "UTF-8")}&nonce_token=$value")
        }
    }

    override fun invoke(p1: Any?) {
        // Variants 0 and 2 ignore p1 entirely; every other variant requires a Nonce.
        when (variant) {
            0 -> callback.invoke(url)
            1 -> onResult(Nonce(p1 as String?))
            2 -> callback.invoke(url)
            else -> onResult(Nonce(p1 as String?))
        }
    }
}
