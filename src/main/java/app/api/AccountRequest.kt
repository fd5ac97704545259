/*
 * Fills a URL builder for one of two account-related calls chosen by variant, using the request
 * builder and token captured at construction. Each call writes a host name into b and passes a
 * path to b. Only when authorized is true does it pass an Authorization pair carrying Bearer and
 * the token to request.c.a.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import a6.b
import X5.a
import X5.c
import io.ktor.http.URLBuilder
import kotlin.Unit

class AccountRequest(
    private val authorized: Boolean,
    private val request: HttpRequestBuilder,
    private val token: String,
    private val variant: Int
): Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        // Variant 0 selects the queue path on the gateway host name; any other value, such as 1 or
        // -5, selects the account delete request path on the auth host name.
        when (variant) {
            0 -> {
                p1.apply {
                    b = "gateway.station.example"
                    b("api/playlists/queue")
                    if (authorized) {
                        request.c.a("Authorization", "Bearer $token")
                    }
                    // Only the queue branch passes the resource/Podcast pair to J4.b_2.e1, and it
                    // does so whether or not the token pair was passed.
                    J4.b_2.e1(request, "resource", "Podcast")
                }
            }
            else -> {
                p1.apply {
                    b = "auth.station.example"
                    b("api/account/delete/request")
                    if (authorized) {
                        request.c.a("Authorization", "Bearer $token")
                    }
                }
            }
        }
    }
}
