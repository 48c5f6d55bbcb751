/*
 * Hilt module that supplies the hunt map's layer manager and POI manager, both built from the
 * injected Context.
 */
package com.app.canandi.di

import android.content.Context

import com.app.canandi.hunt.map.layer.HuntLayerManager
import com.app.canandi.hunt.map.layer.PoiManager

import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HuntModule {
    @Provides
    @Singleton
    fun provideHuntLayerManager(context: Context) = HuntLayerManager(context)
    /**
     * This binding is unscoped, so each injection gets a new PoiManager, unlike the single
     * HuntLayerManager.
     */
    @Provides
    fun providePOIManager(context: Context) = PoiManager(context)

}
