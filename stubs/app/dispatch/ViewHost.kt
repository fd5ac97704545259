// Stands in for ViewHost, the decompiler's name for Compose UI's internal AndroidViewHolder
// (androidx.compose.ui.viewinterop, ui 1.7.6; a ViewGroup), whose runUpdate lambda R8 merged into
// app.dispatch.SwitchFunction0 kind 0: its private hasUpdateBlock, update, the OnCommitAffectingUpdate
// callback and the owner's snapshot observer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.dispatch

import android.view.ViewGroup
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.viewinterop.AndroidViewHolder
import hidden.hiddenCall
import hidden.hiddenField
import hidden.hiddenStatic

typealias ViewHost = ViewGroup

val ViewHost.updateEnabled: Boolean
    get() = hiddenField(AndroidViewHolder::class.java, "hasUpdateBlock") as Boolean

val ViewHost.update: () -> Unit
    get() = (this as AndroidViewHolder).update

val ViewHost.commitCallback: (ViewHost) -> Unit
    get() = AndroidViewHolder::class.java.hiddenStatic("OnCommitAffectingUpdate") as (ViewHost) -> Unit

val ViewHost.readObserver: ReadObserver
    get() = ReadObserver(AndroidViewHolder::class.java.hiddenCall("getSnapshotObserver", this) as OwnerSnapshotObserver)

/** The owner's snapshot observer (internal in Compose UI). */
class ReadObserver(private val observer: Any) {
    fun observeReads(target: ViewHost, onChanged: (ViewHost) -> Unit, block: () -> Unit) {
        (observer as OwnerSnapshotObserver).observeReads(target as AndroidViewHolder, onChanged as (AndroidViewHolder) -> Unit, block)
    }
}
