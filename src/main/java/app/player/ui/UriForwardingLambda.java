/*
 * One-argument callback that passes the captured Uri to a Function1 and ignores its own argument.
 * invoke casts its argument to ErrorResponseBody and calls forwardUri. Variants 0 to 8 and any
 * other value all take the same action, so the variant picks a branch but does not change the
 * result. The same Uri instance is forwarded on every call.
 */
package app.player.ui;

import android.net.Uri;

import app.model.ErrorResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UriForwardingLambda extends Lambda implements Function1 {

    public final int variant;

    public final Function1 $event;

    public final Uri $uri;

    public UriForwardingLambda(Function1 function1, Uri uri, int i) {
        super(1);
        this.variant = i;
        this.$event = function1;
        this.$uri = uri;
    }

    /**
     * body is never read. The $event callback always receives $uri, which is null if a null Uri
     * was captured.
     */
    public final void forwardUri(ErrorResponseBody body) {
        switch (this.variant) {
            case 0:
                this.$event.invoke(this.$uri);
                break;
            case 1:
                this.$event.invoke(this.$uri);
                break;
            case 2:
                this.$event.invoke(this.$uri);
                break;
            case 3:
                this.$event.invoke(this.$uri);
                break;
            case 4:
                this.$event.invoke(this.$uri);
                break;
            case 5:
                this.$event.invoke(this.$uri);
                break;
            case 6:
                this.$event.invoke(this.$uri);
                break;
            case 7:
                this.$event.invoke(this.$uri);
                break;
            case 8:
                this.$event.invoke(this.$uri);
                break;
            default:
                this.$event.invoke(this.$uri);
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                forwardUri((ErrorResponseBody) obj);
                return Unit.INSTANCE;
            case 1:
                forwardUri((ErrorResponseBody) obj);
                return Unit.INSTANCE;
            case 2:
                forwardUri((ErrorResponseBody) obj);
                return Unit.INSTANCE;
            case 3:
                forwardUri((ErrorResponseBody) obj);
                return Unit.INSTANCE;
            case 4:
                forwardUri((ErrorResponseBody) obj);
                return Unit.INSTANCE;
            case 5:
                forwardUri((ErrorResponseBody) obj);
                return Unit.INSTANCE;
            case 6:
                forwardUri((ErrorResponseBody) obj);
                return Unit.INSTANCE;
            case 7:
                forwardUri((ErrorResponseBody) obj);
                return Unit.INSTANCE;
            case 8:
                forwardUri((ErrorResponseBody) obj);
                return Unit.INSTANCE;
            default:
                forwardUri((ErrorResponseBody) obj);
                return Unit.INSTANCE;
        }
    }
}
