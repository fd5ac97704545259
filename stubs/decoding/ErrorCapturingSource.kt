// Stands in for decoding.ErrorCapturingSource, the decompiler's name for coil's private
// BitmapFactoryDecoder.ExceptionCatchingSource (2.5): reads go through the library's own instance, which
// records the exception a read throws; exception hands on to it.
package decoding

import hidden.hiddenCall
import hidden.hiddenNew
import okio.ForwardingSource
import okio.Source

private val CATCHING: Class<*> = Class.forName("coil.decode.BitmapFactoryDecoder\$ExceptionCatchingSource")

class ErrorCapturingSource(source: Source) : ForwardingSource(CATCHING.hiddenNew(Source::class.java to source) as Source) {
    val exception: Exception?
        get() = CATCHING.hiddenCall("getException", delegate) as Exception?
}
