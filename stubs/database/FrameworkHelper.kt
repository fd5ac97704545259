// Stands in for database.FrameworkHelper, the decompiler's name for sqlite-framework's internal
// FrameworkSQLiteOpenHelper (2.3.0), a SupportSQLiteOpenHelper whose delegate lambda R8 merged into
// app.dispatch.SwitchFunction0 kind 6: its private context, name, callback and flags.
package database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import hidden.hiddenField

typealias FrameworkHelper = SupportSQLiteOpenHelper

private val HELPER: Class<*> = Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper")

val FrameworkHelper.context: Context get() = hiddenField(HELPER, "context") as Context
val FrameworkHelper.name: String? get() = hiddenField(HELPER, "name") as String?
val FrameworkHelper.callback: SupportSQLiteOpenHelper.Callback get() = hiddenField(HELPER, "callback") as SupportSQLiteOpenHelper.Callback
val FrameworkHelper.useNoBackupDirectory: Boolean get() = hiddenField(HELPER, "useNoBackupDirectory") as Boolean
val FrameworkHelper.allowDataLossOnRecovery: Boolean get() = hiddenField(HELPER, "allowDataLossOnRecovery") as Boolean
val FrameworkHelper.writeAheadLoggingEnabled: Boolean get() = hiddenField(HELPER, "writeAheadLoggingEnabled") as Boolean
