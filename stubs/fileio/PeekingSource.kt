// Stands in for fileio.PeekingSource, the decompiler's name for okio's internal PeekSource (3.6), the
// source behind BufferedSource.peek().
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package fileio

import okio.BufferedSource
import okio.Source

fun PeekingSource(upstream: BufferedSource): Source = okio.PeekSource(upstream)
