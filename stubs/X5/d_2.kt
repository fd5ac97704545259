// Stands in for Ktor's io.ktor.client.request.HttpRequestBuilder under its obfuscated name (Ktor 1.6).
package X5

typealias d_2 = io.ktor.client.request.HttpRequestBuilder
