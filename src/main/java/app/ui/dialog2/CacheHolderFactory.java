package app.ui.dialog2;

import kotlin.jvm.functions.Function0;
import lambdas.LambdaBase;

public final class CacheHolderFactory extends LambdaBase implements Function0 {
    public CacheHolderFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new CacheHolder();
    }
}
