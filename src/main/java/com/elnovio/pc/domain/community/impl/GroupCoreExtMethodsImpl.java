package com.elnovio.pc.domain.community.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.community.InvalidParentGroupException;
import com.elnovio.pl.domain.community.impl.GroupImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.exception.GroupInUseException;
import com.elnovio.pl.system.exception.IllegalAssignmentException;
import com.elnovio.pl.system.exception.NoAssignmentFoundException;
import com.elnovio.pl.system.exception.RootGroupException;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Assignable;
import entity.Group;
import entity.GroupProducerCode;
import entity.GroupUser;
import entity.KeyableBean;
import entity.Organization;
import entity.OrganizationSelection;
import entity.ProducerCode;
import entity.User;

import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.api.system.ExternalUserAccessParameterKey;
import gw.api.validation.ValidationResult;
import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import typekey.GroupType;
import typekey.ValidationLevel;

public class GroupCoreExtMethodsImpl extends GroupImpl implements GroupCoreExtInternalMethods {

  public GroupCoreExtMethodsImpl(Group owner) {
    super(owner);
  }

  /**
   * Returns the group this implementation belongs to.
   *
   * @return the owning group
   */
  public Group getOwner() {
    return super.getOwner();
  }

  /**
   * Convenience method to add a new User to a group.
   *
   * @param user The user to add.
   */
  public void addUser(User user) {
    ArgCheck.nonNull(user, "User");
    // restrict which users may join depending on the external user access mode
    if (ExternalUserAccessParameterKey.ExternalUserAccessIsFullyRestricted()) {
      // In fully restricted mode, only users of the group's own organization or of a carrier may
      // join.
      ArgCheck.isTrue(user.getOrganization().equals(getOwner().getOrganization()) ||
              user.getOrganization().isCarrier(), "User must be in group organization or carrier");
    } else if (ExternalUserAccessParameterKey.ExternalUserAccessIsProtectInternal()) {
      // In protect-internal mode, an external user is rejected only when the group's organization
      // is a carrier.
      ArgCheck.satisfiesCriteria(!user.isExternalUser() || !getOwner().getOrganization().isCarrier(),
              new com.elnovio.pl.system.locale.DisplayKey("Java.Invariant.User.Groups.ExternalUserCanNotBeAddedToGroupFromInternalOrganization").localize()
      );
    }

    GroupUser groupUser = new GroupUser(getBundle());
    groupUser.setUser(user);
    groupUser.setMember((java.lang.Boolean) Boolean.TRUE);
    populateUserProducerCode(user);
    getOwner().addToUsers(groupUser);
  }

  /**
   * Removes this group's producer codes from the user unless the user still inherits them.
   *
   * @param user the user being removed
   */
  private void clearUserProducerCodes(User user) {
    if (user.isUseProducerCodeSecurity()) {
      // Codes in ipcs stay with the user; only this group's other codes are taken away.
      Set<ProducerCode> ipcs = InternalMethods.asUserInternal(user).getInheritedProducerCodes(getOwner());
      for (ProducerCode pc : getProducerCodes()) {
        if (!ipcs.contains(pc)) {
          pc.removeUser(user);
        }
      }
    }
  }

  /**
   * Validate and remove the supplied user from our users array
   *
   * @param element the element to remove
   */
  @Override
  public void removeFromUsers(GroupUser element) {
    ArgCheck.nonNull(element.getUser(), "GroupUser.User");
    ArgCheck.nonNull(element.getGroup(), "GroupUser.Group");

    // The user is read before the element is removed so that its producer codes can still be
    // cleared afterwards.
    User user = element.getUser();
    removeArrayElement((IArrayPropertyInfo) Group.USERS_PROP.get(), element);
    clearUserProducerCodes(user);
  }

  /**
   * Checks for references before a Group is removed. Throws if the Group has Producer Codes, then runs the
   * inherited checks.
   */
  @Override
  public void checkForReferencesBeforeRemove() {
    // The producer code check runs first, so a group that has producer codes fails with
    // GroupInUseException before the inherited checks run.
    failIfHasProducerCodes();
    super.checkForReferencesBeforeRemove();
  }

