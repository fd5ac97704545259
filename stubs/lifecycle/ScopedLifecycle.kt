// Stand-in for Hilt's RetainedLifecycleImpl (the lifecycle of a retained component) under an invented
// name; Hilt is not built here (the object graph is made by hand).
package lifecycle

class ScopedLifecycle
