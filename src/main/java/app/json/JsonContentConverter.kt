/*
 * Converts HTTP bodies to and from objects using kotlinx.serialization Json, with a codec built
 * from JSON_DEFAULT as the default. deserialize reads the whole body as text, picks a serializer
 * and decodes the text. serialize resolves a serializer from the runtime value and wraps the
 * encoded string in TextContent with the caller's content type.
 */
package app.json

import io.ktor.utils.io.core.Input
import app.converters.BodyConverter
import app.json.JsonConfigurer.Companion.JSON_COMPACT
import app.json.JsonConfigurer.Companion.JSON_DEFAULT
import app.lookup.SerializerLookup
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.ContentType
import app.resolve.SerializerResolver
import app.serialerrors.SerializerErrors
import kotlinx.serialization.json.Json
import kotlinx.serialization.KSerializer
import app.serialmodules.ContextualLookup
import app.serialmodules.EmptyModules
import app.shared.SharedFunctions
import app.typeinfo.BodyType

class JsonContentConverter(
    val json: Json = DEFAULT_JSON,
) : BodyConverter {

    /**
     * A serializer is chosen in this order: one looked up from the Kotlin type when that type is
     * known, then the module's contextual serializer, then one found for the classifier class. If
     * none of these exists, SerializerErrors.notRegistered is reached.
     */
    override fun deserialize(type: BodyType, body: Input): Any {
        val text = SharedFunctions.readText(3, body, null)
        val codec = json
        val contextual = ContextualLookup.contextualFor(codec.serializersModule, type.classifier())
        val kotlinType = type.kotlinType()
        var serializer: KSerializer<Any?>? =
            if (kotlinType == null) null else SerializerLookup.serializerFor(codec.serializersModule, kotlinType)
        if (serializer == null) {
            val classifier = type.classifier()
            @Suppress("UNCHECKED_CAST")
            serializer = contextual as KSerializer<Any?>? ?: SerializerLookup.serializerForClass(classifier)
                ?: SerializerErrors.notRegistered(classifier)
        }
        return codec.decodeFromString(serializer, text)!!
    }

    /**
     * The serializer comes from the value's runtime class and the codec's module, not from a
     * declared type.
     */
    override fun serialize(data: Any, contentType: ContentType): OutgoingContent {
        val codec = json
        val content = codec.encodeToString(SerializerResolver.forValue(data, codec.serializersModule), data)
        return TextContent(content, contentType)
    }

    companion object {
        /**
         * This is the shared codec used whenever the constructor is called without a Json.
         */
        @JvmField val DEFAULT_JSON: Json

        /**
         * The companion is initialized before any instance uses the default argument, so
         * DEFAULT_JSON is already set when a converter is constructed without a Json.
         */
        init {
            SharedFunctions.buildJson(JSON_COMPACT)
            DEFAULT_JSON = SharedFunctions.buildJson(JSON_DEFAULT)
        }
    }
}