  /**
   * Helper to fail when checkForReferences detects that a group has Producer Codes.
   */
  protected void failIfHasProducerCodes() {
    if (getProducerCodes().length > 0) {
      throw new GroupInUseException(getOwner());
    }
  }


  @Override
  public void beforeInsert() {
    super.beforeInsert();
    checkGroupNameUniqueWithinOrg();
  }

  @Override
  public void beforeUpdate() {
    super.beforeUpdate();
    checkNotMovingToNewOrg();

    // Name uniqueness is queried again only when the name changed.
    if (isFieldChanged(Group.NAME_PROP.get())) {
      checkGroupNameUniqueWithinOrg();
    }
  }

  private void checkNotMovingToNewOrg() {
    // Compares against the stored row. The move check applies only when both the old and new
    // parent are set and differ, and it throws only when the organizations also differ. Gaining or
    // losing a parent is not checked here.
    Group dbVersion = (Group) PLDependencies.getCoreFinder().baseFindById(getOwner().getID(), Group.ID_PROP.get());
    Key dbParentId = com.elnovio.pl.system.internal.InternalMethods.asGroupInternal(dbVersion).getParentID();
    Key myParentId = InternalMethods.internal(getOwner()).getParentID();
    if (myParentId != null && dbParentId != null && !myParentId.equals(dbParentId)) {
      Organization dbOrg = dbVersion.getOrganization();
      Organization myOrg = getOwner().getOrganization();
      if (dbOrg != null && myOrg != null && !dbOrg.getID().equals(myOrg.getID())) {
        throw new UserDisplayableException(
                new DisplayKey("Java.Group.GroupMovedBetweenOrganizations"),
                new String[]{getOwner().getName(), dbOrg.getName(), myOrg.getName()});
      }
    }
  }

  private void checkGroupNameUniqueWithinOrg() throws UserDisplayableException {
    // only check against organizations that are already saved
    Organization containingOrg = getOwner().getOrganization();
    if (containingOrg != null && !containingOrg.isNew()) {
      // This group's own ID is excluded so that its current name does not count against itself.
      int totalGroupsInOrgWithSameName = Queries.createQuery(Group.TYPE.get())
              .compare(Group.ID_PROP.get(), Relop.NotEquals, getOwner().getID())
              .compare(Group.ORGANIZATION_PROP.get(), Relop.Equals, containingOrg)
              .compare(Group.NAME_PROP.get(), Relop.Equals, getOwner().getName())
              .select()
              .getCount();

      if (totalGroupsInOrgWithSameName > 0) {
        throw new UserDisplayableException(new DisplayKey("Java.Group.DuplicateGroupNameWithinOrganization"),
                new String[]{containingOrg.getName(), getOwner().getName()});
      }
    }
  }

  /**
   * A root group that is not yet saved has its organization found among the organizations inserted
   * in the bundle. A saved root reads it directly.
   */
  public Key findOrganizationId() {
    Group root = getOwner().getRootGroup();
    if (root.isNew()) {
      return findOrganizationIdInBundle(root);
    } else {
      return root.getOrganization().getID();
    }
  }

  public Key findOrganizationIdInBundle(Group root) {
    Collection<KeyableBean> beans = getBundle().getInsertedBeans();
    for (Object bean : beans) {
      if (bean instanceof Organization) {
        Organization organization = (Organization) bean;
        if (organization.getRootGroup().equals(root)) {
          return organization.getID();
        }
      }
    }
    // Reached when no inserted organization has this root group.
    throw new RootGroupException(root);
  }

  /**
   * Return producer codes for this group.
   *
   * @return array of producer codes for this group
   */
  @Override
  public ProducerCode[] getProducerCodes() {
    GroupProducerCode[] gpcs = getGroupProducerCodes();
    List<ProducerCode> pcs = new ArrayList<ProducerCode>(gpcs.length);
    for (GroupProducerCode gpc : gpcs) {
      pcs.add(gpc.getProducerCode());
    }
    return pcs.toArray(new ProducerCode[pcs.size()]);
  }

  /**
   * creates a new producer code that is available in this group
   *
   * @return pc
   */
  @Override
  public ProducerCode createAndAttachProducerCode() {
    // The new code takes this group's organization and is attached in the same bundle.
    ProducerCode producerCode = new ProducerCode(getBundle());
    producerCode.setOrganization(getOwner().getOrganization());
    attachProducerCode(producerCode);
    return producerCode;
  }

