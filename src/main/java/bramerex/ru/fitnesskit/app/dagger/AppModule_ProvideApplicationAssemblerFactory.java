/*
 * Adapts AppModule.provideApplicationAssembler to the Provider interface. get calls the module on
 * every invocation, so it yields a new ApplicationAssembler each time unless a caching provider
 * wraps it; a null result fails with the stated message.
 */
package bramerex.ru.fitnesskit.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationAssemblerFactory implements Factory<ApplicationAssembler> {
  private final AppModule module;

  public AppModule_ProvideApplicationAssemblerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationAssembler get() {
    return Preconditions.checkNotNull(
        module.provideApplicationAssembler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideApplicationAssemblerFactory create(AppModule module) {
    return new AppModule_ProvideApplicationAssemblerFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideApplicationAssembler()}.
   */
  public static ApplicationAssembler proxyProvideApplicationAssembler(AppModule instance) {
    // Same null-checked module call as get, reachable statically with just a module instance.
    return Preconditions.checkNotNull(
        instance.provideApplicationAssembler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
