/*
 * Declares the one method a Dagger component implements to inject a MainActivity's dependencies.
 */
package com.app.canandi.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
