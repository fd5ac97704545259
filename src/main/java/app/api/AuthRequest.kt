/*
 * Fills a URL builder on the auth host name with the account path for variant 0 or the nonce path
 * for any other variant. Both branches pass an Authorization pair built from token to request.c.a.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import a6.b
import X5.a
import X5.c
import io.ktor.http.URLBuilder
import kotlin.Unit

class AuthRequest(
    private val request: HttpRequestBuilder,
    private val token: String,
    private val variant: Int
): Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        when (variant) {
            0 -> {
                p1.apply {
                    b = "auth.station.example"
                    b("api/account")
                    // Unlike AccountRequest, no flag gates the token here, so the caller must
                    // supply a token for both variants.
                    request.c.a("Authorization", "Bearer $token")
                }
            }
            else -> {
                p1.apply {
                    b = "auth.station.example"
                    b("api/auth/nonce")
                    request.c.a("Authorization", "Bearer $token")
                }
            }
        }
    }
}
