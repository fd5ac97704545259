// Stands in for Ktor's io.ktor.utils.io.core.Input (a response body being read) under an invented name.
package app.body

typealias BodyChannel = io.ktor.utils.io.core.Input
