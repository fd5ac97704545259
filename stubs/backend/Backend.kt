// Stands in for the station's backend (auth, gateway, static content API, web pages, live stream and
// podcast media hosts): a small HTTP server on 127.0.0.1 built on the JDK's com.sun.net.httpserver.
// app/api/BackendHost rewrites https://H/path?q to <base>/H/path?q, so the first path segment names
// the host. Everything it answers comes from its state (accounts, tokens, queues, likes, messages,
// push tokens) and from the catalogue in stubs/backend/catalogue.json (found through the system
// property "backend.data", else ./stubs/backend). Tests: Backend.start() / Backend.stop().
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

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

/** One request: finds the host from the first path segment and answers from the station's state. */
internal class Handler(private val station: Station, private val ex: HttpExchange) {
    private val host: String
    private val path: String
    private val query: Map<String, String>
    private val method = ex.requestMethod.uppercase()
    private var body: JsonElement? = null

    init {
        val raw = ex.requestURI.rawPath.trimStart('/')
        host = raw.substringBefore('/')
        path = "/" + (if (raw.contains('/')) raw.substringAfter('/') else "")
        query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
        }
    }

    fun handle() {
        try {
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            if (text.isNotBlank()) body = try {
                Catalogue.json.parseToJsonElement(text)
            } catch (e: Exception) {
                null
            }
            synchronized(station) {
                station.log.add("$method /$host$path" + (ex.requestURI.rawQuery?.let { "?$it" } ?: ""))
                when {
                    host == "auth.station.example" -> Auth(station, this).serve()
                    host.startsWith("gateway.") -> Gateway(station, this).serve()
                    host.startsWith("static.") -> Content(station, this).serve()
                    host == "stream.example" -> sendFile(station.catalogue.audio("live.mp3"))
                    host == "media.radio.example" -> Media(station, this).serve()
                    host.endsWith(".example") -> Pages(station, this).serve()
                    else -> throw HttpError(404, 4040, null, "Nieznany host $host")
                }
            }
        } catch (e: HttpError) {
            sendJson(e.status, buildJsonObject {
                put("errors", buildJsonArray {
                    add(buildJsonObject {
                        put("field", e.field)
                        put("code", e.code)
                        put("message", e.message)
                    })
                })
                put("errorMessage", e.message)
            })
        } catch (e: Exception) {
            sendJson(500, buildJsonObject {
                put("errors", JsonArray(emptyList()))
                put("errorMessage", e.toString())
            })
        } finally {
            ex.close()
        }
    }

    val hostName get() = host
    val pathName get() = path
    val verb get() = method
    fun param(name: String): String? = query[name]
    fun params(): Map<String, String> = query
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)

    /** A field of the JSON body, as text (numbers and booleans as their literal). */
    fun field(name: String): String? = ((body as? JsonObject)?.get(name) as? JsonPrimitive)?.contentOrNull
    fun flag(name: String): Boolean? = ((body as? JsonObject)?.get(name) as? JsonPrimitive)?.booleanOrNull

    fun require(name: String): String =
        field(name)?.takeIf { it.isNotEmpty() } ?: param(name)?.takeIf { it.isNotEmpty() }
            ?: throw HttpError(400, 4000, name, "Brak pola $name")

    /**
     * The account of the Bearer token: null without a header; 401 (code 1001) when the token is
     * unknown or expired, or when a header is required and missing.
     */
    fun account(required: Boolean): Account? {
        val header = header("Authorization")
        if (header == null || !header.startsWith("Bearer ")) {
            if (required) throw HttpError(401, 1001, null, "Wymagane logowanie")
            return null
        }
        val grant = station.accessTokens[header.removePrefix("Bearer ").trim()]
        if (grant == null || grant.expiresAt <= System.currentTimeMillis()) {
            throw HttpError(401, 1001, null, "Token wygasł lub jest nieprawidłowy")
        }
        return station.accounts[grant.email] ?: throw HttpError(401, 1001, null, "Konto nie istnieje")
    }

    fun sendJson(status: Int, value: JsonElement) = send(status, "application/json; charset=utf-8", value.toString().toByteArray())

    fun sendEmpty(status: Int) {
        ex.sendResponseHeaders(status, -1)
    }

    fun send(status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        if (method == "HEAD") {
            ex.sendResponseHeaders(status, -1)
            return
        }
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    fun redirect(location: String) {
        ex.responseHeaders.set("Location", location)
        ex.sendResponseHeaders(302, -1)
    }

    fun setCookie(value: String) = ex.responseHeaders.add("Set-Cookie", value)

    /** Audio with byte ranges, as ExoPlayer asks for them. */
    fun sendFile(file: File) {
        if (!file.isFile) throw HttpError(404, 4040, null, "Brak pliku ${file.name}")
        val bytes = file.readBytes()
        ex.responseHeaders.set("Accept-Ranges", "bytes")
        val range = header("Range")?.let { Regex("bytes=(\\d*)-(\\d*)").find(it) }
        if (range == null) {
            send(200, "audio/mpeg", bytes)
            return
        }
        val (a, b) = range.destructured
        val start = a.toIntOrNull() ?: 0
        val end = minOf(b.toIntOrNull() ?: (bytes.size - 1), bytes.size - 1)
        if (start >= bytes.size || start > end) {
            ex.responseHeaders.set("Content-Range", "bytes */${bytes.size}")
            sendEmpty(416)
            return
        }
        ex.responseHeaders.set("Content-Range", "bytes $start-$end/${bytes.size}")
        send(206, "audio/mpeg", bytes.copyOfRange(start, end + 1))
    }

    /** The placeholder URL https://host/path, as the app writes it (BackendHost rewrites it). */
    fun placeholder(host: String, path: String) = "https://$host$path"

    /** The placeholder URL as this server is reached (for redirects the client follows itself). */
    fun local(url: String): String {
        val base = Backend.url ?: return url
        val m = Regex("^https?://([^/?#]+)(.*)$").find(url) ?: return url
        return if (m.groupValues[1].endsWith(".example")) base + "/" + m.groupValues[1] + m.groupValues[2] else url
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}

internal class Auth(private val station: Station, private val call: Handler) {
    fun serve() {
        val path = call.pathName
        when {
            path == "/api/auth/login" && call.verb == "POST" -> {
                val email = call.require("email").lowercase()
                val password = call.require("password")
                val account = station.accounts[email]
                if (account == null || account.password != password) {
                    throw HttpError(400, 1101, "password", "Nieprawidłowy email lub hasło")
                }
                call.sendJson(200, station.issueTokens(account))
            }
            path == "/api/auth/refresh" && call.verb == "POST" -> {
                val grant = station.refreshTokens.remove(call.field("refreshToken") ?: "")
                if (grant == null || grant.expiresAt <= System.currentTimeMillis()) {
                    throw HttpError(401, 1002, "refreshToken", "Sesja wygasła, zaloguj się ponownie")
                }
                val account = station.accounts[grant.email] ?: throw HttpError(401, 1002, "refreshToken", "Konto nie istnieje")
                call.sendJson(200, station.issueTokens(account))
            }
            path == "/api/auth/registration" && call.verb == "POST" -> {
                val email = (call.field("email") ?: "").trim()
                val password = call.field("password") ?: ""
                when {
                    !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) ->
                        throw HttpError(400, 2101, "email", "Nieprawidłowy adres email")
                    station.accounts.containsKey(email.lowercase()) ->
                        throw HttpError(409, 2102, "email", "Konto z tym adresem już istnieje")
                    password.length !in 6..100 ->
                        throw HttpError(400, 2103, "password", "Hasło musi mieć od 6 do 100 znaków")
                    call.flag("termsAccepted") != true ->
                        throw HttpError(400, 2104, "termsAccepted", "Wymagana akceptacja regulaminu")
                }
                val account = station.addAccount(email, password, null, null)
                station.addMessage("Witamy!", "Konto ${account.email} zostało założone.", "https://link.station.example/konto", account.email)
                call.sendJson(201, account.json())
            }
            path == "/api/auth/nonce" && call.verb == "GET" -> {
                val account = call.account(true)!!
                val nonce = UUID.randomUUID().toString().replace("-", "")
                station.nonces[nonce] = Grant(account.email, System.currentTimeMillis() + 5 * 60_000L)
                call.sendJson(200, buildJsonObject { put("nonce", nonce) })
            }
            path == "/api/account" && call.verb == "GET" -> call.sendJson(200, call.account(true)!!.json())
            path == "/api/account/delete/request" && call.verb == "POST" -> {
                val account = call.account(true)!!
                if (call.field("password") != account.password) {
                    throw HttpError(400, 1102, "password", "Nieprawidłowe hasło")
                }
                station.accounts.remove(account.email)
                station.dropTokensOf(account.email)
                call.sendEmpty(204)
            }
            else -> throw HttpError(404, 4040, null, "Nie ma ${call.verb} $path")
        }
    }
}

