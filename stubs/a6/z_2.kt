// Stands in for Ktor's io.ktor.http.URLBuilder under its obfuscated name (Ktor client 1.6).
package a6

typealias z_2 = io.ktor.http.URLBuilder
