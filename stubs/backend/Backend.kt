// Stands in for the station's backend (auth, gateway, static content API, web pages, live stream and
// podcast media hosts): a small HTTP server on 127.0.0.1 built on the JDK's com.sun.net.httpserver.
// app/api/BackendHost rewrites https://H/path?q to <base>/H/path?q, so the first path segment names
// the host. Everything it answers comes from its state (accounts, tokens, queues, likes, messages,
// push tokens) and from the catalogue in stubs/backend/catalogue.json (found through the system
// property "backend.data", else ./stubs/backend). Tests: Backend.start() / Backend.stop().
package backend

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors

object Backend {
    private var server: HttpServer? = null
    private var state: Station? = null

    /** Base URL of the running server (http://127.0.0.1:PORT), or null when stopped. */
    @JvmStatic
    var url: String? = null
        private set

    /**
     * Starts the server on an ephemeral port with fresh state read from the catalogue, sets the
     * system property "station.backend" to its base URL and returns it. A running server is kept.
     */
    @JvmStatic
    @Synchronized
    fun start(): String {
        url?.let { return it }
        val station = Station(Catalogue.load(dataDir()))
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> Handler(station, exchange).handle() }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        http.start()
        val base = "http://127.0.0.1:" + http.address.port
        server = http
        state = station
        url = base
        System.setProperty("station.backend", base)
        return base
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.let { http ->
            http.stop(0)
            (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        }
        if (System.getProperty("station.backend") == url) System.clearProperty("station.backend")
        server = null
        state = null
        url = null
    }

    /** Runs the server alone until killed: prints its base URL. */
    @JvmStatic
    fun main(args: Array<String>) {
        println(start())
        Thread.currentThread().join()
    }

    private fun station(): Station = state ?: throw IllegalStateException("Backend not started")

    /** Registers an account as POST /api/auth/registration would; returns its id. */
    @JvmStatic
    @JvmOverloads
    fun register(email: String, password: String, patronIdHash: String? = null): String =
        synchronized(station()) { station().addAccount(email, password, patronIdHash, null).id }

    /** Makes every issued access token expired, so the next call with one gets 401. */
    @JvmStatic
    fun expireAccessTokens() = synchronized(station()) { station().accessTokens.values.forEach { it.expiresAt = 0L } }

    /** Drops every refresh token, so the next refresh gets 401. */
    @JvmStatic
    fun revokeRefreshTokens() = synchronized(station()) { station().refreshTokens.clear() }

    /** Adds an inbox message (for everyone, or only for the account with this email); returns its id. */
    @JvmStatic
    @JvmOverloads
    fun addMessage(title: String, content: String, deeplink: String? = null, email: String? = null): String =
        synchronized(station()) { station().addMessage(title, content, deeplink, email) }

    /** Push tokens posted to /api/notifications/tokens, as "token platform email". */
    @JvmStatic
    fun pushTokens(): List<String> = synchronized(station()) {
        station().pushTokens.map { (token, v) -> "$token ${v.first} ${v.second ?: "-"}" }
    }

    /** The ids in the queue of the account with this email, in order. */
    @JvmStatic
    @JvmOverloads
    fun queueOf(email: String, resource: String = "Podcast"): List<String> =
        synchronized(station()) { station().account(email).queue.filter { it.second == resource }.map { it.first } }

    /** Puts these podcasts at the end of the queue of the account with this email. */
    @JvmStatic
    fun queue(email: String, vararg ids: String) =
        synchronized(station()) { ids.forEach { station().account(email).queue.add(it to "Podcast") } }

    /** The liked ids of one resource type ("Program", "Podcast", …) of the account with this email. */
    @JvmStatic
    fun likesOf(email: String, resource: String): List<String> =
        synchronized(station()) { station().account(email).likes[resource]?.toList() ?: emptyList() }

    /** Every request served so far, as "METHOD /host/path?query". */
    @JvmStatic
    fun requests(): List<String> = synchronized(station()) { station().log.toList() }

    private fun dataDir(): File {
        val dir = System.getProperty("backend.data")
        return if (dir != null) File(dir) else File("stubs/backend")
    }
}

/** An error answered as the backend's ErrorResponseBody. */
internal class HttpError(val status: Int, val code: Int, val field: String?, message: String) : Exception(message)

internal class Account(
    val id: String,
    val email: String,
    var password: String,
    val patronIdHash: String?,
    val patronProvider: String?,
) {
    /** The queue in order: resourceId to resource type. */
    val queue = ArrayList<Pair<String, String>>()
    /** Likes by resource type, in the order they were given. */
    val likes = HashMap<String, LinkedHashSet<String>>()
    val messages = ArrayList<JsonObject>()

    val level: Int
        get() = when {
            patronIdHash.isNullOrEmpty() -> 1
            patronIdHash == "privileged" -> 3
            else -> 2
        }

    fun json() = buildJsonObject {
        put("id", id)
        put("email", email)
        put("patronIdHash", patronIdHash)
        put("patronProvider", patronProvider)
    }
}

internal class Grant(val email: String, var expiresAt: Long)

/** The backend's mutable state; every access holds its monitor. */
internal class Station(val catalogue: Catalogue) {
    private var nextAccount = 1
    private var nextMessage = 1
    val accounts = LinkedHashMap<String, Account>()
    val accessTokens = HashMap<String, Grant>()
    val refreshTokens = HashMap<String, Grant>()
    val nonces = HashMap<String, Grant>()
    val webSessions = HashMap<String, String>()
    val mediaGrants = HashMap<String, Grant>()
    val messages = ArrayList<JsonObject>()
    val pushTokens = LinkedHashMap<String, Pair<String, String?>>()
    val log = ArrayList<String>()

    init {
        for (a in catalogue.accounts) {
            addAccount(a.str("email")!!, a.str("password")!!, a.str("patronIdHash"), a.str("patronProvider"))
        }
        messages.addAll(catalogue.messages())
    }

    fun addAccount(email: String, password: String, patronIdHash: String?, patronProvider: String?): Account {
        val account = Account("u" + nextAccount++, email.lowercase(), password, patronIdHash, patronProvider)
        accounts[account.email] = account
        return account
    }

    fun addMessage(title: String, content: String, deeplink: String?, email: String?): String {
        val id = "n" + nextMessage++
        val message = buildJsonObject {
            put("id", id)
            put("title", title)
            put("content", content)
            put("deeplink", deeplink)
            put("createdAt", System.currentTimeMillis())
        }
        if (email == null) messages.add(message) else account(email).messages.add(message)
        return id
    }

    fun account(email: String): Account =
        accounts[email.lowercase()] ?: throw HttpError(404, 4040, "email", "Nie ma takiego konta")

    fun issueTokens(account: Account): JsonObject {
        val now = System.currentTimeMillis()
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        accessTokens[access] = Grant(account.email, now + catalogue.accessTokenMinutes * 60_000L)
        refreshTokens[refresh] = Grant(account.email, now + 30L * 24 * 3600_000L)
        return buildJsonObject {
            put("accessToken", access)
            put("refreshToken", refresh)
        }
    }

    fun dropTokensOf(email: String) {
        accessTokens.values.removeIf { it.email == email }
        refreshTokens.values.removeIf { it.email == email }
        webSessions.values.removeIf { it == email }
    }
}

internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
internal fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull
