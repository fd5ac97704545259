/*
 * Plays two roles that the constructor chooses between. As a coroutine, invoke(scope,
 * continuation) builds a fresh instance through create and runs invokeSuspend on it. invokeSuspend
 * starts launchRequest and returns without waiting for it. As a plain action, invoke() uses kind
 * to decide between a refresh and the callback. Both request callbacks end in finished(), so
 * onRefreshFinished runs whether the load succeeds or fails.
 */
package app.messages;

import android.content.SharedPreferences;
import app.model.Message;
import app.viewmodel.ComposeFunctions;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import pl.mirilix.messages.MessagesViewModel;

/**
 * The messages screen's actions on its view model. Built with a continuation it is the inbox load:
 * the repository's messageList() goes into the view model's state; once loaded, the newest message's
 * createdAt is stored as read (account_messages_createdAt when logged in, else
 * public_messages_createdAt, which the unread badge compares with), and onRefreshFinished runs.
 * Kind 0 refreshes the list, kind 1 runs onRefreshFinished.
 */
public final class MessagesRefresh extends SuspendLambda implements Function2<Object, Object, Object>, Function0<Object> {
    /**
     * Every path reads the same view model for its settings, repository, state and
     * onRefreshFinished.
     */
    public final MessagesViewModel viewModel;
    /**
     * Set to -1 for the coroutine instance; under invoke(), 0 refreshes and every other value,
     * including -1, only runs finished().
     */
    public final int kind;

    /**
     * create uses this constructor; load is not stored, and kind becomes -1.
     */
    public MessagesRefresh(final MessagesViewModel viewModel, final boolean load, final Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.viewModel = viewModel;
        this.kind = -1;
    }

    /**
     * Takes no continuation; this instance is used through invoke().
     */
    public MessagesRefresh(final MessagesViewModel viewModel, final int kind) {
        super(2, null);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            viewModel.refreshMessages();
        } else {
            finished();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a new instance through create and runs its body there, so the action instance's
     * fields are not touched.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MessagesRefresh) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the view model carries over.
        return (Continuation) new MessagesRefresh(this.viewModel, true, continuation);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(param);
        final MessagesViewModel model = this.viewModel;
        // Read before the request, so markRead picks its key from the login state at launch even
        // if that changes during the load.
        final boolean loggedIn = model.getSettingsManager().isLoggedIn();
        // This call does not suspend; invokeSuspend returns once launchRequest returns and leaves
        // onRefreshFinished to the two callbacks.
        ComposeFunctions.launchRequest(
                model,
                model.getRepository().messageList(),
                model.getState(),
                error -> {
                    // On error nothing is marked read, but the refresh still ends.
                    finished();
                    return Unit.INSTANCE;
                },
                (Map<String, List<Message>> response) -> {
                    // Marking comes first, so the stored value is already up to date when
                    // onRefreshFinished runs.
                    markRead(response, loggedIn);
                    finished();
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }

    private void markRead(final Map<String, List<Message>> response, final boolean loggedIn) {
        // Only the "data" entry is read; a missing entry leaves newest at 0.
        final List<Message> messages = response.get("data");
        long newest = 0L;
        if (messages != null) {
            for (Message message : messages) {
                // Entries with a null createdAt are skipped; for createdAt values 100, null and
                // 250, newest ends at 250.
                if (message.getCreatedAt() != null && message.getCreatedAt() > newest) {
                    newest = message.getCreatedAt();
                }
            }
        }
        final SharedPreferences preferences = viewModel.getSettingsManager().getPreferences();
        final String key = loggedIn ? "account_messages_createdAt" : "public_messages_createdAt";
        // The stored value only moves forward: with 300 stored and newest at 250, nothing is
        // written. An empty or missing list gives 0, which never passes the default of 0.
        if (newest > preferences.getLong(key, 0L)) {
            // apply() commits the change asynchronously.
            preferences.edit().putLong(key, newest).apply();
        }
    }

    private void finished() {
        // A null callback is skipped.
        final Function0<Unit> onRefreshFinished = viewModel.getOnRefreshFinished();
        if (onRefreshFinished != null) {
            onRefreshFinished.invoke();
        }
    }
}