internal class Gateway(private val station: Station, private val call: Handler) {
    fun serve() {
        val path = call.pathName
        val media = Regex("^/api/content/podcast/([^/]+)/url(/source)?$").find(path)
        when {
            path == "/api/playlists/queue" -> queue()
            path == "/api/playlists/queue/exists" && call.verb == "GET" -> {
                val account = call.account(true)!!
                val id = call.require("resourceId")
                val resource = call.param("resource") ?: "Podcast"
                call.sendJson(200, JsonPrimitive(account.queue.any { it.first == id && it.second == resource }))
            }
            path == "/api/likes" -> likes()
            path == "/api/likes/exists" && call.verb == "GET" -> {
                val account = call.account(true)!!
                val liked = account.likes[call.require("resource")]?.contains(call.require("idResource")) == true
                call.sendJson(200, JsonPrimitive(liked))
            }
            path == "/api/notifications/inbox/messages" && call.verb == "GET" -> {
                val account = call.account(false)
                val all = station.messages + (account?.messages ?: emptyList())
                val sorted = all.sortedByDescending { (it["createdAt"] as JsonPrimitive).content.toLong() }
                call.sendJson(200, buildJsonObject { put("data", JsonArray(sorted)) })
            }
            path == "/api/notifications/tokens" && call.verb == "POST" -> {
                val account = call.account(false)
                station.pushTokens[call.require("token")] = (call.field("platform") ?: "") to account?.email
                call.sendEmpty(201)
            }
            media != null && call.verb == "GET" -> mediaUrl(media.groupValues[1], media.groupValues[2].isNotEmpty())
            else -> throw HttpError(404, 4040, null, "Nie ma ${call.verb} $path")
        }
    }

