/*
 * Creates a ColorPaletteUtil for Dagger. On every get() it draws a Context and an AppRepository
 * from their providers and passes them to CanandiModule.colorPaletteUtil. A null return is
 * rejected before it reaches the caller.
 */
package com.app.canandi;

import android.content.Context;

import com.app.canandi.utils.palette.ColorPaletteUtil;
import com.app.canandirepository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CanandiModule_ColorPaletteUtilFactory implements Factory<ColorPaletteUtil> {
  private final CanandiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public CanandiModule_ColorPaletteUtilFactory(CanandiModule module, Provider<Context> contextProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public ColorPaletteUtil get() {
    // Nothing is cached here. Each get() queries both providers and calls the module method again,
    // so any reuse depends on scoping applied elsewhere.
    return colorPaletteUtil(module, contextProvider.get(), appRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the three arguments are stored unchanged.
   */
  public static CanandiModule_ColorPaletteUtilFactory create(CanandiModule module,
      Provider<Context> contextProvider, Provider<AppRepository> appRepositoryProvider) {
    return new CanandiModule_ColorPaletteUtilFactory(module, contextProvider, appRepositoryProvider);
  }

  public static ColorPaletteUtil colorPaletteUtil(CanandiModule instance, Context context,
      AppRepository appRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.colorPaletteUtil(context, appRepository));
  }
}