  @Override
  public void attachProducerCode(ProducerCode producerCode) {
    GroupProducerCode groupProducerCode = new GroupProducerCode(getBundle());
    groupProducerCode.setGroup(getOwner());
    producerCode.addToGroupProducerCodes(groupProducerCode);
  }

  @Override
  public boolean hasProducerCode(ProducerCode producerCode) {
    for (ProducerCode code : getProducerCodes()) {
      if (code.equals(producerCode)) return true;
    }
    return false;
  }

  /**
   * Returns producer codes that this group can inherit from it's parent group.
   *
   * @return array of producer codes this group can inherit from its parent
   */
  @Override
  public ProducerCode[] getInheritedProducerCodes() {
    final Group bequestor = getOwner().getParent();
    // A group without a parent inherits nothing and gets an empty array, never null.
    return null == bequestor ? new ProducerCode[0] : bequestor.getProducerCodes();
  }

  /**
   * Set the availability of a producer code for this group, adding or deleting association if necessary.
   * When a code is added, it is also given to all users of this group.
   */
  @Override
  public void setProducerCodeAvailability(ProducerCode producerCode, boolean available) {
    // Acts only on a change, so re-enabling a code that is already available does not re-add
    // users. When a code is added, every current member gets it, whether or not the member uses
    // producer code security.
    boolean hasProducerCode = hasProducerCode(producerCode);
    if (hasProducerCode && !available) {
      removeProducerCode(producerCode);
    } else if (!hasProducerCode && available) {
      attachProducerCode(producerCode);
      for (GroupUser gu : getOwner().getUsers()) {
        producerCode.addUser(gu.getUser());
      }
    }
  }

  private void removeProducerCode(ProducerCode producerCode) {
    GroupProducerCode groupProducerCode = InternalMethods.asProducerCodeInternal(producerCode).getGroupProducerCodeFor(getOwner());
    // Does nothing when the code is not linked to this group.
    if (null != groupProducerCode) {
      producerCode.removeGroup(getOwner());
    }
  }

  /**
   * Return a new organization selection with this group's organization selected, if any.
   *
   * @return organization selection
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
   * When the user uses producer code security, give the user all of this group's producer codes it does not
   * have yet.
   *
   * @param user the user to add
   */
  public void populateUserProducerCode(User user) {
    if (user.isUseProducerCodeSecurity()) {
      // Only codes the user lacks are added, so repeated calls add no duplicates.
      Set<ProducerCode> upc = InternalMethods.asUserInternal(user).getProducerCodes();
      for (ProducerCode pc : getProducerCodes()) {
        if (!upc.contains(pc)) {
          pc.addUser(user);
        }
      }
    }
  }

  public Organization getOrganizationWithSetParent() {
    return getOwner().getOrganization();
  }

  public void setOrganizationWithSetParent(Organization org) {
    getOwner().setOrganization(org);
    if (org != null) {
      // A null organization clears the organization but leaves the parent unchanged.
      setParentWithInheritence(org.getRootGroup());
    }
  }

  private void setParentWithInheritence(Group parent) {
    getOwner().setParent(parent);
    // Zones, visibility and load factor are copied from the parent only for a non-carrier
    // organization when the current user is external.
    if (parent != null && !getOwner().getOrganization().isCarrier() && User.util.getCurrentUser().isExternalUser()) {
      getOwner().setSecurityZone(parent.getSecurityZone());
      getOwner().setVisibilityZone(parent.getVisibilityZone());
      getOwner().setWorldVisible(parent.isWorldVisible());
      getOwner().setLoadFactor(parent.getLoadFactor());
    }
  }

  /**
   * Returns the parent of this group.
   *
   * @return group
   */
  public Group getParentWithCircularityCheck() {
    return getOwner().getParent();
  }

  public void setParentWithCircularityCheck(Group value) {
    // reject a parent that would create a circular hierarchy
    if (getOwner().isAncestor(value)) {
      throw new InvalidParentGroupException();
    }
    // The organization follows the new parent, and a null parent clears it.
    getOwner().setOrganization(value == null ? null : value.getOrganization());
    setParentWithInheritence(value);
  }

