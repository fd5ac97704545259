/*
 * Runs one SettingsBlock.chipRow call as a Function2 of a Composer and a changed mask. Before the
 * call it wraps bodyContent and elevation into a composable row lambda and repacks the int in
 * colors into chipRow's mask layout. When the mask and composer allow skipping, nothing is built
 * and the group is skipped.
 */
package app.radio.ui;

import app.base.LambdaBase;
import app.errors.ErrorReporter;
import androidx.compose.foundation.ComposeContentLambda;
import androidx.compose.runtime.ComposableLambdaFactory;
import app.runtime.BoxLayoutDefaults;
import app.runtime.ComposeMarker;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.ui.timepicker.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipRowLambda extends LambdaBase implements Function2 {
    public final boolean flags;
    public final int enabled;
    public final Function2 content;
    public final ErrorReporter footer;
    public final Function2 id;
    public final Function2 type;
    public final int colors;
    public final int header;
    public final ErrorReporter bodyContent;
    public final SettingsState elevation;

    public ChipRowLambda(boolean flags, int enabled, Function2 content, ErrorReporter footer, Function2 id,
            Function2 type, int colors, int header, ErrorReporter bodyContent, SettingsState elevation) {
        super(2);
        this.flags = flags;
        this.enabled = enabled;
        this.content = content;
        this.footer = footer;
        this.id = id;
        this.type = type;
        this.colors = colors;
        this.header = header;
        this.bodyContent = bodyContent;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        // The body is skipped only when mask & 0xb equals 2 and the composer reports skipping. For
        // example, mask 6 gives 2 and may skip, while mask 7 gives 3 and always runs.
        if ((((Number) o1).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeMarker marker = BoxLayoutDefaults.marker;
            int changedMask;
            ComposableLambda row = ComposableLambdaFactory.create(composer, 533782017,
                    new ComposeContentLambda(bodyContent, elevation, changedMask = colors, 9));
            // Moves bit groups: colors bits 22-24 go to 1-3, bits 19-21 to 4-6 and bits 10-12 to
            // 19-21, while bits 7-9 and 16-18 stay in place. header bits 22-24 go to 10-12. 0x6000
            // is always set, so zero inputs give 0x6000.
            int combined = changedMask >> 21 & 0xe | 0x6000 | changedMask >> 15 & 0x70 | changedMask & 0x380
                    | header >> 12 & 0x1c00 | 0x70000 & changedMask | 0x380000 & changedMask << 9;
            Function2 function = content;
            ErrorReporter reporter = footer;
            SettingsBlock.chipRow(flags, enabled, function, reporter, row, id, type, composer, combined);
        }
        return Unit.INSTANCE;
    }
}
