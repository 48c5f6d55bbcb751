/*
 * Declares one method through which a GroupActivity receives its injected members.
 */
package com.app.canandi.group;

public interface GroupActivity_GeneratedInjector {
  void injectGroupActivity(GroupActivity groupActivity);
}
