// Stands in for androidx.lifecycle.V_2, an R8-merged class of lifecycle statics: e is
// SavedStateHandleSupport's internal savedStateHandlesVM (lifecycle-viewmodel-savedstate 2.8.7).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.lifecycle

object V_2 {
    @JvmStatic
    fun e(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM
}
