// Stands in for the R8-obfuscated name of kotlin.coroutines.EmptyCoroutineContext (i_2.C is the
// instance). Java, since Kotlin sources may not declare classes in the kotlin package.
package kotlin.coroutines;

public final class i_2 {
    private i_2() {
    }

    public static final CoroutineContext C = EmptyCoroutineContext.INSTANCE;
}
