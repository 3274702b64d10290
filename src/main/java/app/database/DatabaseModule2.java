package app.database;

import android.content.Context;

import binding.BindingFactory;

import checks.ProvisionChecks;

import org.sollador.android.di.data.database.DatabaseManager;

public final class DatabaseModule2 implements BindingFactory {

    public static DatabaseManager provideDatabaseManager(DatabaseModule databaseModule, Context context) {
        // buildDatabase runs on every call; this method keeps no instance of its own.
        return ProvisionChecks.checkNotNull(databaseModule.buildDatabase(context));
    }
}
