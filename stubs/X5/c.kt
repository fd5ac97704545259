// Stands in for Ktor's HttpRequestBuilder members under their obfuscated names: `c` headers, `d`
// body, and HeadersBuilder's `a` append.
package X5

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder

val HttpRequestBuilder.c: HeadersBuilder
    get() = headers

var HttpRequestBuilder.d: Any
    get() = body
    set(value) {
        body = value
    }

fun HeadersBuilder.a(name: String, value: String) = append(name, value)
