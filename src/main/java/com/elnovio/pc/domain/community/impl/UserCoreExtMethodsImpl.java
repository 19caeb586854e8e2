/*
 * Keeps a User entity's organization, group memberships, producer codes and contact address in
 * step with each other. It checks group membership against the external-user access setting,
 * throwing from beforeUpdate or collecting issues in validate. It also narrows group and user
 * queries by that setting. Changing the organization through setOrganizationWithUpdate clears
 * groups and producer codes, resets the producer-code-security flag and refreshes the address.
 * Group scans go through getAllGroupsFromDBAndBundle, which merges persisted groups with groups
 * held only in the bundle. The _inInitNew flag is shared between initNew and setExternalUser.
 */
package com.elnovio.pc.domain.community.impl;

import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.elnovio._generated.security.UserPermKeys;
import com.elnovio.commons.util.Relop;
import com.elnovio.pc.domain.community.InconsistentOrganizationGroupException;
import com.elnovio.pl.domain.community.impl.UserImpl;
import com.elnovio.pl.system.database.EmptyQueryProcessor;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.database.impl.ListQueryProcessor;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.PermissionKey;

import entity.Address;
import entity.Contact;
import entity.Group;
import entity.GroupUser;
import entity.KeyableBean;
import entity.Organization;
import entity.OrganizationSelection;
import entity.OrganizationUnderwriter;
import entity.ProducerCode;
import entity.SecurityZone;
import entity.User;
import entity.UserContact;
import entity.UserProducerCode;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Table;
import gw.api.system.ExternalUserAccessParameterKey;
import gw.api.util.LocaleUtil;
import gw.api.validation.ValidationResult;
import gw.api.web.admin.CarrierInternalUtil;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import typekey.UserType;
import typekey.UserTypeCategory;
import typekey.ValidationLevel;

/**
 * The Java class with the methods for the Core Extension of the User Entity
 *
 */
public class UserCoreExtMethodsImpl extends UserImpl implements UserCoreExtInternalMethods {

  /**
   * True only while initNew is running, so setExternalUser can skip the carrier-internal update
   * for the default value written during initialisation.
   */
  private boolean _inInitNew;

  public UserCoreExtMethodsImpl(User owner) {
    super(owner);
  }

  /**
   * The flag is raised before super.initNew and the external default, and lowered only afterwards,
   * so neither step triggers CarrierInternalUtil.
   */
  public void initNew() {
    //flag to tell setExternalUser that initNew is running
    _inInitNew = true;
    super.initNew();
    // New users are external by default.
    getOwner().setExternalUser(true);
    _inInitNew = false;
  }


  /**
   * Sets the field and, unless called while initNew is running, also updates
   * the carrier-internal state of the user.
   */
  @Override
  public void setExternalUser(Boolean value) {
    setFieldValue(User.EXTERNALUSER_PROP.get(), value);
    // Do not call CarrierInternalUtil.setCarrierInternalUser while initNew() is running.
    if (! _inInitNew) {
      CarrierInternalUtil.setCarrierInternalUser(getOwner());
    }
  }

  /** See {@link User#canView} */
  public boolean canView(KeyableBean bean) {
    IEntityType type = bean.getIntrinsicType();
    PermissionKey perm = PLDependencies.getPermissionCache().getPermissionKey(type, "view");
    // If the permission cache has no "view" key for the bean's type, any user may view it;
    // otherwise the user's permission on this specific bean decides.
    return perm == null || InternalMethods.asUserInternal(getOwner()).hasPermission(bean, perm);
  }

  /** See {@link User#assertCanView} */
  public void assertCanView(KeyableBean bean) {
    IEntityType type = bean.getIntrinsicType();
    PermissionKey perm = PLDependencies.getPermissionCache().getPermissionKey(type, "view");
    // Uses the same lookup as canView; a null key means no check is made and nothing is thrown.
    if (perm != null) {
      InternalMethods.asUserInternal(getOwner()).assertPermission(bean, perm);
    }
  }