    private fun queueJson(account: Account, resource: String) = buildJsonObject {
        put("data", buildJsonArray {
            account.queue.filter { it.second == resource }.forEachIndexed { i, (id, _) ->
                add(buildJsonObject {
                    put("resourceId", id)
                    put("order", i)
                })
            }
        })
    }

    /** GET lists, POST appends, DELETE removes, PUT moves an entry to position order (from 0). */
    private fun queue() {
        val account = call.account(true)!!
        val resource = call.field("resource") ?: call.param("resource") ?: "Podcast"
        if (call.verb != "GET") {
            val id = call.require("resourceId")
            val entry = id to resource
            if (resource == "Podcast") station.catalogue.podcast(id)
            when (call.verb) {
                "POST" -> if (entry !in account.queue) account.queue.add(entry)
                "DELETE" -> if (!account.queue.remove(entry)) throw HttpError(404, 4040, "resourceId", "Nie ma $id na liście")
                "PUT" -> {
                    val order = call.require("order").toIntOrNull() ?: throw HttpError(400, 4000, "order", "Nieprawidłowa pozycja")
                    if (!account.queue.remove(entry)) throw HttpError(404, 4040, "resourceId", "Nie ma $id na liście")
                    // order counts within this resource type; place before the entry now at that spot.
                    val same = account.queue.filter { it.second == resource }
                    val at = if (order >= same.size) account.queue.size else account.queue.indexOf(same[maxOf(order, 0)])
                    account.queue.add(at, entry)
                }
                else -> throw HttpError(405, 4050, null, "Metoda ${call.verb} nieobsługiwana")
            }
        }
        call.sendJson(200, queueJson(account, resource))
    }

