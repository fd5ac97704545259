/*
 * Runs one of three cleanup actions, picked by the kind given at construction, when invoked with a
 * Throwable cause. Kind 0 reads the value held in the EngineImpl target's resource and closes it
 * if it is Closeable. Kind 1 calls a() on the target. Any other kind cancels the target Job.
 * invoke only forwards its argument to handleCancellation and returns Unit, so the two methods
 * always do the same work.
 */
package app.engine;

import app.engine.impl.EngineImpl;

import N6.A_2;
import N6.T_2;

import kotlinx.coroutines.Job;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Completion handler that releases resources or cancels a job.
 */
public final class CloseOnCancel extends Lambda implements Function1 {
    // Fields
    public final int kind;
    public final Object target;

    /**
     * The caller must pass a target whose type matches the kind, because each branch casts it
     * without checking and a mismatch throws ClassCastException.
     */
    public CloseOnCancel(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    public final void handleCancellation(Throwable cause) {
        switch (this.kind) {
            case 0:
                // Close the resource if it is Closeable
                A_2 lifecycleState = (A_2) ((EngineImpl) this.target).resource.getValue();
                // Any Throwable from close is caught and dropped, so a failing close never escapes
                // to whoever invoked this handler.
                try {
                    Closeable resource = null;
                    if (lifecycleState instanceof Closeable) {
                        resource = (Closeable) lifecycleState;
                    }
                    if (resource != null) {
                        resource.close();
                        Unit unit = Unit.INSTANCE;
                    }
                } catch (Throwable ignored) {
                    // Ignore close failures
                    Unit unit = Unit.INSTANCE;
                }
                break;
                
            case 1:
                // Release the handle
                ((T_2) this.target).a();
                break;
                
            // A null cause leaves the Job untouched; otherwise the new CancellationException
            // carries only the cause's message, not the cause itself.
            default:
                // Cancel with cause message
                if (cause != null) {
                    ((Job) this.target).cancel(new CancellationException(cause.getMessage()));
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object cause) {
        switch (this.kind) {
            case 0:
                handleCancellation((Throwable) cause);
                return Unit.INSTANCE;
            case 1:
                handleCancellation((Throwable) cause);
                return Unit.INSTANCE;
            default:
                handleCancellation((Throwable) cause);
                return Unit.INSTANCE;
        }
    }
}