  /** See {@link User#addToRelatedAgenciesAndSetUnderwriterToThis} */
  public void addToRelatedAgenciesAndSetUnderwriterToThis(OrganizationUnderwriter agency) {
    // The agency is linked to the user first, then the agency's underwriter is pointed back at
    // this user, so both sides of the relationship agree.
    addToRelatedAgencies(agency);
    agency.setUnderwriter(getOwner());
  }

  /** See {@link User#removeRelatedAgency} */
  public boolean removeRelatedAgency(Organization agency) {
    OrganizationUnderwriter[] organizationUnderwriters = getRelatedAgencies();
    Key id = agency.getID();

    boolean isRemoved = false;
    // Matches on organization ID rather than on the bean, so every OrganizationUnderwriter row for
    // that organization is removed, not just the first; returns false when none matched.
    for (OrganizationUnderwriter ou : organizationUnderwriters) {
      if (id.equals(com.elnovio.pc.system.internal.InternalMethods.internal(ou).getOrganizationID())) {
        removeFromRelatedAgencies(ou);
        isRemoved = true;
      }
    }
    return isRemoved;
  }

  /** See {@link User#addToGroup} */
  public void addToGroup(GroupUser gu) {
    // The GroupUser must be unowned or already owned by this user; any other owner fails here
    // before anything is changed.
    ArgCheck.isTrue(gu.getUser() == null || gu.getUser() == getOwner(), "GroupUser.User");
    ArgCheck.nonNull(gu.getGroup(), "GroupUser.Group");
    gu.setUser(getOwner());

    Group group = gu.getGroup();
    // With producer code security on, the group populates the user's producer codes before the
    // membership row is added.
    if (isUseProducerCodeSecurity()) {
      group.populateUserProducerCode(getOwner());
    }
    group.addToUsers(gu);
  }

  /** See {@link User#removeFromGroup} */
  public void removeFromGroup(GroupUser gu) {
    // Unlike addToGroup, the GroupUser's user is not reassigned; the group simply drops the row.
    ArgCheck.isTrue(gu.getUser() == null || gu.getUser() == getOwner(), "GroupUser.User");

    Group group = gu.getGroup();
    ArgCheck.nonNull(group, "GroupUser.Group");
    group.removeFromUsers(gu);
  }

  public void beforeUpdate() {
    // Check group membership against the external user access setting.
    if (ExternalUserAccessParameterKey.ExternalUserAccessIsFullyRestricted()) {
      // Passing null makes the helpers throw InconsistentOrganizationGroupException instead of
      // recording issues; access settings other than these two get no check.
      checkGroupsInSameOrganization(null);
    } else if (ExternalUserAccessParameterKey.ExternalUserAccessIsProtectInternal()) {
      checkGroupsInExternalOrganizationForExternalUser(null);
    }
  }

  /**
   * Scans every member of every group from the database and the bundle, and fails when that member
   * is external and the group's organization is the carrier. With a result, the break stops
   * scanning that group's remaining members after the first rejection, but later groups are still
   * checked.
   */
  private void checkGroupsInExternalOrganizationForExternalUser(ValidationResult result) {
    Group[] groups = getAllGroupsFromDBAndBundle();

    for (Group group : groups) {
      GroupUser[] users = group.getUsers();
      for (GroupUser groupUser : users) {
        User user = groupUser.getUser();
        if (user.isExternalUser() && groupUser.getGroup().getOrganization().isCarrier()) {
          if (result == null) {
            throw new InconsistentOrganizationGroupException(new DisplayKey("Java.Invariant.User.Groups.ExternalUserCanNotAccessGroupInInternalOrganization").localize(groupUser.getGroup(), groupUser.getGroup().getOrganization()));
          } else {
            result.reject(getOwner().getID(),
                null,
                null,
                ValidationLevel.TC_LOADSAVE,
                new DisplayKey("Java.Invariant.User.Groups.ExternalUserCanNotAccessGroupInInternalOrganization").localize(groupUser.getGroup(), groupUser.getGroup().getOrganization()),
                null,
                null,
                null);
            break;
          }
        }
      }
    }
  }

