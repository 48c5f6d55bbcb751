/*
 * Declares one method through which a GroupDevicesFragment receives its injected members.
 */
package com.app.canandi.group;

public interface GroupDevicesFragment_GeneratedInjector {
  void injectGroupDevicesFragment(GroupDevicesFragment groupDevicesFragment);
}
