/*
 * Hands the given text to onResult as the body of a coroutine, either at once or after a request
 * made through the view model. invoke builds a fresh copy bound to the given continuation through
 * e, then runs that copy's body h with Unit. h reads the login state from the settings store to
 * choose the path. Every copy carries the same view model, callback and text.
 */
package app.connectivity;

import kotlinx.coroutines.CoroutineScope;

import app.account.UrlRedirectLambda;

import app.settings.SettingsStore;

import app.sync.ContentRepository;

import app.viewmodel.ComposeFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pl.mirilix.player.viewmodels.MainViewModel;

import q6.o_2;

import kotlin.coroutines.Continuation;

import w6.i_2;

public final class ConnectivityCheckCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final String text;
    public final Function1 onResult;
    public final MainViewModel viewModel;


    public ConnectivityCheckCoroutine(MainViewModel viewModel, Function1 onResult, String text, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onResult = onResult;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConnectivityCheckCoroutine) e((CoroutineScope) obj, (Continuation) continuation)).h(Unit.INSTANCE);
    }

    @Override
    public final Continuation e(Object obj, Continuation continuation) {
        return new ConnectivityCheckCoroutine(viewModel, onResult, text, continuation);
    }

    @Override
    public final Object h(Object obj) {
        o_2.b(obj);
        // When the user is logged in, the result arrives later through one of the request
        // callbacks; otherwise onResult gets the text at once, before this returns.
        if (((SettingsStore) viewModel.getSettingsManager()).isLoggedIn()) {
            // The request uses the repository's nonce and two UrlRedirectLambda wrappers of
            // onResult and text, built with kinds 2 and 3, plus a final callback that only returns
            // Unit.
            ComposeFunctions.launchRequest(viewModel, ((ContentRepository) viewModel.getRepository()).nonce(), null, new UrlRedirectLambda(onResult, text, 2), new UrlRedirectLambda(onResult, text, 3), () -> Unit.INSTANCE);
        } else {
            onResult.invoke(text);
        }
        return Unit.INSTANCE;
    }
}
