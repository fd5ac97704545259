// Stands in for FileDataStore, the decompiler's name for DataStore's internal SingleProcessDataStore
// (androidx.datastore:datastore-core 1.0.0), whose file lambda R8 merged into app.dispatch.SwitchFunction0
// kind 2: its private produceFile, and (FileDataStores) its companion's active files and their lock.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.dispatch

import androidx.datastore.core.DataStore
import androidx.datastore.core.SingleProcessDataStore
import hidden.hiddenField
import java.io.File

typealias FileDataStore = DataStore<*>

val FileDataStore.produceFile: () -> File
    get() = hiddenField(SingleProcessDataStore::class.java, "produceFile") as () -> File

object FileDataStores {
    val activeFiles: MutableSet<String> get() = SingleProcessDataStore.activeFiles
    val activeFilesLock: Any get() = SingleProcessDataStore.activeFilesLock
}
