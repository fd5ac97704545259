// Stands in for the R8-obfuscated holder of androidx.compose.ui.text.font.FontWeight's companion
// (app.typeface.D_2): the weights the decompiled code reads, I Normal, J Medium, K Bold (in the
// companion's order), and G, read before them, W600.
package app.typeface

import androidx.compose.ui.text.font.FontWeight

object D_2 {
    @JvmField val G: FontWeight = FontWeight.W600
    @JvmField val I: FontWeight = FontWeight.Normal
    @JvmField val J: FontWeight = FontWeight.Medium
    @JvmField val K: FontWeight = FontWeight.Bold
}
