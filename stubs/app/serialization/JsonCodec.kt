// Stands in for kotlinx.serialization.json.Json under an invented name.
package app.serialization

typealias JsonCodec = kotlinx.serialization.json.Json
