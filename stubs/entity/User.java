// Stand-in for the host platform's User: only the members this code base calls.
package entity;

import gw.api.community.PublicUserUtil;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Collection;
import java.util.Set;
import typekey.LanguageType;
import typekey.LocaleType;
import typekey.UserType;

public class User {
  public static EntityPropertyInfoReference EXTERNALUSER_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference ORGANIZATION_PROP;
  public static EntityPropertyInfoReference SYSTEMUSERTYPE_PROP;
  public static EntityTypeReference<User> TYPE;
  public static EntityPropertyInfoReference USEPRODUCERCODESECURITY_PROP;
  public static EntityPropertyInfoReference USERSETTINGS_PROP;
  public static EntityPropertyInfoReference USERTYPE_PROP;
  public static PublicUserUtil util;

  public User(Bundle bundle) {
  }

  public void assertCanView(Job job) {
  }

  public boolean canView(Job job) {
    return false;
  }

  public Collection<? extends Object> getAdditionalProducerCodes() {
    return null;
  }

  public Set<Group> getAllGroups() {
    return null;
  }


  public UserContact getContact() {
    return null;
  }

  public Object getCredential() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }

  public GroupUser[] getGroupUsers() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public Collection<? extends Object> getInheritedProducerCodes() {
    return null;
  }

  public LanguageType getLanguage() {
    return null;
  }

  public LocaleType getLocale() {
    return null;
  }

  public Organization getOrganization() {
    return null;
  }

  public Object getPublicID() {
    return null;
  }

  public OrganizationUnderwriter[] getRelatedAgencies() {
    return null;
  }

  public UserRole[] getRoles() {
    return null;
  }

  public UserProducerCode[] getUserProducerCodes() {
    return null;
  }

  public UserSettings getUserSettings() {
    return null;
  }

  public UserType getUserType() {
    return null;
  }

  public boolean isExternalUser() {
    return false;
  }

  public boolean isInOrganization(Organization organization) {
    return false;
  }

  public boolean isUnrestrictedUser() {
    return false;
  }

  public Boolean isUseOrgAddress() {
    return null;
  }

  public boolean isUseProducerCodeSecurity() {
    return false;
  }

  public void removeFromRoles(UserRole userRole) {
  }

  public void setContact(UserContact userContact) {
  }

  public void setExternalUser(boolean b) {
  }

  public void setOrganization(Organization organization) {
  }

  public void setOrganizationWithUpdate(Object o) {
  }

  public void setUseOrgAddress(boolean b) {
  }

  public void setUserType(UserType userType) {
  }
}
