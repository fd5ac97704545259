// Stands in for the R8-obfuscated name of androidx.lifecycle.ViewModel (b0_2).
package androidx.lifecycle

typealias b0_2 = ViewModel
