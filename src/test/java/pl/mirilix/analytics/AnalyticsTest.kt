package pl.mirilix.analytics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.WebViewLauncher
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun webViewScreenViewIsRecorded() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Firebase.analytics.clear()
        // the web view route's launch effect, as it runs when the screen without a title header opens
        WebViewLauncher(false, context, null).invokeSuspend(Unit)
        val event = Firebase.analytics.events.single()
        assertEquals("screen_view", event.name)
        assertEquals("webview_357", event.params.getString("screen_name"))
    }
}
