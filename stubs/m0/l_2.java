// Stands in for the R8-obfuscated name of androidx.compose.ui.node.ComposeUiNode.Companion (m0.l_2):
// the node constructor and the setters the decompiled layouts pass to Updater.set. The fields and
// the methods are two spellings R8 left in different classes. (Java: ComposeUiNode is
// @PublishedApi internal for Kotlin callers.)
package m0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class l_2 {
    private l_2() {
    }

    /** Constructor */
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    /** SetMeasurePolicy */
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** SetResolvedCompositionLocals */
    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** SetCompositeKeyHash */
    public static final Function2 i = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static Function0 a() {
        return b;
    }

    public static Function2 c() {
        return f;
    }

    public static Function2 d() {
        return e;
    }

    public static Function2 b() {
        return i;
    }
}
