// Stand-in for the host platform's GWSecurityManagerImpl: only the members this code base calls.
package com.elnovio.pl.system.security;

import gw.entity.IEntityType;
import java.util.List;
import typekey.SystemPermissionType;

public class GWSecurityManagerImpl {
  protected SecurityConfig _config;

  /**
   * The security configuration file that was read.
   */
  public static class SecurityConfig {
    private final String _location;

    public SecurityConfig(String location) {
      _location = location;
    }

    public String getLocation() {
      return _location;
    }
  }

  public typekey.SystemPermissionType getRequiredPermissionToDeleteDocument(entity.Document document) {
    return typekey.SystemPermissionType.TC_DOCDELETE;
  }

  public typekey.SystemPermissionType getRequiredPermissionToEditDocument(entity.Document document) {
    return typekey.SystemPermissionType.TC_DOCEDIT;
  }
  public boolean _configHasErrors;

  public SystemPermissionType[][] getEditPermissionsForSubtype(IEntityType iEntityType) {
    return null;
  }

  public SystemPermissionType[][] getViewPermissionsForSubtype(IEntityType iEntityType) {
    return null;
  }

  protected void populatePackageList(List<String> list) {
  }

  protected void processConfigSettings() {
  }

  public void stop() throws Exception {
  }
}
