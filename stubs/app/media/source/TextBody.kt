// Stands in for Ktor's io.ktor.http.content.TextContent under an invented name.
package app.media.source

typealias TextBody = io.ktor.http.content.TextContent
