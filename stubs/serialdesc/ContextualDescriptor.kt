// Stands in for serialdesc.ContextualDescriptor, the decompiler's name for kotlinx.serialization's
// private ContextDescriptor (1.7.3): a descriptor with its class, as the internal withContext makes it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package serialdesc

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.withContext

fun ContextualDescriptor(original: SerialDescriptor, kClass: KClass<*>): SerialDescriptor = original.withContext(kClass)
