/*
 * Supplies the app-level services from one application Context passed in at construction.
 * ErrorHandler has no dependencies, DB is built on it, and FcmTokenManager and UserManager are
 * built on DB, so the graph resolves them in that order; @Singleton lets each provider run at most
 * once per component.
 */
package bramerex.ru.fitnesskit.app.dagger;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.fcm.FcmTokenManager;
import bramerex.ru.fitnesskit.user.UserManager;

@dagger.Module
class AppModule {

    private Context appContext;

    public AppModule(Context appContext) {
        this.appContext = appContext;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return appContext;
    }

    @Provides
    @Singleton
    public ErrorHandler provideErrorHandler() {
        return new ErrorHandler();
    }

    @Provides
    @Singleton
    public DB provideDB(ErrorHandler errorHandler) {
        return new DB(errorHandler);
    }

    @Provides
    @Singleton
    public FcmTokenManager provideFcmTokenManager(DB db, ErrorHandler errorHandler, Context context) {
        return new FcmTokenManager(db, errorHandler, context);
    }

    @Provides
    @Singleton
    public UserManager provideUserManager(DB db) {
        // Uses the stored appContext rather than an injected Context; both are the same object,
        // since provideContext returns this field.
        return new UserManager(db, appContext);
    }

    @Provides
    @Singleton
    public ApplicationAssembler provideApplicationAssembler() {
        return new ApplicationAssembler();
    }
}
