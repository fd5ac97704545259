// Stands in for ui.layout.ColumnScopeInstance, a readable name of foundation-layout's
// ColumnScopeInstance (u.x_2): INSTANCE is the scope instance.
package ui.layout

object ColumnScopeInstance {
    @JvmField
    val INSTANCE: androidx.compose.foundation.layout.ColumnScope = u.x_2.a
}
