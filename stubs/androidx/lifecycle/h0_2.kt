// Stands in for the R8-obfuscated name of androidx.lifecycle.ViewModelStoreOwner (h0_2).
package androidx.lifecycle

typealias h0_2 = ViewModelStoreOwner
