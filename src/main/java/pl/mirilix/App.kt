package pl.mirilix

import android.app.Application

/** The application: it creates the app's object graph (app/di) once for the whole process. */
class App : Application()
