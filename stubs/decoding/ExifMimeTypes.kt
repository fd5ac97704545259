// Stands in for decoding.ExifMimeTypes: supported is coil's private RESPECT_PERFORMANCE_MIME_TYPES
// (ExifUtils.kt, 2.5), the mime types whose EXIF data ExifOrientationPolicy.RESPECT_PERFORMANCE reads.
@file:Suppress("UNCHECKED_CAST")
package decoding

import hidden.hiddenStatic

object ExifMimeTypes {
    @JvmStatic
    val supported: Set<String>
        get() = Class.forName("coil.decode.ExifUtilsKt").hiddenStatic("RESPECT_PERFORMANCE_MIME_TYPES") as Set<String>
}
