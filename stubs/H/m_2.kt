// Stands in for the R8-obfuscated name of androidx.compose.runtime.Composer (H.m_2): a typealias
// of the real interface. Its members are the extensions in B_2.kt.
package H

typealias m_2 = androidx.compose.runtime.Composer
