// Stands in for kotlin.ResultKt under its obfuscated name: b is throwOnFailure.
package q6;

public final class o_2 {
    private o_2() {
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
