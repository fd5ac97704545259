// Stands in for kotlinx.serialization.KSerializer (of any value) under an invented name.
package app.serializers

typealias ValueSerializer = kotlinx.serialization.KSerializer<Any?>
