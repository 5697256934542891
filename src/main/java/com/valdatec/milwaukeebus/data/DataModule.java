/*
 * Provides the data-layer objects: default shared preferences, a BriteDatabase wrapping
 * SqlOpenHelper, the GCM network manager, and a Stops source that joins the local SqlStops with
 * BusTimeService. Context and the other inputs come from other modules, which is why complete is
 * false. Library means providers that nothing uses are not errors.
 */
package com.valdatec.milwaukeebus.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.valdatec.milwaukeebus.data.api.ApiModule;
import com.valdatec.milwaukeebus.data.api.BusTimeService;
import com.valdatec.milwaukeebus.stops.MctsStops;
import com.valdatec.milwaukeebus.stops.SqlStops;
import com.valdatec.milwaukeebus.stops.Stops;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/** Defines the data classes available for injection. */
@Module(
        includes = ApiModule.class,
        complete = false, library = true
)
public final class DataModule {
    @Provides @Singleton SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Singleton, so every injection shares one SqlOpenHelper and its SqlBrite wrapper.
     */
    @Provides @Singleton BriteDatabase provideBriteDatabase(Context context) {
        SqlOpenHelper helper = new SqlOpenHelper(context);
        return SqlBrite.create().wrapDatabaseHelper(helper);
    }

    @Provides GcmNetworkManager provideGcmNetworkManager(Context context) {
        return GcmNetworkManager.getInstance(context);
    }

    /**
     * Unscoped: a new MctsStops is built for each injection.
     */
    @Provides
    Stops provideStops(SqlStops localStops, BusTimeService service) {
        return new MctsStops(localStops, service);
    }
}
