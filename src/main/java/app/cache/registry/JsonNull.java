/*
 * Singleton JsonPrimitive whose content() is always the text null; serializer() casts the value
 * from serializerLazy, a holder built from NullSerializerProvider.instance.
 */
package app.cache.registry;

@X6.f_2(with = JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive {
   public static final JsonNull INSTANCE = new JsonNull();
   public static final q6.h_2 serializerLazy = q6.i_2.b(q6.j_2.PUBLICATION, NullSerializerProvider.instance);

   @Override
   public final String content() {
      return "null";
   }

   public final X6.b_2 serializer() {
      return (X6.b_2) serializerLazy.getValue();
   }
}
