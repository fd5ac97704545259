// Stands in for the R8-obfuscated holder of material's LocalTypography (E.b4_2). (Java: the local
// is internal to material for Kotlin callers.)
package E;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class b4_2 {
    private b4_2() {
    }

    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();
}
