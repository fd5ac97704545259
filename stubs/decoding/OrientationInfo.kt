// Stands in for decoding.OrientationInfo, the decompiler's name for coil's internal ExifData (2.5): the
// rotation and mirroring read from a picture's EXIF data; NONE is neither.
package decoding

class OrientationInfo(val rotationDegrees: Int, val flipped: Boolean) {
    companion object {
        @JvmField
        val NONE = OrientationInfo(0, false)
    }
}
