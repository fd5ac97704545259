// Stands in for callbacks.IndexedCallback, a class R8 merged from several libraries; kind 15 is
// sqlite-framework's private FrameworkSQLiteOpenHelper.DBRefHolder (2.3.0) holding the given database.
package callbacks

import hidden.hiddenNew

fun IndexedCallback(kind: Int, database: Any?): Any =
    Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper\$DBRefHolder")
        .hiddenNew(Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteDatabase") to database)
