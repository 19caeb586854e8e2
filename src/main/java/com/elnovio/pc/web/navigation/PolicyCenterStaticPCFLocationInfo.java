/*
 * Gives the platform this application's location constructors and static location keys. init
 * registers an instance with PLDependencies, and because the constructor is private, init is the
 * only way to create one.
 */
package com.elnovio.pc.web.navigation;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.config.service.StaticPCFLocationInfo;
import com.elnovio.pl.web.navigation.LocationKey;

import java.util.Collection;

public class PolicyCenterStaticPCFLocationInfo implements StaticPCFLocationInfo {
  private PolicyCenterStaticPCFLocationInfo() {
  }

  public static void init() {
    PLDependencies.setStaticPCFLocationInfo(new PolicyCenterStaticPCFLocationInfo());
  }

  public Collection getLocationConstructors() {
    return PCConstructors.getAllConstructors();
  }

  public LocationKey[] getStaticLocationKeys() {
    return PCLocationKeys.getAllKeys();
  }
}
