/*
 * Declares getters for a ServiceLocator structure and a JsonElement, on top of the two interfaces
 * it extends.
 */
package app.cache.registry;

public interface JsonCodec extends a7.c_2, a7.a_2 {
   ServiceLocator getStructure();

   JsonElement getElement();
}
