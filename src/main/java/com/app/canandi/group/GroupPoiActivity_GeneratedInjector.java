/*
 * Declares one method through which a GroupPoiActivity receives its injected members.
 */
package com.app.canandi.group;

public interface GroupPoiActivity_GeneratedInjector {
  void injectGroupPoiActivity(GroupPoiActivity groupPoiActivity);
}
