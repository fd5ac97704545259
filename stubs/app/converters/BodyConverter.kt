// Stands in for Ktor's io.ktor.client.features.json.JsonSerializer (the JsonFeature's body
// converter) under an invented name whose members are named serialize/deserialize: write and read
// hand on to them.
package app.converters

import app.typeinfo.BodyType
import io.ktor.client.features.json.JsonSerializer
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.core.Input

interface BodyConverter : JsonSerializer {
    fun deserialize(type: BodyType, body: Input): Any

    fun serialize(data: Any, contentType: ContentType): OutgoingContent

    override fun write(data: Any, contentType: ContentType): OutgoingContent = serialize(data, contentType)

    override fun read(type: TypeInfo, body: Input): Any = deserialize(BodyType(type), body)
}
