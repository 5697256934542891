/*
 * Builds the Dagger object graph from the module list when the application is created. It then
 * fetches InitConfig from that graph and runs its apply, before any activity or service can inject
 * itself. The companion's get reaches the App from any Context through its application context.
 */
package com.valdatec.milwaukeebus

import android.app.Application
import android.content.Context
import com.valdatec.milwaukeebus.core.InitConfig
import com.valdatec.milwaukeebus.dagger.Modules
import dagger.ObjectGraph

/** The application: holds the object graph that the activities, fragments and services use. */
class App : Application() {

    lateinit var objectGraph: ObjectGraph
        private set

    override fun onCreate() {
        super.onCreate()
        objectGraph = ObjectGraph.create(*Modules.list(this))
        objectGraph.get(InitConfig::class.java).apply()
    }

    fun inject(target: Any) {
        objectGraph.inject(target)
    }

    companion object {
        @JvmStatic
        operator fun get(context: Context): App = context.applicationContext as App
    }
}
