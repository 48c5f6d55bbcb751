/*
 * Declares the single method through which a TerminalFragment instance receives its injected
 * dependencies.
 */
package com.app.canandi.terminal;

public interface TerminalFragment_GeneratedInjector {
  void injectTerminalFragment(TerminalFragment terminalFragment);
}
