// Stands in for exif.ExifReader, the decompiler's name for androidx ExifInterface (1.3.6) as coil's
// merged decoder reads it: getAttribute is its private getExifAttribute (the raw attribute), byteOrder
// its private mExifByteOrder, and an attribute's intValue its private ExifAttribute.getIntValue.
package exif

import androidx.exifinterface.media.ExifInterface
import hidden.hiddenCall
import hidden.hiddenField
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.nio.ByteOrder

class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    val byteOrder: ByteOrder
        get() = exif.hiddenField(ExifInterface::class.java, "mExifByteOrder") as ByteOrder

    fun getAttribute(tag: String): Attribute? =
        ExifInterface::class.java.hiddenCall("getExifAttribute", exif, String::class.java to tag)?.let { Attribute(it) }

    /** One raw EXIF attribute. */
    class Attribute(private val attribute: Any) {
        /** Throws NumberFormatException where the value is no number, as the library's does. */
        fun intValue(byteOrder: ByteOrder): Int = try {
            attribute.javaClass.hiddenCall("getIntValue", attribute, ByteOrder::class.java to byteOrder) as Int
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
