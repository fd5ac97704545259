// Stands in for serialdesc.PolyKind, the decompiler's name for kotlinx.serialization's PolymorphicKind
// (1.7.3): open is PolymorphicKind.OPEN.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package serialdesc

import kotlinx.serialization.descriptors.PolymorphicKind

object PolyKind {
    @JvmStatic
    val open: PolymorphicKind get() = PolymorphicKind.OPEN
}
