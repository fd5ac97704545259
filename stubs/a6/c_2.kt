// Stands in for Ktor's io.ktor.http.ContentType.Application under its obfuscated name: `a` is Json.
package a6

object c_2 {
    @JvmField
    val a: io.ktor.http.ContentType = io.ktor.http.ContentType.Application.Json
}
