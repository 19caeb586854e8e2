// Stand-in for the host platform's GWSecurityManagerImpl: only the members this code base calls.
package com.elnovio.pl.system.security;

import gw.entity.IEntityType;
import java.util.List;
import typekey.SystemPermissionType;

public class GWSecurityManagerImpl {
  public Object _config;
  public boolean _configHasErrors;

  public SystemPermissionType[][] getEditPermissionsForSubtype(IEntityType iEntityType) {
    return null;
  }

  public SystemPermissionType[][] getViewPermissionsForSubtype(IEntityType iEntityType) {
    return null;
  }

  public void populatePackageList(List<String> list) {
  }

  public void processConfigSettings() {
  }

  public void stop() {
  }
}
