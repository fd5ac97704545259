/*
 * Abstract JsonElement whose subclasses supply content(), which toString() returns unchanged, so
 * printing JsonNull.INSTANCE gives null.
 */
package app.cache.registry;

@X6.f_2(with = JsonPrimitiveSerializer.class)
public abstract class JsonPrimitive extends JsonElement {
   public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();

   @Override
   public String toString() {
      return this.content();
   }

   public abstract String content();
}
