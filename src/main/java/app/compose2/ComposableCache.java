package app.compose2;

import app.ui.timepicker.ComposableLambda;

import androidx.compose.runtime.ComposableLambdaFactory;

public abstract class ComposableCache {

    public static final ComposableLambda primaryCache;
    public static final ComposableLambda secondaryCache;

    static {
        // Both entries are built once at class load and shared by every caller. They differ only
        // in content and numeric argument.
        primaryCache = ComposableLambdaFactory.composableLambda(SubcomposeImageContent.CONTENT, false, 938877182);
        secondaryCache = ComposableLambdaFactory.composableLambda(SubcomposeImageContent.PLACEHOLDER, false, 732301577);
    }
}
