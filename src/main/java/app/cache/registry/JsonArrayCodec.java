/*
 * Final ServiceLocator subclass that forwards its Json and type arguments unchanged to the
 * superclass.
 */
package app.cache.registry;

public final class JsonArrayCodec extends ServiceLocator {
   public JsonArrayCodec(Json json, e7.a_2 type) {
      super(json, type);
   }
}
