/*
 * Adapts AppModule.provideUserManager to the Provider interface, resolving the DB from its
 * provider on each get and passing it to the module. The module supplies its own stored Context,
 * so only the DB comes through this factory; a null result fails with the stated message.
 */
package bramerex.ru.fitnesskit.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.user.UserManager;

public final class AppModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final AppModule module;

  private final Provider<DB> dbProvider;

  public AppModule_ProvideUserManagerFactory(AppModule module, Provider<DB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserManager get() {
    return Preconditions.checkNotNull(
        module.provideUserManager(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideUserManagerFactory create(AppModule module, Provider<DB> dbProvider) {
    return new AppModule_ProvideUserManagerFactory(module, dbProvider);
  }

  /**
   * Proxies {@link AppModule#provideUserManager(DB)}.
   */
  public static UserManager proxyProvideUserManager(AppModule instance, DB db) {
    // Static form taking the DB directly, with the same null check.
    return Preconditions.checkNotNull(
        instance.provideUserManager(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
