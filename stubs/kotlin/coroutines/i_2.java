// Stands in for the R8-obfuscated holder of kotlin.coroutines.EmptyCoroutineContext (kotlin.coroutines.i_2).
// (Java: Kotlin sources may not declare the kotlin package.)
package kotlin.coroutines;

public final class i_2 {
    private i_2() {
    }

    public static final EmptyCoroutineContext C = EmptyCoroutineContext.INSTANCE;
}
