// Stand-in for the host platform's User: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.entity.ILinkPropertyInfo;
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

public class User extends com.elnovio._generated.entity.UserInternal implements KeyableBean {
  public static final EntityTypeReference<User> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.User");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> EXTERNALUSER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ExternalUser");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ORGANIZATION_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Organization");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> SYSTEMUSERTYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "SystemUserType");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> USEPRODUCERCODESECURITY_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "UseProducerCodeSecurity");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> USERSETTINGS_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "UserSettings");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> USERTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "UserType");
  public static PublicUserUtil util = new PublicUserUtil();

  public User(Bundle bundle) {
    bundle.add(this);
  }

  public void assertCanView(Job job) {
    ((com.elnovio.pc.domain.community.impl.UserCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.community.impl.UserCoreExtMethods")).assertCanView(job);
  }

  public boolean canView(Job job) {
    return ((com.elnovio.pc.domain.community.impl.UserCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.community.impl.UserCoreExtMethods")).canView(job);
  }

  public java.util.Set<ProducerCode> getAdditionalProducerCodes() {
    return (java.util.Set<ProducerCode>) StandInFieldStore.get(this, "AdditionalProducerCodes");
  }

  /** The groups the user is a member of: those of the GroupUser rows that name the user. */
  public Set<Group> getAllGroups() {
    Set<Group> groups = new java.util.HashSet<>();
    gw.api.database.Query<GroupUser> members = gw.api.database.Queries.createQuery(GroupUser.TYPE.get());
    members.compare("User", gw.api.database.Relop.Equals, getID());
    for (GroupUser member : members.select()) {
      if (member.getGroup() != null) {
        groups.add(member.getGroup());
      }
    }
    return groups;
  }


  public UserContact getContact() {
    return (UserContact) StandInFieldStore.get(this, "Contact");
  }

  public Credential getCredential() {
    return (Credential) StandInFieldStore.get(this, "Credential");
  }

  public GroupUser[] getGroupUsers() {
    return StandInFieldStore.array(this, "GroupUsers", GroupUser.class);
  }

  public java.util.Set<ProducerCode> getInheritedProducerCodes() {
    return (java.util.Set<ProducerCode>) StandInFieldStore.get(this, "InheritedProducerCodes");
  }

  public LanguageType getLanguage() {
    return (LanguageType) StandInFieldStore.get(this, "Language");
  }

  public LocaleType getLocale() {
    return (LocaleType) StandInFieldStore.get(this, "Locale");
  }

  public Organization getOrganization() {
    return (Organization) StandInFieldStore.get(this, "Organization");
  }

  public OrganizationUnderwriter[] getRelatedAgencies() {
    return StandInFieldStore.array(this, "RelatedAgencies", OrganizationUnderwriter.class);
  }

  public UserRole[] getRoles() {
    return StandInFieldStore.array(this, "Roles", UserRole.class);
  }

  public UserProducerCode[] getUserProducerCodes() {
    return StandInFieldStore.array(this, "UserProducerCodes", UserProducerCode.class);
  }

  public UserSettings getUserSettings() {
    return (UserSettings) StandInFieldStore.get(this, "UserSettings");
  }

  public UserType getUserType() {
    return (UserType) StandInFieldStore.get(this, "UserType");
  }

  public boolean isExternalUser() {
    Object value = StandInFieldStore.get(this, "ExternalUser");
    return value == null ? false : (Boolean) value;
  }

  public boolean isInOrganization(Organization organization) {
    return organization != null && organization.equals(getOrganization());
  }

  public boolean isUnrestrictedUser() {
    Object value = StandInFieldStore.get(this, "UnrestrictedUser");
    return value == null ? false : (Boolean) value;
  }

  public Boolean isUseOrgAddress() {
    Object value = StandInFieldStore.get(this, "UseOrgAddress");
    return value == null ? Boolean.FALSE : (Boolean) value;
  }

  public Boolean isUseProducerCodeSecurity() {
    Object value = StandInFieldStore.get(this, "UseProducerCodeSecurity");
    return value == null ? Boolean.FALSE : (Boolean) value;
  }

  public void removeFromRoles(UserRole userRole) {
    StandInFieldStore.removeFrom(this, "Roles", userRole);
  }

  public void setContact(UserContact userContact) {
    StandInFieldStore.set(this, "Contact", userContact);
  }

  public void setExternalUser(boolean b) {
    ((com.elnovio.pc.domain.community.impl.UserCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.community.impl.UserCoreExtMethods")).setExternalUser(b);
  }

  public void setOrganization(Organization organization) {
    StandInFieldStore.set(this, "Organization", organization);
  }

  public void setOrganizationWithUpdate(Object o) {
    ((com.elnovio.pc.domain.community.impl.UserCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.community.impl.UserCoreExtMethods")).setOrganizationWithUpdate((Organization) o);
  }

  public void setUseOrgAddress(boolean b) {
    StandInFieldStore.set(this, "UseOrgAddress", b);
  }

  public void setUserType(UserType userType) {
    StandInFieldStore.set(this, "UserType", userType);
  }

  /** The commit's update callback reaches the program's implementation. */
  public void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }
}
