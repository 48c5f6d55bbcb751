package com.app.canandi.hunt;

/**
 * Hilt's component implements this to inject the members of a TerminalActivity.
 */
public interface TerminalActivity_GeneratedInjector {
  void injectTerminalActivity(TerminalActivity terminalActivity);
}
