@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stands in for the R8-obfuscated holder of kotlinx.serialization.json's JsonNamesMap functions (d7.o_2):
// `d` namingStrategy(descriptor, json), `a` putOrThrow (a second property under the same JSON name is
// refused).
package d7

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.namingStrategy

object o_2 {
    @JvmStatic
    fun d(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? = descriptor.namingStrategy(json)

    @JvmStatic
    fun a(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        if (name in map) {
            throw JsonDecodingException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names for property " +
                    "${descriptor.getElementName(map.getValue(name))} in $descriptor"
            )
        }
        map[name] = index
    }
}
