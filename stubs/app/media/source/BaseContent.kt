// Stands in for Ktor's io.ktor.http.content.OutgoingContent under an invented name.
package app.media.source

typealias BaseContent = io.ktor.http.content.OutgoingContent