    /** GET ?resource= lists the ids; POST/DELETE {idResource, resource} add or remove one. */
    private fun likes() {
        val account = call.account(true)!!
        when (call.verb) {
            "GET" -> {
                val ids = account.likes[call.require("resource")] ?: emptySet<String>()
                call.sendJson(200, JsonArray(ids.map { JsonPrimitive(it) }))
            }
            "POST" -> {
                val resource = call.require("resource")
                val id = call.require("idResource")
                when (resource) {
                    "Podcast" -> station.catalogue.podcast(id)
                    "Program" -> station.catalogue.program(id)
                    "Team" -> station.catalogue.author(id)
                }
                val added = account.likes.getOrPut(resource) { LinkedHashSet() }.add(id)
                call.sendEmpty(if (added) 201 else 200)
            }
            "DELETE" -> {
                val removed = account.likes[call.require("resource")]?.remove(call.require("idResource")) == true
                if (!removed) throw HttpError(404, 4040, "idResource", "Nie ma polubienia")
                call.sendEmpty(204)
            }
            else -> throw HttpError(405, 4050, null, "Metoda ${call.verb} nieobsługiwana")
        }
    }

    /**
     * The podcast's audio URL behind its access gate: "anonymous" for all, "user" needs a login
     * (1301), "patron" a patron (2301), "privileged" a privileged account (2003). The URL carries
     * a grant that the media host checks.
     */
    private fun mediaUrl(id: String, source: Boolean) {
        val podcast = station.catalogue.podcast(id)
        val account = call.account(false)
        val level = account?.level ?: 0
        when (podcast.str("access") ?: "anonymous") {
            "user" -> if (level < 1) throw HttpError(403, 1301, null, "Zaloguj się, aby słuchać")
            "patron" -> if (level < 2) throw HttpError(403, 2301, null, "Odcinek dla patronów")
            "privileged" -> if (level < 3) throw HttpError(403, 2003, null, "Odcinek dla uprzywilejowanych")
        }
        val grant = UUID.randomUUID().toString().replace("-", "")
        station.mediaGrants[grant] = Grant(id, System.currentTimeMillis() + 6 * 3600_000L)
        val file = if (source) "/podcasts/$id/source.mp3" else "/podcasts/$id.mp3"
        call.sendJson(200, buildJsonObject { put("url", call.placeholder("media.radio.example", "$file?grant=$grant")) })
    }
}

/** media.radio.example: podcast audio (free ones openly, others with a grant) and latest-episode.mp3. */
internal class Media(private val station: Station, private val call: Handler) {
    fun serve() {
        val path = call.pathName
        val catalogue = station.catalogue
        if (path == "/latest-episode.mp3") {
            val latest = catalogue.podcastsByDate().first { (it.str("access") ?: "anonymous") == "anonymous" }
            call.sendFile(catalogue.audio(latest.str("audio")!!))
            return
        }
        val m = Regex("^/podcasts/([^/.]+)(/source)?\\.mp3$").find(path) ?: throw HttpError(404, 4040, null, "Nie ma $path")
        val podcast = catalogue.podcast(m.groupValues[1])
        if ((podcast.str("access") ?: "anonymous") != "anonymous") {
            val grant = station.mediaGrants[call.param("grant") ?: ""]
            if (grant == null || grant.email != m.groupValues[1] || grant.expiresAt <= System.currentTimeMillis()) {
                throw HttpError(403, 1301, null, "Brak dostępu do nagrania")
            }
        }
        call.sendFile(catalogue.audio(podcast.str("audio")!!))
    }
}

/**
 * The web pages the app opens (web view and external links): a page from the catalogue's pages,
 * showing who is signed in (Bearer token or the session cookie that account.example/redirect sets
 * after checking a nonce from /api/auth/nonce).
 */
internal class Pages(private val station: Station, private val call: Handler) {
    fun serve() {
        if (call.hostName == "account.example" && call.pathName == "/redirect") {
            val target = call.param("url") ?: throw HttpError(400, 4000, "url", "Brak adresu")
            val grant = station.nonces.remove(call.param("nonce_token") ?: "")
            if (grant == null || grant.expiresAt <= System.currentTimeMillis()) {
                throw HttpError(403, 1003, "nonce_token", "Nieprawidłowy lub zużyty nonce")
            }
            val sid = UUID.randomUUID().toString()
            station.webSessions[sid] = grant.email
            call.setCookie("sid=$sid; Path=/")
            call.redirect(call.local(target))
            return
        }
        val session = call.header("Cookie")?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("sid=") }?.removePrefix("sid=")?.let { station.webSessions[it] }
        val who = session ?: try {
            call.account(false)?.email
        } catch (e: HttpError) {
            null
        }
        val page = station.catalogue.page(call.pathName)
        val title = page.str("title") ?: call.hostName
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body>" +
            "<h1>${esc(title)}</h1><p>${esc(page.str("body") ?: "")}</p>" +
            "<p id=\"account\">" + (if (who != null) "Zalogowano: " + esc(who) else "Nie zalogowano") + "</p></body></html>"
        call.send(200, "text/html; charset=utf-8", html.toByteArray())
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}

