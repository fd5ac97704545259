/*
 * Continuation state that, on resume, saves the result, sets the top bit of label and re-enters
 * X_2.w with two nulls and itself.
 */
package app.playback3;

import E6.D_2;

import h0.y_2;

import o3.X_2;

import u6.Continuation;

import w6.ContinuationImpl;

public final class InvokeSuspendContinuation extends ContinuationImpl {
    public D_2 source;
    public y_2 item;
    public int label;
    public Object result;

    public InvokeSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return X_2.w(null, null, this);
    }
}
