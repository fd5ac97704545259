package app.ui.dialog

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider

object DialogRenderer {

    /** The database that the media cache keeps its index in. */
    @JvmStatic
    fun openDatabase(context: Context): StandaloneDatabaseProvider = StandaloneDatabaseProvider(context)
}
