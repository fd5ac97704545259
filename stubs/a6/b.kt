// Stands in for Ktor's URLBuilder members under their obfuscated names: `b` the host, `b(path)` the
// path (io.ktor.http.path).
package a6

import io.ktor.http.URLBuilder

var URLBuilder.b: String
    get() = host
    set(value) {
        host = value
    }

fun URLBuilder.b(path: String) {
    encodedPath = "/" + path.trimStart('/')
}
