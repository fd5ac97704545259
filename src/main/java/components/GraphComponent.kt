package components

/** A component of the app's object graph (the application's or a service's). */
interface GraphComponent