/** Static content API under /api/content/v1 on the static.* hosts, plus generated images. */
internal class Content(private val station: Station, private val call: Handler) {
    private val catalogue = station.catalogue

    fun serve() {
        if (call.verb != "GET" && call.verb != "HEAD") throw HttpError(405, 4050, null, "Metoda ${call.verb} nieobsługiwana")
        val img = Regex("^/img/([A-Za-z0-9_-]+)\\.png$").find(call.pathName)
        if (img != null) {
            call.send(200, "image/png", catalogue.image(img.groupValues[1]))
            return
        }
        val path = call.pathName.removePrefix("/api/content/v1")
        if (path == call.pathName) throw HttpError(404, 4040, null, "Nie ma ${call.pathName}")
        val parts = path.trim('/').split('/')
        val json: JsonElement = when {
            path == "/featured" -> catalogue.featured(System.currentTimeMillis())
            parts[0] == "view" && parts.size == 2 -> view(parts[1])
            path == "/team" -> page("team", catalogue.team.map(catalogue::authorJson))
            path == "/programs" -> page("programs", catalogue.programs.map(catalogue::programJson))
            path == "/podcasts" -> page("podcasts", catalogue.podcastsByDate().map(catalogue::podcastJson))
            path == "/podcasts/search" -> JsonArray(ids().mapNotNull { catalogue.findPodcast(it) }.map(catalogue::podcastJson))
            path == "/programs/search" -> JsonArray(ids().mapNotNull { catalogue.findProgram(it) }.map(catalogue::programJson))
            parts.size == 2 && parts[0] == "team" -> catalogue.authorJson(catalogue.author(parts[1]))
            parts.size == 2 && parts[0] == "podcasts" -> catalogue.podcastJson(catalogue.podcast(parts[1]))
            parts.size == 2 && parts[0] == "programs" -> catalogue.programJson(catalogue.program(parts[1]))
            parts.size == 3 && parts[2] == "podcasts" && parts[0] == "programs" -> {
                val id = catalogue.program(parts[1]).str("id")
                page("podcasts", catalogue.podcastsByDate().filter { it.str("program") == id }.map(catalogue::podcastJson))
            }
            parts.size == 3 && parts[2] == "podcasts" && parts[0] == "team" -> {
                val id = catalogue.author(parts[1]).str("id")
                page("podcasts", catalogue.podcastsByDate().filter { p -> catalogue.ids(p, "team").contains(id) }.map(catalogue::podcastJson))
            }
            parts.size == 2 && parts[0] == "playlists" && parts[1].startsWith("programs-") -> {
                val id = catalogue.program(parts[1].removePrefix("programs-")).str("id")
                page("podcasts", catalogue.podcastsByDate().filter { it.str("program") == id }.map(catalogue::podcastJson))
            }
            parts.size == 2 && parts[0] == "schedule" -> catalogue.schedule(parts[1], System.currentTimeMillis())
            parts.size == 2 && parts[0] == "playlist" -> catalogue.playlist(parts[1], System.currentTimeMillis())
            else -> throw HttpError(404, 4040, null, "Nie ma ${call.pathName}")
        }
        call.sendJson(200, json)
    }

    private fun ids() = (call.param("ids") ?: "").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** A HAL page of ?page=N (from 0) with the catalogue's page size and links in placeholder form. */
    private fun page(key: String, items: List<JsonObject>): JsonObject {
        val size = catalogue.pageSize
        val last = maxOf(0, (items.size - 1) / size)
        val n = call.param("page")?.toIntOrNull() ?: 0
        if (n < 0 || n > last) throw HttpError(404, 4040, "page", "Nie ma strony $n")
        fun href(p: Int) = buildJsonObject {
            val q = (call.params() + ("page" to p.toString())).entries.joinToString("&") { "${it.key}=${it.value}" }
            put("href", call.placeholder(call.hostName, call.pathName + "?" + q))
        }
        return buildJsonObject {
            put("count", items.size)
            put("_links", buildJsonObject {
                put("self", href(n))
                put("first", href(0))
                if (n > 0) put("prev", href(n - 1))
                if (n < last) put("next", href(n + 1))
            })
            put("_embedded", buildJsonObject { put(key, JsonArray(items.drop(n * size).take(size))) })
        }
    }

