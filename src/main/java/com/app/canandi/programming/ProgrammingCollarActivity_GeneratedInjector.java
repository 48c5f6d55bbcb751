/*
 * Declares the single method through which a ProgrammingCollarActivity receives its injected
 * dependencies.
 */
package com.app.canandi.programming;

public interface ProgrammingCollarActivity_GeneratedInjector {
  void injectProgrammingCollarActivity(ProgrammingCollarActivity programmingCollarActivity);
}
