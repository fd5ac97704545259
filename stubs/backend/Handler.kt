// Part of the backend stand-in (see Backend.kt): one HTTP request, its parsing, auth and answers.
package backend

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import java.io.File
import java.net.URLDecoder

/** One request: finds the host from the first path segment and answers from the station's state. */
internal class Handler(private val station: Station, private val ex: HttpExchange) {
    private val host: String
    private val path: String
    private val query: Map<String, String>
    private val method = ex.requestMethod.uppercase()
    private var body: JsonElement? = null

    init {
        val raw = ex.requestURI.path.trimStart('/')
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

    /** The account of a required Bearer token. */
    fun signedIn(): Account = account(true)!!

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
        // "bytes=-N" asks for the last N bytes
        val start = a.toIntOrNull() ?: maxOf(0, bytes.size - (b.toIntOrNull() ?: 0))
        val end = if (a.isEmpty()) bytes.size - 1 else minOf(b.toIntOrNull() ?: (bytes.size - 1), bytes.size - 1)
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
        val base = "http://" + (header("Host") ?: return url)
        val m = Regex("^https?://([^/?#]+)(.*)$").find(url) ?: return url
        return if (m.groupValues[1].endsWith(".example")) base + "/" + m.groupValues[1] + m.groupValues[2] else url
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}
