/*
 * Chooses a view path on the static host name from the viewer's subscription. Variant 0 selects
 * the home view and any other variant selects the player view.
 */
package app.api

import a6.b
import io.ktor.http.URLBuilder
import app.model.ContentType
import app.model.Account
import kotlin.Unit

class HomeViewRequest(
    private val subscription: ContentType?,
    private val viewData: Account?,
    private val variant: Int,
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        when (variant) {
            0 -> {
                p1.apply {
                    b = "static.station.example"
                    // Null gives the anonymous view and NO_PATRON the user view. ACTIVE_PATRON and PRIVILEGED
                    // need a non-null viewData, whose email forms the path.
                    when (subscription) {
                        null -> b("api/content/v1/view/app-home-anonymous-v2")
                        ContentType.NO_PATRON -> {
                            b("api/content/v1/view/app-home-user-v2")
                        }
                        // viewData!! throws NullPointerException when viewData is null. With an
                        // email of abc, the path becomes api/content/v1/view/app-home-abc-v2. Any
                        // other ContentType value matches the empty else and adds no path, leaving
                        // only the host name set.
                        ContentType.ACTIVE_PATRON, ContentType.PRIVILEGED -> b("api/content/v1/view/app-home-${viewData!!.email}-v2")
                        else -> {}
                    }
                }
            }
            else -> {
                p1.apply {
                    b = "static.station.example"
                    // This uses the same case mapping as the home branch, with player in place of
                    // home. A null viewData again throws for ACTIVE_PATRON and PRIVILEGED.
                    when (subscription) {
                        null -> b("api/content/v1/view/app-player-anonymous-v2")
                        ContentType.NO_PATRON -> {
                            b("api/content/v1/view/app-player-user-v2")
                        }
                        ContentType.ACTIVE_PATRON, ContentType.PRIVILEGED -> b("api/content/v1/view/app-player-${viewData!!.email}-v2")
                        else -> {}
                    }
                }
            }
        }
    }
}
