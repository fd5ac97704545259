/*
 * Click action that records a PATRONITE_CLICK analytics event and then opens a fixed link through
 * the Compose UriHandler.
 */
package app.compose2

import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import app.analytics.AnalyticsEvent
import app.ui.dialog2.trackEvent

class OpenPatronLinkAction(private val context: Context, private val uriHandler: UriHandler, private val variant: Int) : () -> Unit {
    override fun invoke() {
        // Tracking runs first, so it happens even if openUri throws.
        AnalyticsEvent.PATRONITE_CLICK.trackEvent(context)
        val url = Uri.parse("https://patron.example/zostan-patronem-appka-v2").toString()
        uriHandler.openUri(url)
    }
}
