/*
 * Declares the one method a Dagger component implements to inject a HuntFragment's dependencies.
 */
package com.app.canandi.main.hunt.ui;

public interface HuntFragment_GeneratedInjector {
  void injectHuntFragment(HuntFragment huntFragment);
}
