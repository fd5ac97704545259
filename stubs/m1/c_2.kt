// Stands in for the R8-obfuscated name of androidx.lifecycle.viewmodel.CreationExtras (m1.c_2).
package m1

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
