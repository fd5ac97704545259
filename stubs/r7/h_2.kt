// Stands in for the R8-obfuscated name of okio.BufferedSource (r7.h_2, also r7.y_2), whose members
// the decompiled code calls under r7.y_2's extension names (D readIntLe).
package r7

import okio.BufferedSource

typealias h_2 = BufferedSource
