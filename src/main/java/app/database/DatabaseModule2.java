/*
 * Supplies the DatabaseManager by asking the given DatabaseModule to build it from the context,
 * failing if the built value is null.
 */
package app.database;

import android.content.Context;


import dagger.internal.Preconditions;

import org.sollador.android.di.data.database.DatabaseManager;

public final class DatabaseModule2 {

    public static DatabaseManager provideDatabaseManager(DatabaseModule databaseModule, Context context) {
        return Preconditions.checkNotNullFromProvides(databaseModule.buildDatabase(context));
    }
}
