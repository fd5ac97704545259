/*
 * Renders one of three composables from a stored string and int, chosen by variant: 0 calls
 * ConnectivityScreens.SectionTitle, 1 draws an image from the painter resource id held in index,
 * and any other value calls AboutScreenKt.AboutText. Only variant 1 reads the incoming changed
 * mask; the others send index with bit 0 set as their mask.
 */
package app.compose2;

import app.ui.common.ConnectivityScreens;
import app.ui.dialog2.AboutScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class TextLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int variant;
    public final int index;
    public final String text;

    /**
     * This two-argument form fixes variant to 1, so index must be a drawable resource id that
     * painterResource can load.
     */
    public TextLambda(int i, String str) {
        super(2);
        this.variant = 1;
        this.index = i;
        this.text = str;
    }

    /**
     * This three-argument form takes the variant last; any value other than 1 makes index a
     * changed mask rather than a resource id.
     */
    public TextLambda(String str, int i, int i2) {
        super(2);
        this.variant = i2;
        this.text = str;
        this.index = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        switch (this.variant) {
            case 0:
                render(composer, intValue);
                return Unit.INSTANCE;
            case 1:
                render(composer, intValue);
                return Unit.INSTANCE;
            default:
                render(composer, intValue);
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                ConnectivityScreens.SectionTitle(RecomposeScopeImplKt.updateChangedFlags(this.index | 1), composer, this.text);
                return;
            // Masking with 11 keeps bits 0, 1 and 3. With changed 2 and a skipping composer the
            // group is skipped, while changed 3 or 10 gives a result other than 2, so the image is
            // drawn.
            case 1:
                // Nothing changed and the composer may skip: jump over this group.
                if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    Object marker = Composer.Companion.getEmpty();
                    Painter painter = PainterResources_androidKt.painterResource(this.index, composer, 0);
                    Modifier modifier = androidx.compose.foundation.layout.d_2.k(Modifier.Companion, 24);
                    androidx.compose.foundation.a_2.c(painter, this.text, modifier, null, 0.0f, null, composer, 384, 120);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return;
            default:
                AboutScreenKt.AboutText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
        }
    }
}
