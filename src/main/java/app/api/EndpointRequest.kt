/*
 * Maps a fixed integer variant to a host name and path written into a URL builder, with no
 * per-request data. The companion holds one shared instance for each variant from 0 to 10, and
 * callers pass these values instead of constructing new ones. Each instance keeps no state beyond
 * variant and writes only to p1, so one instance serves any number of calls.
 */
package app.api

import a6.b
import io.ktor.http.URLBuilder
import kotlin.Unit

class EndpointRequest(private val variant: Int) : Function2<URLBuilder, URLBuilder, Unit> {

    companion object {

        @JvmField
        val playlistQueue = EndpointRequest(0)

        @JvmField
        val likes = EndpointRequest(1)

        @JvmField
        val featuredContent = EndpointRequest(2)

        @JvmField
        val notificationInbox = EndpointRequest(3)

        @JvmField
        val appViewContent = EndpointRequest(4)

        @JvmField
        val login = EndpointRequest(5)

        /**
         * Builds exactly the same host and path as likes.
         */
        @JvmField
        val likesAlternate = EndpointRequest(6)

        @JvmField
        val refresh = EndpointRequest(7)

        @JvmField
        val registration = EndpointRequest(8)

        /**
         * Same host and path as playlistQueue.
         */
        @JvmField
        val playlistQueueAlternate = EndpointRequest(9)

        /**
         * Variant 10 has no branch of its own. It reaches else, which yields the same queue path
         * as variants 0 and 9.
         */
        @JvmField
        val playlistQueueDefault = EndpointRequest(10)
    }

    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        // Several variants share a path: 1 and 6 both give the likes path. Variants 0, 9 and 10,
        // and any unlisted value such as 11 or -1, all give the queue path, so a new endpoint
        // needs its own branch placed before else.
        when (variant) {
            0 -> {
                p1.apply {
                    b = "gateway.station.example"
                    b("api/playlists/queue")
                }
            }
            1 -> {
                p1.apply {
                    b = "gateway.station.example"
                    b("api/likes")
                }
            }
            2 -> {
                p1.apply {
                    b = "static.station.example"
                    b("api/content/v1/featured")
                }
            }
            3 -> {
                p1.apply {
                    b = "gateway.station.example"
                    b("api/notifications/inbox/messages")
                }
            }
            4 -> {
                p1.apply {
                    b = "static.station.example"
                    b("api/content/v1/view/app-t357-v2")
                }
            }
            5 -> {
                p1.apply {
                    b = "auth.station.example"
                    b("api/auth/login")
                }
            }
            6 -> {
                p1.apply {
                    b = "gateway.station.example"
                    b("api/likes")
                }
            }
            7 -> {
                p1.apply {
                    b = "auth.station.example"
                    b("api/auth/refresh")
                }
            }
            8 -> {
                p1.apply {
                    b = "auth.station.example"
                    b("api/auth/registration")
                }
            }
            9 -> {
                p1.apply {
                    b = "gateway.station.example"
                    b("api/playlists/queue")
                }
            }
            else -> {
                p1.apply {
                    b = "gateway.station.example"
                    b("api/playlists/queue")
                }
            }
        }
    }
}
