package com.app.canandi

import android.content.Context
import com.app.canandi.utils.palette.ColorPaletteUtil
import com.app.canandirepository.AppRepository
import dagger.Module
import dagger.Provides

@Module
class CanandiModule {

    /**
     * Unscoped, so each injection point gets a new ColorPaletteUtil instance.
     */
    @Provides
    fun colorPaletteUtil(context: Context, appRepository: AppRepository) =
        ColorPaletteUtil(context, appRepository)

}
