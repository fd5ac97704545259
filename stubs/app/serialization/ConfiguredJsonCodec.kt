// Stands in for kotlinx.serialization.json.Json (a configured instance) under an invented name.
package app.serialization

typealias ConfiguredJsonCodec = kotlinx.serialization.json.Json
