/*
 * Declares the single method through which a TurnOffActivity instance receives its injected
 * dependencies.
 */
package com.app.canandi.turnOff;

public interface TurnOffActivity_GeneratedInjector {
  void injectTurnOffActivity(TurnOffActivity turnOffActivity);
}
