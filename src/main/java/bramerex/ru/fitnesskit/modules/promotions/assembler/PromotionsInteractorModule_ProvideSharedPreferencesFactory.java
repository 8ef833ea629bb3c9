/*
 * Dagger factory for the SharedPreferences binding of PromotionsInteractorModule. The component
 * obtains it through create(), handing over the module and a Context provider. get() pulls a
 * Context, passes it to provideSharedPreferences and throws NullPointerException if the module
 * returns null.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls the module method anew with the context from the provider; caching is left to
 * the component.
 */
public final class PromotionsInteractorModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final PromotionsInteractorModule module;

  /**
   * Read on every get(), so the Context comes from whatever the provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public PromotionsInteractorModule_ProvideSharedPreferencesFactory(
      PromotionsInteractorModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PromotionsInteractorModule_ProvideSharedPreferencesFactory create(
      PromotionsInteractorModule module, Provider<Context> contextProvider) {
    return new PromotionsInteractorModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link PromotionsInteractorModule#provideSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideSharedPreferences(
      PromotionsInteractorModule instance, Context context) {
    // Serves callers that already hold a module and a Context and have no provider. The same null
    // check applies.
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
