// Stands in for kotlinx.serialization.json.JsonBuilder under an invented name.
package app.serialization

typealias JsonOptions = kotlinx.serialization.json.JsonBuilder
