/*
 * Application entry point. It starts Crashlytics through Fabric and then runs
 * ApplicationInitializer only in the main process.
 */
package ru.zaltabex.oneonone;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import bramerex.ru.fitnesskit.app.FitnessKitApp;

public class App extends FitnessKitApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the process check, so Crashlytics starts in every process of the app.
        Fabric.with(this, new Crashlytics());

        if (!isMainProcess()) {
            return;
        }

        ApplicationInitializer.init(this);
    }
}
