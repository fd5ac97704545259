/*
 * Opens a dialog through DialogRenderer using the captured context and request code. onResult is
 * wrapped in a FunctionAdapter whose code depends on the kind, and invoke only delegates to
 * runAction.
 */
package app.playlist.compose;

import android.content.Context;

import app.animation.FunctionAdapter;
import app.ui.dialog.DialogRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Action that opens a dialog.
 */
public final class OpenActionRunner extends Lambda implements Function0 {
    // Fields
    public final int kind;
    public final Context context;
    public final int requestCode;
    public final Function1 onResult;

    /**
     * kind is the last constructor argument, though it is the first field.
     */
    public OpenActionRunner(Context context, int requestCode, Function1 onResult, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.requestCode = requestCode;
        this.onResult = onResult;
    }

    /**
     * Kind 0 wraps onResult with code 12, and any other kind uses 13. Context and request code are
     * the same on both paths.
     */
    public final void runAction() {
        switch (this.kind) {
            case 0:
                DialogRenderer.openDialog(this.context, this.requestCode,
                    new FunctionAdapter(12, this.onResult));
                break;
            default:
                DialogRenderer.openDialog(this.context, this.requestCode,
                    new FunctionAdapter(13, this.onResult));
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
}
