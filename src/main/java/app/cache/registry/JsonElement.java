/*
 * Abstract root that JsonPrimitive and JsonNull build on; its annotation names
 * JsonElementSerializer, and it exposes one static companion.
 */
package app.cache.registry;

@X6.f_2(with = JsonElementSerializer.class)
public abstract class JsonElement {
   public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
