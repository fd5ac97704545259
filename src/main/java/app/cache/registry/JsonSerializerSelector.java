/*
 * Maps a fixed index to one of five serializer descriptors and exposes that descriptor as a Kotlin
 * Function0. Five shared instances cover indexes 0 to 4. descriptor() switches on index, and
 * invoke() returns the same descriptor for each index.
 */
package app.cache.registry;

import kotlin.jvm.functions.Function0;

public final class JsonSerializerSelector extends E6.p_2 implements Function0 {
   public static final JsonSerializerSelector arraySelector = new JsonSerializerSelector(2);
   /**
    * Index 4 matches no case, so this instance resolves to JsonDefaultSerializer.descriptor.
    */
   public static final JsonSerializerSelector elementSelector = new JsonSerializerSelector(4);
   public static final JsonSerializerSelector nullSelector = new JsonSerializerSelector(1);
   public static final JsonSerializerSelector objectSelector = new JsonSerializerSelector(3);
   public static final JsonSerializerSelector primitiveSelector = new JsonSerializerSelector(0);
   /**
    * Set once in the constructor. 0 selects primitive, 1 null, 2 array, 3 object, and any other
    * value falls through to the default descriptor.
    */
   public final int index;
   public JsonSerializerSelector(int index) {
      super(0);
      this.index = index;
   }

   public final Z6.g_2 descriptor() {
      switch (this.index) {
         case 0:
            return JsonPrimitiveSerializer.descriptor;
         case 1:
            return JsonNullSerializer.descriptor;
         case 2:
            return JsonArraySerializer.descriptor;
         case 3:
            return JsonObjectSerializer.descriptor;
         default:
            return JsonDefaultSerializer.descriptor;
      }
   }

   @Override
   public final Object invoke() {
      // Every branch calls descriptor(), so invoke() and descriptor() always return the same
      // object.
      switch (this.index) {
         case 0:
            return this.descriptor();
         case 1:
            return this.descriptor();
         case 2:
            return this.descriptor();
         case 3:
            return this.descriptor();
         default:
            return this.descriptor();
      }
   }
}
