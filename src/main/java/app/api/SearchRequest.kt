/*
 * Builds a batch lookup path on the static host name for podcasts with variant 0, or for programs
 * with any other variant. All ids go as one value under the key ids to J4.b_2.e1.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import a6.b
import io.ktor.http.URLBuilder
import kotlin.Unit

class SearchRequest(
    private val request: HttpRequestBuilder,
    private val ids: List<String>,
    private val variant: Int
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        when (variant) {
            0 -> {
                p1.apply {
                    b = "static.station.example"
                    b("api/content/v1/podcasts/search")
                    // The ids keep their list order, so ids a, b and c become the single value
                    // a,b,c.
                    J4.b_2.e1(request, "ids", ids.joinToString(","))
                }
            }
            else -> {
                p1.apply {
                    b = "static.station.example"
                    b("api/content/v1/programs/search")
                    J4.b_2.e1(request, "ids", ids.joinToString(","))
                }
            }
        }
    }
}
