/*
 * Declares the single method through which a UnitFragment instance receives its injected
 * dependencies.
 */
package com.app.canandi.main.units;

public interface UnitFragment_GeneratedInjector {
  void injectUnitFragment(UnitFragment unitFragment);
}
