/*
 * Runs one of two actions on the object held by a shared ObjectRef: variant 0 negates a Boolean
 * MutableState, and any other variant asks a WebView to go back.
 */
package app.compose2;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOrBackAction extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    public final int variant;
    /**
     * Read on each run rather than at construction, so code sharing this ObjectRef can set or
     * replace element afterwards; variant 0 needs a Boolean MutableState there, and other variants
     * need a WebView or null.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef state;

    public ToggleOrBackAction(int i, kotlin.jvm.internal.Ref.ObjectRef ref) {
        super(0);
        this.variant = i;
        this.state = ref;
    }

    // Variant 0 flips a boolean state; any other variant navigates the web view back.
    public final void run() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = (MutableState) this.state.element;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            default:
                WebView webView = (WebView) this.state.element;
                // A null element, for example before any WebView is assigned, makes the action do
                // nothing.
                if (webView != null) {
                    webView.goBack();
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                run();
                return Unit.INSTANCE;
            default:
                run();
                return Unit.INSTANCE;
        }
    }
}
