package app.compose2

import androidx.compose.ui.platform.UriHandler
import app.model.Ad

/** The tap on an ad (kind 0 its banner, 1 its square image): opens the ad's link, when it has one. */
class ComposedClickAction(private val ad: Ad, private val uriHandler: UriHandler, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ad.link?.let { uriHandler.openUri(it) }
    }
}
