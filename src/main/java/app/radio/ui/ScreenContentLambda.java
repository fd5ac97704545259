/*
 * Lays out a scaffold screen through ScaffoldHost.layout, acting as a Function2 of a Composer and
 * a changed mask. Each run that is not skipped wraps the sheet settings into one composable lambda
 * and elevation into another. It also remembers a state provider tied to scaffoldState and repacks
 * the endTime, colors and spacing ints into layout's mask. These are passed to layout together
 * with the stored content functions and scaffoldState's sheetState. All inputs are final fields
 * fixed at construction.
 */
package app.radio.ui;

import app.base.LambdaBase;
import app.core.ColorScheme;
import app.errors.ErrorReporter;
import androidx.compose.foundation.ComposeContentLambda;
import androidx.compose.runtime.ComposableLambdaFactory;
import app.runtime.BoxLayoutDefaults;
import app.runtime.ComposeMarker;
import app.runtime.ComposeStatics;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.ui.timepicker.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda extends LambdaBase implements Function2 {
    public final ScaffoldState scaffoldState;
    public final Function2 bodyContent;
    public final ErrorReporter style;
    public final Function2 enabled;
    public final float header;
    public final int type;
    public final int endTime;
    public final int colors;
    public final int spacing;
    public final boolean scheme;
    public final float padding;
    public final ColorScheme tokens;
    public final float size;
    public final long state;
    public final long flags;
    public final ErrorReporter footer;
    public final ErrorReporter elevation;

    public ScreenContentLambda(ScaffoldState scaffoldState, Function2 bodyContent, ErrorReporter style, Function2 enabled,
            float header, int type, int endTime, int colors, int spacing, boolean scheme, float padding,
            ColorScheme tokens, float size, long state, long flags, ErrorReporter footer, ErrorReporter elevation) {
        super(2);
        this.scaffoldState = scaffoldState;
        this.bodyContent = bodyContent;
        this.style = style;
        this.enabled = enabled;
        this.header = header;
        this.type = type;
        this.endTime = endTime;
        this.colors = colors;
        this.spacing = spacing;
        this.scheme = scheme;
        this.padding = padding;
        this.tokens = tokens;
        this.size = size;
        this.state = state;
        this.flags = flags;
        this.footer = footer;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        // The body is skipped only when mask & 0xb is 2 and the composer is skipping. For example,
        // mask 6 may skip, while mask 1 cannot.
        if ((((Number) o1).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeMarker marker = BoxLayoutDefaults.marker;
            ScaffoldState currentState = scaffoldState;
            SheetState sheetState = currentState.sheetState;
            int endMask = endTime;
            int spacingMask = spacing;
            boolean schemeFlag = scheme;
            float headerSize = header;
            float paddingSize = padding;
            ColorScheme colorScheme = tokens;
            float sizeValue = size;
            long stateValue = state;
            long flagsValue = flags;
            ErrorReporter footerContent = footer;
            // The sheet lambda captures the scaffold state, sizes, colour scheme, longs and masks
            // read just above, so it sees the values fixed at construction.
            ComposableLambda sheetContent = ComposableLambdaFactory.create(composer, -1378534681,
                    new SheetContentLambda(schemeFlag, currentState, headerSize, paddingSize, colorScheme, sizeValue,
                            stateValue, flagsValue, footerContent, endMask, spacingMask));
            ErrorReporter elevationContent = elevation;
            int changedMask = endTime;
            ComposableLambda overlayContent = ComposableLambdaFactory.create(composer, -486138068,
                    new ComposeContentLambda(elevationContent, currentState, changedMask, 7));
            ComposerImpl groupComposer = (ComposerImpl) composer;
            groupComposer.startReplaceableGroup(1157296644);
            // A new ScaffoldStateLambda is created only when the composer reports that
            // scaffoldState changed or no value is stored yet (ComposeStatics.EMPTY). Otherwise
            // the stored instance is reused, so layout receives the same Function0 across
            // recompositions.
            boolean changed = groupComposer.changed(currentState);
            Object remembered = groupComposer.rememberedValue();
            if (changed || remembered == ComposeStatics.EMPTY) {
                remembered = new ScaffoldStateLambda(currentState, 0);
                groupComposer.updateRememberedValue(remembered);
            }
            // Closes the group opened above; the start and end calls must stay paired around the
            // remember step.
            groupComposer.end(false);
            Function0 stateProvider = (Function0) remembered;
            // Repacks bits: endTime bits 10-12 go to 1-3 and bits 16-18 to 10-12, with bits 19-21
            // kept in place. colors bits 7-9 go to 4-6, and spacing bits 7-9 go to 16-18. 0x6180
            // is always set, so all-zero inputs give 0x6180.
            int combined = changedMask >> 9 & 0xe | 0x6180 | colors >> 3 & 0x70 | changedMask >> 6 & 0x1c00
                    | spacing << 9 & 0x70000 | 0x380000 & changedMask;
            ErrorReporter styleContent = style;
            Function2 enabledContent = enabled;
            ScaffoldHost.layout(bodyContent, styleContent, sheetContent, enabledContent, overlayContent, header, type,
                    stateProvider, sheetState, composer, combined);
        }
        return Unit.INSTANCE;
    }
}
