/*
 * Companion whose serializer() returns the JsonElementSerializer.INSTANCE singleton.
 */
package app.cache.registry;

public final class JsonElementCompanion {
   public final X6.b_2 serializer() {
      return JsonElementSerializer.INSTANCE;
   }
}
