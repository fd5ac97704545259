// Stands in for the R8-obfuscated name of androidx.compose.foundation.lazy.LazyItemScope
// (androidx.compose.foundation.lazy.a_2).
package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
