package pl.mirilix.webview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.settings.SettingsStore
import app.webview.AuthWebViewClient
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.common.webview.WebViewViewModel
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WebViewAuthTest {

    @After
    fun stop() = Backend.stop()

    @Test
    fun stationPageLoadsFromBackendWithBearerHeader() {
        val base = Backend.start()
        val login = URL("$base/auth.station.example/api/auth/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("""{"email":"listener@station.example","password":"secret1"}""".toByteArray()) }
        // The regex takes the accessToken value out of the JSON reply; !! fails the test if the
        // reply has none.
        val token = Regex("\"accessToken\":\"([^\"]+)\"").find(login.inputStream.reader().readText())!!.groupValues[1]
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val settings = SettingsStore(context)
        settings.preferences.edit().putBoolean("is_logged", true).apply()
        settings.setAccessToken(token)

        // the web view's state, as the route creates it, then its client fetching the station's page
        val model = WebViewViewModel(settings)
        // A new model starts in the loading state.
        assertEquals(true, model.loadingState.value)
        val client = AuthWebViewClient(mutableStateOf(false), model.loadingState.value, model.errorState.value)
        // The request carries no headers, so any bearer header must be added by the client from
        // the stored token.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://webapp.example/wv/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A null result would mean the client let the WebView load the page itself; !! makes that
        // a failure.
        val page = client.shouldInterceptRequest(WebView(context), request)!!.data.reader().readText()
        // The page body is the failure message, so a failing run shows what came back.
        assertTrue(page, page.contains("Zalogowano: listener@station.example"))
    }
}
