/*
 * Acts as a Function2 of a Composer and a mask. It builds uniform column spacing from the float
 * footer and passes that spacing, the composer and part of defaultFlags to bodyContent. When the
 * mask and composer allow skipping, bodyContent is not called.
 */
package app.radio.ui;

import app.base.LambdaBase;
import app.errors.ErrorReporter;
import app.layout.Spacings;
import app.runtime.BoxLayoutDefaults;
import app.runtime.ComposeMarker;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.layout.ColumnSpacing;

public final class PaddedLambda extends LambdaBase implements Function2 {
    public final ErrorReporter bodyContent;
    public final float footer;
    public final int defaultFlags;

    public PaddedLambda(ErrorReporter bodyContent, float footer, int defaultFlags) {
        super(2);
        this.bodyContent = bodyContent;
        this.footer = footer;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        if ((((Number) o1).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeMarker marker = BoxLayoutDefaults.marker;
            // The spacing is rebuilt on every call that is not skipped.
            ColumnSpacing spacing = Spacings.uniform(footer);
            // Only bits 4-6 pass through: defaultFlags 0x7F becomes 0x70, and 0x0F becomes 0.
            Integer changedMask = defaultFlags & 0x70;
            bodyContent.invoke(spacing, composer, changedMask);
        }
        return Unit.INSTANCE;
    }
}
