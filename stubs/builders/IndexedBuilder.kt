// Stands in for builders.IndexedBuilder, a lambda class R8 merged from several libraries; kind 29 is
// kotlinx.serialization PolymorphicSerializer's descriptor builder (1.7.3, a private static there): the
// "type" and "value" elements and the serializer's annotations.
package builders

import hidden.hiddenCall
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

fun IndexedBuilder(kind: Int, target: Any): (ClassSerialDescriptorBuilder) -> Unit = { builder ->
    PolymorphicSerializer::class.java.hiddenCall(
        "descriptor_delegate\$lambda\$1\$lambda\$0", null,
        PolymorphicSerializer::class.java to target,
        ClassSerialDescriptorBuilder::class.java to builder,
    )
}
