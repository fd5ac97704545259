package components

/** Something that holds a component of the object graph: the application and the music service. */
interface ComponentProvider {
    fun generatedComponent(): Any
}
