/*
 * Wraps an HttpResponse so that call and content are replaced while everything else is read from
 * origin. Headers, times, status and version are getters, so each access reads origin again.
 */
package app.call

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.k_2
import kotlin.coroutines.CoroutineContext

/**
 * Response that serves [content] for [call] and takes everything else from [origin].
 */
internal class DelegatingCall(
    call: WrappedCall,
    content: k_2,
    private val origin: HttpResponse,
) : HttpResponse() {
    override val call: HttpClientCall = call
    override val content: ByteReadChannel = content
    /**
     * Captured once at construction, unlike the getter-backed properties below.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext
    override val headers: Headers get() = origin.headers
    override val requestTime: GMTDate get() = origin.requestTime
    override val responseTime: GMTDate get() = origin.responseTime
    override val status: HttpStatusCode get() = origin.status
    override val version: HttpProtocolVersion get() = origin.version
}
