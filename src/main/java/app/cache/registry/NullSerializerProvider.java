/*
 * Kotlin Function0 whose invoke() returns JsonNullSerializer.INSTANCE; the shared instance is what
 * builds JsonNull.serializerLazy.
 */
package app.cache.registry;

import kotlin.jvm.functions.Function0;

public final class NullSerializerProvider extends E6.p_2 implements Function0 {
   public static final NullSerializerProvider instance = new NullSerializerProvider(0);

   @Override
   public final Object invoke() {
      return JsonNullSerializer.INSTANCE;
   }

   public NullSerializerProvider(int arity) {
      super(arity);
   }
}
