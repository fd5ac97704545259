// Stands in for the R8-obfuscated name of androidx.compose.material.Typography (E.a4_2), with its
// styles under their obfuscated names as extensions (callers import E.*), in the declaration order
// h1 (a) to overline (m); R8 left both the fields and the getters, so each stands as a property and
// as a function.
@file:JvmName("a4_2Kt")

package E

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

typealias a4_2 = Typography

/** h1 */
val Typography.a: TextStyle get() = h1
fun Typography.a(): TextStyle = h1

/** h2 */
val Typography.b: TextStyle get() = h2
fun Typography.b(): TextStyle = h2

/** h3 */
val Typography.c: TextStyle get() = h3
fun Typography.c(): TextStyle = h3

/** h4 */
val Typography.d: TextStyle get() = h4
fun Typography.d(): TextStyle = h4

/** h5 */
val Typography.e: TextStyle get() = h5
fun Typography.e(): TextStyle = h5

/** h6 */
val Typography.f: TextStyle get() = h6
fun Typography.f(): TextStyle = h6

/** subtitle1 */
val Typography.g: TextStyle get() = subtitle1
fun Typography.g(): TextStyle = subtitle1

/** subtitle2 */
val Typography.h: TextStyle get() = subtitle2
fun Typography.h(): TextStyle = subtitle2

/** body1 */
val Typography.i: TextStyle get() = body1
fun Typography.i(): TextStyle = body1

/** body2 */
val Typography.j: TextStyle get() = body2
fun Typography.j(): TextStyle = body2

/** button */
val Typography.k: TextStyle get() = button
fun Typography.k(): TextStyle = button

/** caption */
val Typography.l: TextStyle get() = caption
fun Typography.l(): TextStyle = caption

/** overline */
val Typography.m: TextStyle get() = overline
fun Typography.m(): TextStyle = overline
