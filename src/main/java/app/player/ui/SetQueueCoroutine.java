/*
 * Coroutine body that hands an Account to a SegmentScreenQueueViewModel and starts a queue load.
 * invokeSuspend finishes in one step: it rethrows a failed result, stores the account and then
 * calls loadQueue. invoke uses create to rebuild the coroutine for the caller's continuation and
 * runs it with Unit. QueueScreenContent passes one to Y_2.d together with the account.
 */
package app.player.ui;

import app.model.Account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import pl.mirilix.player.ui.SegmentScreenQueueViewModel;

public final class SetQueueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SegmentScreenQueueViewModel viewModel;
    public final Account item;

    public SetQueueCoroutine(SegmentScreenQueueViewModel viewModel, Account account, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.item = account;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SegmentScreenQueueViewModel segmentScreenQueueViewModel = this.viewModel;
        ((MutableState) segmentScreenQueueViewModel.getQueueLoadingState()).setValue(this.item);
        segmentScreenQueueViewModel.loadQueue();
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetQueueCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetQueueCoroutine(this.viewModel, this.item, continuation);
    }
}
