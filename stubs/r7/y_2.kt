// Stands in for the R8-obfuscated name of okio.BufferedSource (r7.y_2) with the members the zip
// reading calls: m skip, b readShortLe, D readIntLe.
package r7

import okio.BufferedSource

typealias y_2 = BufferedSource

fun BufferedSource.m(byteCount: Long) = skip(byteCount)
fun BufferedSource.b(): Short = readShortLe()
fun BufferedSource.D(): Int = readIntLe()
