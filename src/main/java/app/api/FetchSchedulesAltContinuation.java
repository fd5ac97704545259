/*
 * Resumable frame for RadioApi.fetchSchedulesAlt: invokeSuspend keeps the incoming value in
 * result, sets the top bit of state with its lower bits intact, and re-enters fetchSchedulesAlt
 * with a null argument and this frame.
 */
package app.api;

import coroutines.Continuation;
import suspension.ContinuationImpl;
import sync.SyncFrame;

public final class FetchSchedulesAltContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public SyncFrame frame;
    public final RadioApi service;

    public FetchSchedulesAltContinuation(RadioApi radioApi, Continuation continuation) {
        super(continuation);
        this.service = radioApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the frame as resumed
        this.state |= 0x80000000;
        return this.service.fetchSchedulesAlt(null, this);
    }
}