  public void assignToThis(Assignable assignableBean) throws NoAssignmentFoundException, IllegalAssignmentException {
    // Failure to find anyone by round robin is reported as NoAssignmentFoundException.
    if (!assignableBean.assignUserByRoundRobin(true, getOwner())) {
      throw new NoAssignmentFoundException(assignableBean, new DisplayKey("Java.Assign.UnableToFindAssignment"));
    }
  }

  @Override
  public ValidationResult validate() {
    // Problems are collected as load-save rejections rather than thrown, so one call reports every
    // broken rule.
    final ValidationResult result = super.validate();
    final Organization org = getOwner().getOrganization();

    // validate Group Organization exists
    if (org == null) {
      result.reject(getOwner().getID(),
              null,
              "Organization",
              ValidationLevel.TC_LOADSAVE,
              new DisplayKey("Java.Invariant.Group.MissingOrganization").localize(new Object[]{getOwner()}),
              null,
              null,
              null);
    } else {
      // validate Group Type is correct when in an Organization.  A group is of type "ROOT" iff it is the root group
      // of its Organization.
      if (org.getRootGroup().equals(getOwner()) != GroupType.TC_ROOT.equals(getOwner().getGroupType())) {
        result.reject(getOwner().getID(),
                null,
                "GroupType",
                ValidationLevel.TC_LOADSAVE,
                new DisplayKey("Java.Invariant.Group.InvalidGroupType").localize(new Object[]{getOwner().getGroupType(), getOwner()}),
                null,
                null,
                null);
      }

      // validate Group parent
      Group parent = getOwner().getParent();
      if (parent == null) {
        // groups without parents are only valid if they are a root group
        if (!GroupType.TC_ROOT.equals(getOwner().getGroupType())) {
          result.reject(
                  getOwner().getID(),
                  null,
                  "Parent",
                  ValidationLevel.TC_LOADSAVE,
                  new DisplayKey("Java.Invariant.Group.MissingParent").localize(new Object[]{getOwner()}),
                  null,
                  null,
                  null);
        }
      } else {
        // root groups should not have parents
        if (GroupType.TC_ROOT.equals(getOwner().getGroupType())) {
          result.reject(getOwner().getID(),
                  null,
                  "Parent",
                  ValidationLevel.TC_LOADSAVE,
                  new DisplayKey("Java.Invariant.Group.RootNeedsNoParent").localize(new Object[]{getOwner(), parent}),
                  null,
                  null,
                  null);
        }

        // parent group must be in the same Organization as this Group
        if (!parent.getOrganization().equals(org)) {
          result.reject(getOwner().getID(),
                  null,
                  "Parent",
                  ValidationLevel.TC_LOADSAVE,
                  new DisplayKey("Java.Invariant.Group.InvalidParentGroupOrg").localize(new Object[]{getOwner(), parent, org}),
                  null,
                  null,
                  null);
        }

        // circular reference issue
        if (getOwner().isAncestor(parent)) {
          result.reject(getOwner().getID(),
                  null,
                  "Parent",
                  ValidationLevel.TC_LOADSAVE,
                  new DisplayKey("Java.Invariant.Group.InvalidParentGroupChild").localize(new Object[]{getOwner(), parent}),
                  null,
                  null,
                  null);
        }
      }
    }

    return result;
  }

  private GroupProducerCode[] getGroupProducerCodes() {
    return getOwner().getGroupProducerCodes();
  }

  @Override
  public boolean canAllowExternalAccess(final User user) {
    //allow entities if the access itself is allowed
    if (ExternalUserAccessParameterKey.ExternalUserAccessIsAllowInternal()) return true;

    //external users can only access what is assigned to them
    if (user.isExternalUser()) {
      if (ExternalUserAccessParameterKey.ExternalUserAccessIsProtectInternal()) {
        // they cannot see top-level elements from a carrier organization
        return getOwner().getOrganization() != null && !getOwner().getOrganization().isCarrier();
      } else {
        // Outside protect-internal mode, an external user sees only groups of their own
        // organization. A group without an organization is hidden.
        return getOwner().getOrganization() != null && getOwner().getOrganization().equals(user.getOrganization());
      }
    }

    //internal users can always access
    return true;

  }

}
