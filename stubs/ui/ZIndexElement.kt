// Stands in for compose-ui's ZIndexElement(zIndex), a class internal to the library that the
// decompiled layouts construct: the same element, made by Modifier.zIndex (R8 dropped the constant
// argument; 1f draws the element above its unindexed siblings).
package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

fun ZIndexElement(zIndex: Float = 1f): Modifier = Modifier.zIndex(zIndex)
