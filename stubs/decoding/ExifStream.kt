// Stands in for decoding.ExifStream, the decompiler's name for coil's internal ExifInterfaceInputStream
// (2.5), which keeps ExifInterface from reading past the stream's available bytes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package decoding

import java.io.InputStream

fun ExifStream(delegate: InputStream): InputStream = coil.decode.ExifInterfaceInputStream(delegate)
