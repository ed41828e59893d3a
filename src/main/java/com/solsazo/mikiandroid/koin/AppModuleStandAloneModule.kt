/*
 * Koin module body registering AppModuleStandAloneGsonDefinition as a single Gson, shared by every
 * injection.
 */
package com.solsazo.mikiandroid.koin

import com.google.gson.Gson
import org.koin.core.module.Module

internal object AppModuleStandAloneModule : Function1<Module, Unit> {
  override fun invoke(s: Module) {
    s.apply {
      single<Gson>(definition = AppModuleStandAloneGsonDefinition)
    }
  }
}
