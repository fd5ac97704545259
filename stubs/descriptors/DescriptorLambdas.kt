// Stands in for descriptors.DescriptorLambdas, a class R8 merged from kotlinx.serialization's lambda
// singletons: NO_OP is buildSerialDescriptor's default builder, {} (1.7.3).
package descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

object DescriptorLambdas {
    @JvmField
    val NO_OP: (ClassSerialDescriptorBuilder) -> Unit = {}
}
