package app.compose2;

import composition.CompositionLocalKey;

import kotlin.jvm.functions.Function0;

/**
 * Shared factory for a boolean state. Reuse INSTANCE.
 */
public final class FalseStateProvider extends lambdas.LambdaBase implements Function0 {
    public static final FalseStateProvider INSTANCE = new FalseStateProvider(0);

    public FalseStateProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // Each call asks for a state holding false.
        return state.StateCollector.mutableStateOf(Boolean.FALSE, CompositionLocalKey.DEFAULT);
    }
}
