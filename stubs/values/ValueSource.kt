// Stands in for values.ValueSource, the decompiler's name for Room's SharedSQLiteStatement (2.5.0), whose
// stmt lambda R8 merged into app.dispatch.SwitchFunction0 kind 5: produce is its private
// createNewStatement.
package values

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import hidden.hiddenCall

typealias ValueSource = SharedSQLiteStatement

fun ValueSource.produce(): SupportSQLiteStatement =
    SharedSQLiteStatement::class.java.hiddenCall("createNewStatement", this) as SupportSQLiteStatement
