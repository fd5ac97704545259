/*
 * Builds a content lookup path on the static host name from a kind chosen by variant, with id
 * appended as the last path segment.
 */
package app.api

import a6.b
import io.ktor.http.URLBuilder
import kotlin.Unit

class ContentPathRequest(
    private val id: String,
    private val variant: Int
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        // Variants 0 to 3 choose team, podcasts, programs and schedule, and any other value falls
        // through to playlist. With id 42, variant 2 gives api/content/v1/programs/42 and variant
        // 9 gives api/content/v1/playlist/42.
        when (variant) {
            0 -> {
                p1.apply {
                    b = "static.station.example"
                    b("api/content/v1/team/$id")
                }
            }
            1 -> {
                p1.apply {
                    b = "static.station.example"
                    b("api/content/v1/podcasts/$id")
                }
            }
            2 -> {
                p1.apply {
                    b = "static.station.example"
                    b("api/content/v1/programs/$id")
                }
            }
            3 -> {
                p1.apply {
                    b = "static.station.example"
                    b("api/content/v1/schedule/$id")
                }
            }
            else -> {
                p1.apply {
                    b = "static.station.example"
                    b("api/content/v1/playlist/$id")
                }
            }
        }
    }
}
