// Stands in for the R8-obfuscated class u.v_2 (foundation-layout ColumnKt): `a` is
// columnMeasurePolicy with the Arrangement.Top that R8 folded away and the given horizontal alignment.
package u;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class v_2 {
    private v_2() {
    }

    public static MeasurePolicy a(Alignment.Horizontal horizontalAlignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 0);
    }
}
