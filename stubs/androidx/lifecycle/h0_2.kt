// Stands in for androidx.lifecycle.h0_2, the obfuscated name of lifecycle's ViewModelStoreOwner as the
// merged SavedStateHandlesProvider lambda (lifecycle-viewmodel-savedstate 2.8.7) holds it.
package androidx.lifecycle

typealias h0_2 = ViewModelStoreOwner
