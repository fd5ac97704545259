// Stands in for Ktor's io.ktor.http.ContentType under an invented name.
package app.mediatype

typealias MediaType = io.ktor.http.ContentType
