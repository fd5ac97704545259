package app.di

/** Entry point of the application component: the Application and the Activity read the graph through it. */
interface ComponentEntryPoint
