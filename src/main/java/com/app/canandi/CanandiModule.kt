/*
 * Hilt module installed in the singleton component that builds ColorPaletteUtil from the injected
 * Context and AppRepository.
 */
package com.app.canandi

import android.content.Context
import com.app.canandi.utils.palette.ColorPaletteUtil
import com.app.canandirepository.AppRepository
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Module
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class CanandiModule {

    /**
     * Has no scope annotation, so each injection point receives a new instance.
     */
    @Provides
    fun colorPaletteUtil(context: Context, appRepository: AppRepository) =
        ColorPaletteUtil(context, appRepository)

}
