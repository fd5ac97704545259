package D7

import androidx.compose.ui.platform.UriHandler

/**
 * Opens one of the station's pages with the uri handler: kind 1 the password reset page (login
 * screen), 2 and 6 the become-a-patron page (live tab, podcasts page), 3 the regulations and 4 the privacy policy (About screen).
 */
class b_2(private val uriHandler: UriHandler, private val kind: Int) : E6.p_2<Unit>(0), Function0<Unit> {
    override fun invoke() {
        uriHandler.openUri(
            when (kind) {
                1 -> "https://account.broadcaster.example/reset-password"
                // The live tab's home view and the podcasts page: the page where one becomes a patron.
                2, 6 -> "https://join.broadcaster.example/become-patron"
                3 -> "https://www.station.example/regulamin"
                else -> "https://www.station.example/polityka-prywatnosci"
            }
        )
    }
}
