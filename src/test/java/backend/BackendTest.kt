package backend

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

/** The backend stand-in over plain HTTP: login, refresh, queue add and list, an expired token. */
class BackendTest {
    private val base = Backend.start()

    @After
    fun tearDown() = Backend.stop()

    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, String> {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to (stream?.readBytes()?.toString(Charsets.UTF_8) ?: "")
    }

    private fun field(json: String, name: String) = Regex("\"$name\":\"([^\"]+)\"").find(json)!!.groupValues[1]

    @Test
    fun loginRefreshQueue() {
        assertEquals(base, System.getProperty("station.backend"))
        val login = call("POST", "/auth.station.example/api/auth/login", """{"email":"listener@station.example","password":"secret1"}""")
        assertEquals(200, login.first)
        val refreshed = call("POST", "/auth.station.example/api/auth/refresh", """{"refreshToken":"${field(login.second, "refreshToken")}"}""")
        assertEquals(200, refreshed.first)
        // the refresh token is used up
        assertEquals(401, call("POST", "/auth.station.example/api/auth/refresh", """{"refreshToken":"${field(login.second, "refreshToken")}"}""").first)
        val token = field(refreshed.second, "accessToken")
        val q = "/gateway.station.example/api/playlists/queue"
        call("POST", q, """{"resourceId":"103","resource":"Podcast"}""", token)
        call("POST", q, """{"resourceId":"101","resource":"Podcast"}""", token)
        val list = call("GET", "$q?resource=Podcast", token = token)
        assertEquals("""{"data":[{"resourceId":"103","order":0},{"resourceId":"101","order":1}]}""", list.second)
        Backend.expireAccessTokens()
        val expired = call("GET", "$q?resource=Podcast", token = token)
        assertEquals(401, expired.first)
        assertTrue(expired.second.contains("\"code\":1001"))
    }

    @Test
    fun podcastMediaLinks() {
        val media = call("GET", "/gateway.station.example/api/content/podcast/101/url/source")
        assertEquals(200, media.first)
        val snippet = field(media.second, "snippetMp3").removePrefix("https://")
        assertTrue(field(media.second, "fullPodcastMp3").contains("/podcasts/101/source.mp3?grant="))
        assertEquals(200, call("GET", "/$snippet").first)
    }
}
