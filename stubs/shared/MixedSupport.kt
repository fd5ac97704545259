// Stands in for shared.MixedSupport, a class R8 merged from several libraries' statics: isHardware is
// coil's internal Bitmap.Config.isHardware (2.5), descriptorHash kotlinx.serialization's internal
// hashCodeImpl (1.7.3).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package shared

import android.graphics.Bitmap
import coil.util.isHardware
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.hashCodeImpl

object MixedSupport {
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean = config.isHardware

    @JvmStatic
    fun descriptorHash(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int =
        descriptor.hashCodeImpl(typeParameters)
}
