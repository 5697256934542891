/*
 * Supplies the object graph's root bindings: the Context passed at construction and a
 * NotificationManagerCompat built from it. The injects list names the classes whose members the
 * graph may fill in. The includes bring in the data and reporting modules, whose providers also
 * request Context, and this module is what satisfies that need.
 */
package com.valdatec.milwaukeebus.dagger;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.valdatec.milwaukeebus.core.InitConfig;
import com.valdatec.milwaukeebus.data.DataModule;
import com.valdatec.milwaukeebus.data.ServerSyncTask;
import com.valdatec.milwaukeebus.favorites.FavoritesFragment;
import com.valdatec.milwaukeebus.main.MainActivity;
import com.valdatec.milwaukeebus.predictions.PredictionsService;
import com.valdatec.milwaukeebus.reporting.FabricModule;
import com.valdatec.milwaukeebus.routes.RoutesFragment;
import com.valdatec.milwaukeebus.stops.StopsFragment;

import dagger.Module;
import dagger.Provides;

/** Global scoped object graph. */
@Module(
        injects = {
                FavoritesFragment.class,
                InitConfig.class,
                MainActivity.class,
                RoutesFragment.class,
                PredictionsService.class,
                ServerSyncTask.class,
                StopsFragment.class
        },
        includes = { DataModule.class, FabricModule.class }
)
public class GlobalModule {
    // Held for the module's lifetime and returned unchanged by providesContext.
    private final Context context;

    public GlobalModule(Context context) {
        this.context = context;
    }

    @Provides public Context providesContext() {
        return context;
    }

    // Takes Context from the graph rather than the field; both resolve to the same object here.
    @Provides NotificationManagerCompat provideNotificationManager(Context context) {
        return NotificationManagerCompat.from(context);
    }
}