  /**
   * Returns immediately unless access is fully restricted. Membership is matched on the stored
   * user ID. Example: a user in organization A who is a member of a group owned by organization B
   * throws or is rejected, at most once per group.
   */
  public void checkGroupsInSameOrganization(ValidationResult result) {
    if (!ExternalUserAccessParameterKey.ExternalUserAccessIsFullyRestricted()) {
      return;
    }

    Key myOrgId = InternalMethods.asUserInternal(getOwner()).getOrganizationID();
    Group[] groups = getAllGroupsFromDBAndBundle();

    for (Group group : groups) {
      GroupUser[] users = group.getUsers();
      for (GroupUser user : users) {
        if (InternalMethods.asGroupUserInternal(user).getUserID().equals(getOwner().getID())) {
          Organization groupOrg = group.getOrganization();
          if (!myOrgId.equals(groupOrg.getID())) {
            if (result == null) {
              throw new InconsistentOrganizationGroupException(group, getOwner());
            } else {
              // Create a ValidationResult issue
              result.reject(getOwner().getID(),
                  null,
                  null,
                  ValidationLevel.TC_LOADSAVE,
                  new DisplayKey("Java.Invariant.User.Groups.NotInSameOrganization").localize(group, getOwner().getOrganization()),
                  null,
                  null,
                  null);
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Always creates a new selection in the user's bundle; it is left without an organization when
   * the user has none.
   */
  public OrganizationSelection makeOrganizationSelection() {
    Organization org = getOwner().getOrganization();
    OrganizationSelection organizationSelection = new OrganizationSelection(getBundle());
    if (org != null) {
      organizationSelection.setOrganization(org);
    }
    return organizationSelection;
  }

  /**
   * Returns this user's group memberships in the groups from the database and the bundle.
   */
  public GroupUser[] getAllGroupUsersAsArray() {
    // Includes memberships in groups that exist only in the bundle, because it uses the merged
    // group list rather than the user's persisted links.
    List<GroupUser> groupUsers = new ArrayList<GroupUser>();

    Group[] allGroups = getAllGroupsFromDBAndBundle();

    for (Group allGroup : allGroups) {
      GroupUser[] users = allGroup.getUsers();
      for (GroupUser user : users) {
        if (InternalMethods.asGroupUserInternal(user).getUserID().equals(getOwner().getID())) {
          groupUsers.add(user);
        }
      }
    }

    return groupUsers.toArray(new GroupUser[groupUsers.size()]);
  }

  /**
   * An equal organization keeps memberships, while null or a different organization clears groups
   * and producer codes first. After the raw set, the flag and the address are both derived from
   * the new organization.
   */
  public void setOrganizationWithUpdate(Organization organization) {
    // Clear out the work lists related to this user when the organization changes.
    if (organization == null || !organization.equals(getOwner().getOrganization())) {
      clearGroups();
      clearProducerCodes();
    }
    // Do the raw set
    getOwner().setOrganization(organization);
    // Update UseProducerCodeSecurity to match the organization
    updateUseProducerCodeSecurityFlagBasedOnOrganization(organization);
    // Make sure the contact info is populated
    maybeSetContactInfo();
  }

  public Organization getOrganizationWithUpdate() {
    return getOwner().getOrganization();
  }

  /**
   * A carrier organization turns producer code security off and any other organization turns it
   * on; null leaves the flag unchanged.
   */
  public void updateUseProducerCodeSecurityFlagBasedOnOrganization(Organization organization) {
    if (organization != null) {
      setUseProducerCodeSecurity(!organization.isCarrier());
    }
  }

  /**
   * Does nothing when the value is unchanged. Switching on adds the user to every producer code
   * inherited from their groups; switching off removes all of the user's producer code rows.
   */
  public void updateUseProducerCodeSecurity(boolean value) {
    if (value != isUseProducerCodeSecurity()) {
      setUseProducerCodeSecurity(value);
      if (isUseProducerCodeSecurity()) {
        for (ProducerCode pc : getInheritedProducerCodes()) {
          pc.addUser(getOwner());
        }
      } else {
        clearProducerCodes();
      }
    }
  }

  /**
   * Remove this user from all groups they are member of
   */
  private void clearGroups() {
    // Iterates the merged group list, so memberships in unsaved groups are removed too.
    Group[] allGroups = getAllGroupsFromDBAndBundle();
    for (Group group : allGroups) {
      group.removeUser(getOwner());
    }
  }

  /**
   * Remove all producer codes this user is a member of
   */
  private void clearProducerCodes() {
    // Each row is removed through its producer code's collection rather than through the user.
    for (UserProducerCode upc : getUserProducerCodes()) {
      upc.getProducerCode().removeFromUserProducerCodes(upc);
    }
  }

  /** See {@link User#maybeSetContactInfo} */
  public void maybeSetContactInfo() {
    // Only users flagged to use the organization address are touched.
    if (!isUseOrgAddress()) {
      return;
    }

    UserContact userContact = getOwner().getContact();
    // A missing contact or primary address is created in the user's bundle so the copy below
    // always has a target.
    if (userContact == null) {
      userContact = new UserContact(getBundle());
      getOwner().setContact(userContact);
    }

    Address userAddress = userContact.getPrimaryAddress();
    if (userAddress == null) {
      userAddress = new Address(getBundle());
      userContact.setPrimaryAddress(userAddress);
    }

    Address orgAddress = null;
    Organization org = getOwner().getOrganization();
    if (org != null) {
      Contact orgContact = org.getContact();
      if (orgContact != null) {
        orgAddress = orgContact.getPrimaryAddress();
      }
    }

    // The address lines, city, state, country and postal code are copied from the organization's
    // primary address. With no organization, contact or address, they are cleared, except that
    // country falls back to LocaleUtil's default rather than null.
    if (orgAddress != null) {
      userAddress.setAddressLine1(orgAddress.getAddressLine1());
      userAddress.setAddressLine2(orgAddress.getAddressLine2());
      userAddress.setAddressLine3(orgAddress.getAddressLine3());
      userAddress.setCity(orgAddress.getCity());
      userAddress.setState(orgAddress.getState());
      userAddress.setCountry(orgAddress.getCountry());
      userAddress.setPostalCode(orgAddress.getPostalCode());

    } else {
      userAddress.setAddressLine1(null);
      userAddress.setAddressLine2(null);
      userAddress.setAddressLine3(null);
      userAddress.setCity(null);
      userAddress.setState(null);
      userAddress.setCountry(LocaleUtil.getUserDefaultCountry());
      userAddress.setPostalCode(null);
    }
  }

  /** See {@link User#getAgencyContacts} */
  public Contact[] getAgencyContacts() {
    Organization organization = getOwner().getOrganization();
    // A non-carrier organization yields a one-element array holding its own contact. A null
    // isCarrier result falls through to the related-agencies branch.
    if (Boolean.FALSE.equals(organization.isCarrier())) {
      return new Contact[] { organization.getContact() };
    }
    OrganizationUnderwriter[] relatedAgencies = getRelatedAgencies();
    // For carrier users, the set drops repeated contacts, so two agency rows for the same
    // organization give one entry; the array order is not defined.
    Set<Contact> contacts = new HashSet<Contact>(relatedAgencies.length);
    for (OrganizationUnderwriter relatedAgency : relatedAgencies) {
      contacts.add(relatedAgency.getOrganization().getContact());
    }
    return contacts.toArray(new Contact[contacts.size()]);
  }

  /**
   * External users get an empty result and internal users with VIEWALLUSERS get every zone. Other
   * users get only the zones whose IDs the permission cache lists for them, each loaded into the
   * bundle and wrapped as a list-backed query result.
   */
  public IQueryBeanResult<SecurityZone> findAvailableSecurityZones() {
    if (getOwner().isExternalUser()) 
    {
      return new EmptyQueryProcessor<SecurityZone>(SecurityZone.TYPE.get());
    }
    else 
    {
      if(InternalMethods.asUserInternal(getOwner()).hasPermission(UserPermKeys.VIEWALLUSERS))
      {
        return PLDependencies.getSecurityZoneFinder().findAllSecurityZones();
      }
      else 
      {
        List<SecurityZone> retVal = new ArrayList<SecurityZone>();
        Set<Key> ids = PLDependencies.getPermissionCache().getSecurityZoneIDSet(getOwner().getID());
        for(Key id : ids) {
          SecurityZone zone = getBundle().loadBean(id);
          retVal.add(zone);
        }
        return new ListQueryProcessor<SecurityZone>(retVal, SecurityZone.TYPE.get());
      }
    }
  }

  public Set<ProducerCode> getProducerCodes() {
    // Collected into a set, so a producer code reached through several rows appears once.
    Set<ProducerCode> codes = new HashSet<ProducerCode>();
    for (UserProducerCode upc : getUserProducerCodes()) {
      codes.add(upc.getProducerCode());
    }
    return codes;
  }

  public Set<ProducerCode> getInheritedProducerCodes() {
    return getInheritedProducerCodes(null);
  }

  /**
   * With a null excludeGroup nothing is skipped, since equals(null) is false. Reads the owner's
   * GroupUser links, not the merged database-and-bundle list.
   */
  public Set<ProducerCode> getInheritedProducerCodes(Group excludeGroup) {
    Set<ProducerCode> codes = new HashSet<ProducerCode>();
    for (GroupUser gu : getOwner().getGroupUsers()) {
      Group grp = gu.getGroup();
      // Skip processing this group if it's the group we're excluding
      if (grp.equals(excludeGroup)) {
        continue;
      }
      // Add the producer codes of the group
      codes.addAll(Arrays.asList(grp.getProducerCodes()));
    }
    return codes;
  }

  /**
   * Example: direct codes {A, B} and inherited codes {B, C} give {A}, the codes held only
   * directly.
   */
  public Set<ProducerCode> getAdditionalProducerCodes() {
    Set<ProducerCode> inherited = getInheritedProducerCodes();
    Set<ProducerCode> codes = new HashSet<ProducerCode>();
    for (ProducerCode pc : getProducerCodes()) {
      if (! inherited.contains(pc)) {
        codes.add(pc);
      }
    }
    return codes;
  }

  /**
   * Returns false at the first other group that has this user as a member, and true otherwise,
   * including when the user belongs to no group at all.
   */
  public boolean isOnlyContainedInGroup(Group group) {
    Group[] allGroups = getAllGroupsFromDBAndBundle();
    for (Group allGroup : allGroups) {
      if (!allGroup.equals(group)) {
        GroupUser[] users = allGroup.getUsers();
        for (GroupUser user : users) {
          if (InternalMethods.asGroupUserInternal(user).getUserID().equals(getOwner().getID())) {
            return false;
          }
        }
      }
    }
    return true;
  }

  /**
   * Special validation code for PC user
   * Ensures that this user doesn't belong to an organization that is different to the groups they are a member of,
   * and that the user type fits the internal/external flag
   */
  public ValidationResult validate() {
    ValidationResult result = super.validate();

    // Don't do this check if the user is temporary and an organization isn't set.
    if (!InternalMethods.asUserInternal(getOwner()).isTemporary() || getOwner().getOrganization() != null) {
      if (getAllGroupUsersAsArray().length != 0) {

        // Check this only if the user is a persistent user
        if (ExternalUserAccessParameterKey.ExternalUserAccessIsFullyRestricted()
            && !InternalMethods.asUserInternal(getOwner()).isTemporary()) {
          checkGroupsInSameOrganization(result);
        }

      }
    }

    // A missing type is rejected against the UserType field. Otherwise the type must carry the
    // category matching the external flag: external users need TC_EXTERNAL and internal users need
    // TC_INTERNAL.
    final UserType type = getUserType();
    if (type == null) {
      result.reject(getOwner().getID(),
          null,
          "UserType",
          ValidationLevel.TC_LOADSAVE,
          new DisplayKey("Java.Invariant.User.MissingUserType").localize(),
          null,
          null,
          null);
    } else {
      // Check if the user type is compatible with internal vs. external
      UserTypeCategory category = getOwner().isExternalUser() ? UserTypeCategory.TC_EXTERNAL : UserTypeCategory.TC_INTERNAL;
      if (!type.hasCategory(category)) {
        result.reject(getOwner().getID(),
            null,
            "UserType",
            null,
            null,
            ValidationLevel.TC_LOADSAVE,
            new DisplayKey("Java.Invariant.User.UserTypeInvalid").localize(type, category),
            null);
      }
    }
    return result;
  }

  private UserType getUserType() {
    return getOwner().getUserType();
  }

  public Group[] getAllGroupsFromDBAndBundle() {

    // Starts empty, so a temporary user contributes only groups found in the bundle.
    Set<Group> groupsFromDB = new HashSet<Group>();

    // If the user is temporary, do not take pending groups from the DB
    if (!InternalMethods.asUserInternal(getOwner()).isTemporary()) {
      groupsFromDB = getOwner().getAllGroups();
    }

    // Take all groups from the bundle - note that the groups from the DB may be also in the bundle
    Set<Group> allGroupsInBundle = Sets.newHashSet(Iterables.filter(InternalMethods.asBundleInternal(getBundle()).getBeansInBundle(), Group.class));

    // add the groups from the DB to the groups from the bundle
    allGroupsInBundle.addAll(groupsFromDB);

    // A set union, so a group present both in the database and in the bundle is returned once when
    // the two are equal.
    return allGroupsInBundle.toArray(new Group[allGroupsInBundle.size()]);
  }

  /**
   * A user with no organization counts as non-carrier here and gets the external restriction.
   */
  public void applySecurityRestrictionOnGroup(Restriction groupTableRestriction) {
    if (!belongsToCarrier()) {
      applyExternalUserAccessRestrictionOnGroup(groupTableRestriction);
    } else {
      // Not External User so upcall
      super.applySecurityRestrictionOnGroup(groupTableRestriction);
    }
  }

  /**
   * Adds an OR branch matching groups of the user's own organization. A second branch for groups
   * the user belongs to is added only under allow-internal or protect-internal, so full
   * restriction leaves just the same-organization branch.
   */
  private void applyExternalUserAccessRestrictionOnGroup(Restriction groupTableRestriction) {
    // Group by same organization
    final Restriction innerTableRestriction = groupTableRestriction.createOrRestriction();
    innerTableRestriction.compareEquals(Group.ORGANIZATION_PROP.get(), getOwner().getOrganization(), true);

    if (ExternalUserAccessParameterKey.ExternalUserAccessIsAllowInternal()) {
      // Group by entitlement
      setGroupTableRestriction(true, groupTableRestriction);
    } else if (ExternalUserAccessParameterKey.ExternalUserAccessIsProtectInternal()) {
      // Group by entitlement excluding Carrier
      setGroupTableRestriction(false, groupTableRestriction);
    }
  }

  /**
   * The subselect picks GroupUser rows for this user's ID and matches their group against
   * Group.ID, selecting groups the user is a member of. Without the carrier, the same branch also
   * requires the group's organization to differ from the carrier organization.
   */
  private void setGroupTableRestriction(boolean includeCarrier, Restriction groupTableRestriction) {
    // Group by entitlement
    final Restriction anotherOrRestriction = groupTableRestriction.createOrRestriction();
    QueryImpl query = new QueryImpl(GroupUser.TYPE.get());
    // Filter by UserID
    query.getPrimaryTableObject().getRestriction().compareEquals(GroupUser.USER_PROP.get(), getOwner().getID(), true);
    anotherOrRestriction.joinQueryAsSubselect(Group.ID_PROP.get(), GroupUser.GROUP_PROP.get(), query);

    if (!includeCarrier) {
      // exclude the Carrier
      anotherOrRestriction.compare(Group.ORGANIZATION_PROP.get(), Relop.NE_RELOP,
          Organization.finder.findCarrierOrganization(), true);
    }
  }

  /**
   * Non-carrier users see only their own organization under full restriction, or everything except
   * carrier users under protect-internal; other settings add nothing. Carrier users without
   * VIEWALLUSERS see only users whose organization owns a group in one of the viewer's security
   * zones.
   */
  public void applySecurityRestrictionOnUser(Restriction userTableRestriction) {
    if (!belongsToCarrier()) {
      if (ExternalUserAccessParameterKey.ExternalUserAccessIsFullyRestricted()) {
        userTableRestriction.compareEquals(User.ORGANIZATION_PROP.get(), getOwner().getOrganization(), true);
      } else if (ExternalUserAccessParameterKey.ExternalUserAccessIsProtectInternal()) {
        Organization carrier = Organization.finder.findCarrierOrganization();
        userTableRestriction.compare(User.ORGANIZATION_PROP.get(), Relop.NE_RELOP, carrier.getID(), false);
      }
    } else {
      if (!InternalMethods.asUserInternal(getOwner()).hasPermission(UserPermKeys.VIEWALLUSERS)) {
        gw.api.database.Query<Organization> query = Queries.createQuery(Organization.TYPE.get());
        Table group = query.join((ILinkPropertyInfo) Group.ORGANIZATION_PROP.get());

        group.compareIn(Group.SECURITYZONE_PROP.get(),PLDependencies.getPermissionCache().getSecurityZoneIDSet(getOwner().getID()));

        userTableRestriction.joinQueryAsSubselect(User.ORGANIZATION_PROP.get(), (Query) query.getRawQuery());
      }
    }
  }

  /**
   * For non-carrier users, this applies the same organization filters, then keeps only users with
   * a GroupUser row whose Member is true, and returns that joined table so the caller can restrict
   * it further.
   */
  public TableObject applySecurityRestrictionOnUserViaGroupUser(Restriction restriction) {
    if (!belongsToCarrier()) {
      if (ExternalUserAccessParameterKey.ExternalUserAccessIsFullyRestricted()) {
        restriction.compareEquals(User.ORGANIZATION_PROP.get(), getOwner().getOrganization(), true);
      } else if (ExternalUserAccessParameterKey.ExternalUserAccessIsProtectInternal()) {
        Organization carrier = Organization.finder.findCarrierOrganization();
        restriction.compare(User.ORGANIZATION_PROP.get(), Relop.NE_RELOP, carrier.getID(), false);
      }
      // Only users that have a GroupUser row marked as member
      TableObject groupUser = restriction.reverseJoinThroughSubquery(GroupUser.USER_PROP.get());
      groupUser.getRestriction().compareEquals(GroupUser.MEMBER_PROP.get(), Boolean.TRUE, false);
      return groupUser;
    } else {
      return super.applySecurityRestrictionOnUserViaGroupUser(restriction);
    }
  }

  /**
   * A user without an organization does not belong to the carrier.
   */
  private boolean belongsToCarrier() {
    Organization organization = getOwner().getOrganization();
    return (organization != null && organization.isCarrier());
  }

  private void addToRelatedAgencies(OrganizationUnderwriter element) {
    com.elnovio.pc.system.internal.InternalMethods.internal(getOwner()).addToRelatedAgencies(element);
  }

  private void removeFromRelatedAgencies(OrganizationUnderwriter element) {
    com.elnovio.pc.system.internal.InternalMethods.internal(getOwner()).removeFromRelatedAgencies(element);
  }

  private void setUseProducerCodeSecurity(Boolean value) {
    com.elnovio.pc.system.internal.InternalMethods.internal(getOwner()).setUseProducerCodeSecurity(value);
  }

  private Boolean isUseProducerCodeSecurity() {
    return getOwner().isUseProducerCodeSecurity();
  }

  private Boolean isUseOrgAddress() {
    return getOwner().isUseOrgAddress();
  }

  private OrganizationUnderwriter[] getRelatedAgencies() {
    return getOwner().getRelatedAgencies();
  }

  private UserProducerCode[] getUserProducerCodes() {
    return getOwner().getUserProducerCodes();
  }
}
