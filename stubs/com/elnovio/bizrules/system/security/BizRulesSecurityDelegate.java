// Stand-in for the host platform's BizRulesSecurityDelegate: only the members this code base calls.
package com.elnovio.bizrules.system.security;

import gw.entity.IEntityType;
import java.util.Set;
import typekey.SystemPermissionType;

public class BizRulesSecurityDelegate {
  public void buildBizRulesSecurityConfigCache() {
  }

  public Set<SystemPermissionType> getAllRelatedApprovePermissions() {
    return null;
  }

  public Set<SystemPermissionType> getAllRelatedDeployPermissions() {
    return null;
  }

  public Set<SystemPermissionType> getAllRelatedEditPermissions() {
    return null;
  }

  public Set<SystemPermissionType> getAllRelatedImportPermissions() {
    return null;
  }

  public Set<SystemPermissionType> getAllRelatedViewPermissions() {
    return null;
  }

  public SystemPermissionType[][] getApprovePermissionsForRuleSubtype(IEntityType iEntityType) {
    return null;
  }

  public SystemPermissionType[][] getDeployPermissionsForRuleSubtype(IEntityType iEntityType) {
    return null;
  }

  public SystemPermissionType[][] getEditPermissionsForRuleSubtype(IEntityType iEntityType) {
    return null;
  }

  public SystemPermissionType[][] getImportPermissionsForRuleSubtype(IEntityType iEntityType) {
    return null;
  }

  public SystemPermissionType[][] getViewPermissionsForRuleSubtype(IEntityType iEntityType) {
    return null;
  }

  public void stop() {
  }

  /**
   * Reads the business rules part of one security configuration node. The stand-in has no
   * business rules module, so there is nothing to read and the node is accepted.
   */
  public boolean processBizRulesSecurityConfig(gw.xml.parser2.PLXMLNode node, String location) {
    return true;
  }
}
