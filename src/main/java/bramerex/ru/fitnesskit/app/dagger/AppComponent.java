/*
 * Exposes the application-wide object graph built from AppModule; as a @Singleton component, each
 * accessor returns the same shared instance on every call for the life of the component.
 */
package bramerex.ru.fitnesskit.app.dagger;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.fcm.FcmTokenManager;
import bramerex.ru.fitnesskit.user.UserManager;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    Context context();

    ErrorHandler errorHandler();

    DB db();

    FcmTokenManager fcmTokenManager();

    UserManager userManager();

    ApplicationAssembler applicationAssembler();
}
