// Stands in for database.DbOpenHelper, the decompiler's name for sqlite-framework's private
// FrameworkSQLiteOpenHelper.OpenHelper (2.3.0), the framework SQLiteOpenHelper it opens through.
package database

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import hidden.hiddenNew

/**
 * Unlike a direct call to the library's constructor, an exception it throws arrives wrapped in
 * InvocationTargetException.
 */
fun DbOpenHelper(context: Context, name: String?, dbRef: Any, callback: SupportSQLiteOpenHelper.Callback, allowDataLossOnRecovery: Boolean): SQLiteOpenHelper =
    Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper\$OpenHelper").hiddenNew(
        Context::class.java to context,
        String::class.java to name,
        Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper\$DBRefHolder") to dbRef,
        SupportSQLiteOpenHelper.Callback::class.java to callback,
        Boolean::class.javaPrimitiveType!! to allowDataLossOnRecovery,
    ) as SQLiteOpenHelper