    /**
     * app-home-{anonymous|user|<email>}-v2 and app-t357-v2 give {segments}; app-player-…-v2 gives
     * {banner}. An email view exists only for a patron or privileged account and lists its queue.
     */
    private fun view(name: String): JsonElement {
        val m = Regex("^app-(home|player|t357)(?:-(.+))?-v2$").find(name) ?: throw HttpError(404, 4040, null, "Nie ma widoku $name")
        val (kind, who) = m.destructured
        if (kind == "t357") return catalogue.segments("t357", null)
        val account = when (who) {
            "anonymous", "user" -> null
            else -> station.accounts[who.lowercase()]?.takeIf { it.level >= 2 } ?: throw HttpError(404, 4040, null, "Nie ma widoku $name")
        }
        val audience = if (account != null) "patron" else who
        return if (kind == "home") catalogue.segments("home-$audience", account) else catalogue.view("player-$audience")
    }
}

/** The catalogue file and the JSON the content API builds from it. */
internal class Catalogue(private val root: JsonObject, private val dir: File) {
    companion object {
        val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }

        fun load(dir: File): Catalogue =
            Catalogue(json.parseToJsonElement(File(dir, "catalogue.json").readText()) as JsonObject, dir)

        private val day = java.text.SimpleDateFormat("yyyy-MM-dd")
        private val hour = java.text.SimpleDateFormat("HH:mm")
    }

    private fun list(key: String) = (root[key] as? JsonArray)?.map { it as JsonObject } ?: emptyList()

    val pageSize = root.str("pageSize")?.toInt() ?: 5
    val accessTokenMinutes = root.str("accessTokenMinutes")?.toLong() ?: 15L
    val accounts = list("accounts")
    val team = list("team")
    val programs = list("programs")
    private val podcasts = list("podcasts")

    fun audio(name: String) = File(File(dir, "audio"), name)

    fun ids(o: JsonObject, key: String): List<String> =
        (o[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList()

    fun findPodcast(id: String) = podcasts.firstOrNull { it.str("id") == id }
    fun findProgram(id: String) = programs.firstOrNull { it.str("id") == id || it.str("slug") == id }
    fun podcast(id: String) = findPodcast(id) ?: throw HttpError(404, 4040, "id", "Nie ma podcastu $id")
    fun program(id: String) = findProgram(id) ?: throw HttpError(404, 4040, "id", "Nie ma audycji $id")
    fun author(id: String) = team.firstOrNull { it.str("id") == id || it.str("slug") == id }
        ?: throw HttpError(404, 4040, "id", "Nie ma autora $id")

    /** Midnight of the day `daysAgo` days before today, local time. */
    private fun midnight(daysAgo: Int, now: Long): Long {
        val c = java.util.Calendar.getInstance()
        c.timeInMillis = now
        c.set(java.util.Calendar.HOUR_OF_DAY, 0)
        c.set(java.util.Calendar.MINUTE, 0)
        c.set(java.util.Calendar.SECOND, 0)
        c.set(java.util.Calendar.MILLISECOND, 0)
        c.add(java.util.Calendar.DATE, -daysAgo)
        return c.timeInMillis
    }

    private fun minutes(hhmm: String) = hhmm.substringBefore(':').toInt() * 60 + hhmm.substringAfter(':').toInt()

    private fun publishedAt(p: JsonObject, now: Long) =
        midnight(p.str("daysAgo")?.toInt() ?: 0, now) + minutes(p.str("at") ?: "00:00") * 60_000L

    /** Podcasts newest first; today's ones whose hour has not come yet are not out. */
    fun podcastsByDate(): List<JsonObject> {
        val now = System.currentTimeMillis()
        return podcasts.filter { publishedAt(it, now) <= now || it.str("daysAgo") != "0" }
            .sortedByDescending { publishedAt(it, now) }
    }

    private fun image(kind: String, id: String?) = "https://static.station.example/img/$kind-$id.png"

    fun authorJson(a: JsonObject) = JsonObject(a + ("image" to JsonPrimitive(image("team", a.str("id")))))

    fun programJson(p: JsonObject) = JsonObject(
        p + mapOf(
            "image" to JsonPrimitive(image("program", p.str("id"))),
            "team" to JsonArray(ids(p, "team").map { authorJson(author(it)) }),
        )
    )

    fun podcastJson(p: JsonObject): JsonObject {
        val now = System.currentTimeMillis()
        val program = programJson(program(p.str("program")!!))
        val open = (p.str("access") ?: "anonymous") == "anonymous"
        return JsonObject(
            p.filterKeys { it !in setOf("daysAgo", "at", "audio", "program", "team", "duration") } + mapOf(
                "image" to JsonPrimitive(image("podcast", p.str("id"))),
                "audio" to if (open) JsonPrimitive("https://media.radio.example/podcasts/${p.str("id")}.mp3") else JsonNull,
                "duration" to JsonPrimitive(p.str("duration")?.toLong() ?: 0L),
                "publishedAt" to JsonPrimitive(publishedAt(p, now)),
                "description" to JsonPrimitive(p.str("subTitle") + ". " + program.str("description")),
                "program" to program,
                "programs" to JsonArray(listOf(program)),
                "team" to JsonArray(ids(p, "team").map { authorJson(author(it)) }),
                "backgroundColor" to (program["backgroundColor"] ?: JsonNull),
            )
        )
    }

    fun messages(): List<JsonObject> {
        val now = System.currentTimeMillis()
        return list("messages").map { m ->
            JsonObject(m.filterKeys { it != "minutesAgo" } + ("createdAt" to JsonPrimitive(now - (m.str("minutesAgo")?.toLong() ?: 0L) * 60_000L)))
        }
    }

    fun page(path: String): JsonObject {
        val pages = root["pages"] as JsonObject
        val key = pages.keys.filter { path.startsWith(it) }.maxByOrNull { it.length } ?: "/"
        return pages[key] as JsonObject
    }

    fun view(name: String): JsonObject = ((root["views"] as JsonObject)[name] as? JsonObject)
        ?: throw HttpError(404, 4040, null, "Nie ma widoku $name")

    /** A view's segments with their podcasts, programs and team filled in from the catalogue. */
    fun segments(name: String, account: Account?): JsonObject {
        val now = System.currentTimeMillis()
        val templates = ((root["views"] as JsonObject)[name] as JsonArray).map { it as JsonObject }
        val out = templates.mapNotNull { t ->
            val podcastList: List<JsonObject>? = when (t.str("source")) {
                "latest" -> podcastsByDate().take(t.str("limit")?.toInt() ?: 6)
                "exclusive" -> podcastsByDate().filter { (it.str("access") ?: "anonymous") in setOf("patron", "privileged") }
                "queue" -> account?.queue?.filter { it.second == "Podcast" }?.mapNotNull { findPodcast(it.first) } ?: return@mapNotNull null
                "days" -> {
                    val from = midnight(t.str("to")!!.toInt(), now)
                    val to = midnight(t.str("from")!!.toInt() - 1, now)
                    podcastsByDate().filter { publishedAt(it, now) in from until to }
                }
                else -> if (t.containsKey("podcasts")) ids(t, "podcasts").map(::podcast) else null
            }
            val extra = mutableMapOf<String, JsonElement>()
            podcastList?.let { extra["podcasts"] = JsonArray(it.map(::podcastJson)) }
            if (t.containsKey("programs")) extra["programs"] = JsonArray(ids(t, "programs").map { programJson(program(it)) })
            if (t.containsKey("team")) extra["team"] = JsonArray(ids(t, "team").map { authorJson(author(it)) })
            JsonObject(t.filterKeys { it !in setOf("source", "limit", "from", "to") } + extra)
        }
        return buildJsonObject { put("segments", JsonArray(out)) }
    }

    /** The schedule slots of the day at `midnight` (weekday/weekend ones by that day). */
    private fun slots(midnight: Long, now: Long): List<JsonObject> {
        val c = java.util.Calendar.getInstance()
        c.timeInMillis = midnight
        val weekend = c.get(java.util.Calendar.DAY_OF_WEEK) in setOf(java.util.Calendar.SATURDAY, java.util.Calendar.SUNDAY)
        val date = day.format(java.util.Date(midnight))
        return list("schedule").filter { s ->
            !(s.bool("weekdays") == true && weekend) && !(s.bool("weekend") == true && !weekend)
        }.map { s ->
            val start = midnight + minutes(s.str("from")!!) * 60_000L
            val end = midnight + minutes(s.str("to")!!) * 60_000L
            val program = programJson(program(s.str("program")!!))
            // the recording of that program published within the slot, once it is out
            val podcast = podcasts.firstOrNull { p ->
                p.str("program") == s.str("program") && publishedAt(p, now) in start until end && publishedAt(p, now) <= now
            }
            buildJsonObject {
                put("id", "$date-${s.str("from")}")
                put("name", program.str("name"))
                put("startAt", start)
                put("endAt", end)
                put("description", program.str("description"))
                put("program", program)
                put("team", program["team"]!!)
                put("image", program.str("image"))
                if (podcast != null) put("podcast", podcastJson(podcast))
            }
        }
    }

    /** schedule/{yyyy-MM-dd}: that day and the six after it, keyed by date. */
    fun schedule(date: String, now: Long): JsonObject {
        val first = try {
            day.parse(date).time
        } catch (e: Exception) {
            throw HttpError(400, 4000, "date", "Nieprawidłowa data $date")
        }
        val startDays = ((midnight(0, now) - first + 12 * 3600_000L) / 86_400_000L).toInt()
        return buildJsonObject {
            for (i in 0 until 7) {
                val m = midnight(startDays - i, now)
                put(day.format(java.util.Date(m)), JsonArray(slots(m, now)))
            }
        }
    }

    private val songMillis get() = (root.str("songMinutes")?.toLong() ?: 4L) * 60_000L

    /** The song on air at time t: the catalogue's songs in turn, songMinutes each. */
    private fun songAt(t: Long): JsonObject {
        val songs = list("songs")
        return songs[((t / songMillis) % songs.size).toInt()]
    }

    /** playlist/{today|NN}: the shows of the day NN days ago that have begun, with the songs played. */
    fun playlist(key: String, now: Long): JsonObject {
        val daysAgo = if (key == "today") 0 else key.toIntOrNull() ?: throw HttpError(400, 4000, "day", "Nieprawidłowy dzień $key")
        val m = midnight(daysAgo, now)
        val shows = slots(m, now).filter { (it["startAt"] as JsonPrimitive).content.toLong() <= now }.map { show ->
            val start = (show["startAt"] as JsonPrimitive).content.toLong()
            val end = minOf((show["endAt"] as JsonPrimitive).content.toLong(), now)
            var t = (start + songMillis - 1) / songMillis * songMillis
            val songs = ArrayList<JsonObject>()
            while (t < end) {
                val s = songAt(t)
                songs.add(buildJsonObject {
                    put("playAt", t)
                    put("playHour", hour.format(java.util.Date(t)))
                    put("artist", s.str("artist"))
                    put("song", s.str("song"))
                })
                t += songMillis
            }
            JsonObject(show + ("playlist" to JsonArray(songs.reversed())))
        }
        return buildJsonObject { put(day.format(java.util.Date(m)), JsonArray(shows.reversed())) }
    }

    /** featured: the song on air now, the album of the day and the morning/afternoon albums. */
    fun featured(now: Long): JsonObject {
        val albums = root["albums"] as JsonObject
        val song = songAt(now)
        return buildJsonObject {
            put("song", buildJsonObject {
                put("artist", song.str("artist"))
                put("title", song.str("song"))
            })
            put("album", albums["album"]!!)
            put("albums", buildJsonObject {
                put("morning", albums["morning"]!!)
                put("afternoon", albums["afternoon"]!!)
            })
        }
    }

    /** A small PNG in a colour taken from the name (the backgroundColor of its item when it has one). */
    fun image(name: String): ByteArray {
        val id = name.substringAfter('-')
        val color = when (name.substringBefore('-')) {
            "team" -> team.firstOrNull { it.str("id") == id }?.str("backgroundColor")
            "program" -> findProgram(id)?.str("backgroundColor")
            "podcast" -> findPodcast(id)?.str("program")?.let { findProgram(it)?.str("backgroundColor") }
            else -> null
        }
        val rgb = color?.removePrefix("#")?.toIntOrNull(16) ?: (name.hashCode() and 0xFFFFFF)
        val img = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, if ((x / 16 + y / 16) % 2 == 0) rgb else rgb xor 0x202020)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(img, "png", out)
        return out.toByteArray()
    }
}
