/*
 * Builds one of two gateway calls about a resource, and always passes an Authorization pair from
 * token to request.c.a. Variant 0 targets the queue exists path, and any other variant targets the
 * likes path.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import a6.b
import X5.a
import X5.c
import io.ktor.http.URLBuilder
import kotlin.Unit

class ResourceRequest(
    private val request: HttpRequestBuilder,
    private val token: String,
    private val resourceId: String,
    private val variant: Int,
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        when (variant) {
            0 -> {
                p1.apply {
                    b = "gateway.station.example"
                    b("api/playlists/queue/exists")
                    request.c.a("Authorization", "Bearer $token")
                    J4.b_2.e1(request, "resource", "Podcast")
                    J4.b_2.e1(request, "resourceId", resourceId)
                }
            }
            else -> {
                p1.apply {
                    b = "gateway.station.example"
                    b("api/likes")
                    request.c.a("Authorization", "Bearer $token")
                    // Here resourceId goes under the key resource. Variant 0 instead fixes
                    // resource to Podcast and passes the id under resourceId.
                    J4.b_2.e1(request, "resource", resourceId)
                }
            }
        }
    }
}
