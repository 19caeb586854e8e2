/*
 * Business logic for a ProducerCode entity, keeping its links to groups, users and roles, and its
 * commission plans per currency. Public methods check their input and enforce the organization and
 * external-user access rules. They then create or remove join entities in the owner's bundle
 * through the private helpers at the bottom, which write through the internal owner view and read
 * from the owner directly. Adding a group walks up its parent chain, removing a group walks down
 * its children, and adding a user creates one link per producer code role. Changing the
 * organization clears all group links, user links and the parent before linking the new root
 * group.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Address;
import entity.CommissionPlan;
import entity.Group;
import entity.GroupProducerCode;
import entity.GroupUser;
import entity.Organization;
import entity.ProducerCode;
import entity.ProducerCodeRole;
import entity.Role;
import entity.User;
import entity.UserProducerCode;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.ExternalUserAccessParameterKey;
import gw.api.util.CurrencyUtil;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import typekey.Currency;
import typekey.RoleType;

/**
 * Holds no fields of its own; every read and write goes to the wrapped ProducerCode returned by
 * getOwner.
 */
public class ProducerCodeImpl extends AbstractEditableRetireableBeanProxy implements ProducerCodeInternalMethods {

  /**
   * Constructs the business object proxy.
   *
   * @param owner Plain old object that this class is a proxy for; not null
   */
  public ProducerCodeImpl(ProducerCode owner) {
    super(owner);
  }

  protected ProducerCode getOwner() {
    return (ProducerCode) super.getOwner();
  }

  @Override
  public void initNew() {
    // Defaults are applied after the superclass init: an organization for non-carrier users, an
    // empty address in the same bundle, and, in single-currency mode, one commission plan for the
    // default currency.
    super.initNew();

    // Set user's organization as default if user is not insurer
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
    if (currentUser != null && !currentUser.getOrganization().isCarrier()) {
      // Going through setOrganizationWithUpdate also links the organization's root group. A
      // carrier user, or no current user, leaves the organization unset.
      setOrganizationWithUpdate(currentUser.getOrganization());
    }

    Address address = new Address(getBundle());
    setAddress(address);

    if (CurrencyUtil.isSingleCurrencyMode()) {
      addCommissionPlanForCurrency(CurrencyUtil.getDefaultCurrency());
    }
  }

  // ------------------- [Any] property methods -------------------

  public boolean addGroup(Group group) {
    ArgCheck.nonNull(group, "Group");
    // This check needs the code to already have an organization. A link across organizations is
    // refused when external access is fully restricted, or when it protects internal data and this
    // code's organization is not a carrier. Any other mode allows it.
    if(!this.getOrganization().equals(group.getOrganization())
       && (ExternalUserAccessParameterKey.ExternalUserAccessIsFullyRestricted()
      || (ExternalUserAccessParameterKey.ExternalUserAccessIsProtectInternal() && !this.getOrganization().isCarrier())))      {
      throw new UserDisplayableException(new DisplayKey("Java.ProducerCode.GroupOrg.Error"), getOwner(), group, group.getOrganization(), this.getOrganization());
    }
    // Example: linking group C, whose parent is B and grandparent is A, adds links for C, then B,
    // then A. The recursion stops at the first ancestor already linked or at a group with no
    // parent. Each ancestor goes through the same organization check, and the return value only
    // says whether C itself was new.
    GroupProducerCode gpc = getGroupProducerCodeFor(group);
    if (gpc != null) {
      return false; // existing link
    } else { // didn't find a join between this producer code and the group

      addGroupAssociation(group);
      Group nextGroup = group.getParent();
     if(nextGroup != null) addGroup(nextGroup);

      return true;
    }
  }

  public void addCommissionPlanForCurrency (Currency currency) {
    ArgCheck.nonNull(currency, "Currency");
    // Keeps at most one plan per currency; asking again for an existing currency throws a
    // user-visible error instead of adding a duplicate.
    if (findCommissionPlanByCurrency(currency) != null) {
      throw new UserDisplayableException(new DisplayKey("Java.ProducerCode.CommissionPlan.Error.ExistingCommissionPlanWithCurrency").localize(currency));
    } else {
      CommissionPlan commissionPlan = new CommissionPlan(getBundle());
      commissionPlan.setCurrency(currency);
      addToCommissionPlans(commissionPlan);
    }
    return;
  }

  public CommissionPlan findCommissionPlanByCurrency (Currency currency) {
    ArgCheck.nonNull(currency, "Currency");
    CommissionPlan pccToFind = null;
    // Linear scan that returns the first plan with a matching currency, or null, the same result
    // as getCommissionPlanFor.
    for (int i = 0; i < getCommissionPlans().length; i++) {
      CommissionPlan pcc = getCommissionPlans()[i];
      if (pcc.getCurrency().equals(currency)) {
        pccToFind = pcc;
        break;
      }
    }
    return pccToFind;
  }

  public ProducerCodeRole addRole (Role role) {
    ArgCheck.nonNull (role, "Role");
    RoleType roleType = role.getRoleType();
    // Accepts only roles of producer-code or user-producer-code type, or roles with no type; any
    // other role fails the argument check.
    ArgCheck.isTrue(roleType == null || roleType.equals(RoleType.TC_PRODUCERCODE) || roleType.equals(RoleType.TC_USERPRODUCERCODE),
              "'" + role + " is invalid");

    ProducerCodeRole pcr = getProducerCodeRoleFor(role);
    // A role that is already linked returns null rather than the existing link, so callers can
    // tell a new link from a duplicate.
    if (pcr != null) {
      return null; // existing role
    }
    // Carrier-internal roles may only be attached when this code's organization is a carrier. This
    // runs after the duplicate test, so such a role that is already linked still returns null.
    if (role.isCarrierInternalRole() && !this.getOrganization().isCarrier()) {
      throw new UserDisplayableException(new DisplayKey("Java.Role.Error.ProducerCodeRoleInternalOnlyError"), getOwner());
    }
    pcr = new ProducerCodeRole(getBundle());
    pcr.setRole(role);
    addToProducerCodeRoles (pcr);
    return pcr;
  }


  public boolean addUser (User user) {
    ArgCheck.nonNull (user, "User"); 
     // Checks run in this order: access mode, existing link, at least one role. A user who is
     // already linked returns false before the role check is reached.
     if (!canAddUser(user)) {
      throw new UserDisplayableException(new DisplayKey("Java.ProducerCode.UserOrg.Error"), getOwner(), user, user.getOrganization(), this.getOrganization());
    }   
    UserProducerCode upc = getUserProducerCodeFor(user);
    if (upc != null) {
      return false; // existing link
    }
    // A user's links are made one per producer code role, so with no roles nothing could be
    // created; this throws instead of silently adding nothing.
    if (getProducerCodeRoles().length == 0){
      throw new UserDisplayableException(new DisplayKey("Java.ProducerCode.ProducerCodeRoles.Error").localize(getOwner().getDisplayName()));
    }

    // Example: with roles Agent and Viewer, a new user gets two UserProducerCode links, one per
    // role, and getUserProducerCodeFor then finds the first of them.
    populateUserProducerCodes (user);
    return true;
  }

   /**
    * Internal users are always allowed. External users are allowed in allow-internal mode. In
    * protect-internal mode they need this code to have a non-carrier organization. In any other
    * mode this code's organization must equal the user's.
    */
   private boolean canAddUser(User user) {
    boolean result = true;
    if(ExternalUserAccessParameterKey.ExternalUserAccessIsAllowInternal()){
      result = true;
    }
    else if(ExternalUserAccessParameterKey.ExternalUserAccessIsProtectInternal()) {
      if(user.isExternalUser()) {// external User
        if( getOrganization() == null || getOrganization().isCarrier() ) {
          result = false;
        }
      }
    }
    else {
      if(user.isExternalUser()) {// external User
        if( getOrganization() == null || !getOrganization().equals(user.getOrganization()) ) {
          result = false;
        }
      }
    }
    return result;
  }

  /**
   * Only addUser fills these per-role links; addRole does not create links for users who are
   * already attached.
   */
  private void populateUserProducerCodes (User user) {
    ProducerCodeRole[] roles = getProducerCodeRoles();
    for (ProducerCodeRole pcRole : roles) {
      addUserProducerCodeRole(user, pcRole.getRole());
    }
  }
  
  public Set<Group> getAllGroups() {
    Set<Group> set = new HashSet<>();
    for (GroupProducerCode gpc : getGroupProducerCodes()) {
      set.add(gpc.getGroup());
    }
    return set;
  }

  public Set<Currency> getAllCurrencies() {
    Set<Currency> set = new HashSet<>();
    for (CommissionPlan commissionPlan : getCommissionPlans()) {
      set.add(commissionPlan.getCurrency());
    }
    return set;
  }

  /**
   * A user has one link per role, so the set removes duplicates before the array is built; the
   * order of the result is unspecified.
   */
  public User[] getAllUsers() {
    Set<User> users = new HashSet<>();
    for (UserProducerCode upc : getUserProducerCodes()) {
      users.add(upc.getUser());
    }
    return users.toArray(new User[users.size()]);
  }

  /**
   * These finders scan the owner's current link array and return the first match or null.
   */
  public GroupProducerCode getGroupProducerCodeFor(Group group) {
    ArgCheck.nonNull(group, "group");
    for (GroupProducerCode groupProducerCode : getGroupProducerCodes()) {
      if (groupProducerCode.getGroup().equals(group)) {
        return groupProducerCode;
      }
    }
    return null;
  }

  public CommissionPlan getCommissionPlanFor(Currency currency) {
    ArgCheck.nonNull(currency, "currency");
    for (CommissionPlan commissionPlan : getCommissionPlans()) {
      if (commissionPlan.getCurrency().equals(currency)) {
        return commissionPlan;
      }
    }
    return null;
  }

  public ProducerCodeRole getProducerCodeRoleFor(Role role) {
    ArgCheck.nonNull(role, "Role");
    RoleType roleType = role.getRoleType();
    ArgCheck.isTrue(roleType == null || roleType.equals(RoleType.TC_PRODUCERCODE) || roleType.equals(RoleType.TC_USERPRODUCERCODE),
              "'" + role + " is invalid");

    for (ProducerCodeRole testRole : getProducerCodeRoles()) {
      if (testRole.getRole().equals(role)) {
        return testRole;
      }
    }
    return null;
  }

  public UserProducerCode getUserProducerCodeFor(User user) {
    ArgCheck.nonNull(user, "user");
    for (UserProducerCode userProducerCode : getUserProducerCodes()) {
      if (userProducerCode.getUser().equals(user)) {
        return userProducerCode;
      }
    }
    return null;
  }
  /**
   * Returns every link for the user, one per role, whereas getUserProducerCodeFor returns only the
   * first.
   */
  public UserProducerCode[] getUserProducerCodesFor(User user) {
    ArgCheck.nonNull(user, "user");
    Set<UserProducerCode> upcs = new HashSet<>();
    for (UserProducerCode upc : getUserProducerCodes()) {
      if (upc.getUser().equals(user)) {
        upcs.add(upc);
      }
    }

    return upcs.toArray(new UserProducerCode[upcs.size()]);
  }

  public UserProducerCode[] getUserProducerCodesFor(Role role) {
    ArgCheck.nonNull(role, "role");
    Set<UserProducerCode> upcs = new HashSet<>();
    for (UserProducerCode upc : getUserProducerCodes()) {
      if (upc.getRole().equals(role)) {
        upcs.add(upc);
      }
    }

    return upcs.toArray(new UserProducerCode[upcs.size()]);
  }

  /**
   * Adds one link without checking access rules, duplicates or whether the role is on this code;
   * addUser makes those checks before it reaches here.
   */
  public UserProducerCode addUserProducerCodeRole(User user, Role role) {
    ArgCheck.nonNull(user, "user");
    ArgCheck.nonNull(role, "role");
    UserProducerCode upc = new UserProducerCode(getBundle());
    upc.setUser(user);
    upc.setRole(role);
    addToUserProducerCodes (upc);
    return upc;
  }

  public boolean isAvailableFor (User user) {
    // True when at least one UserProducerCode row matches both this user and this producer code.
    ArgCheck.nonNull(user, "user");

    // Use queries for performance, rather than comparing user against all user producer codes for each producer codes.
    return !generateUserProducerCodeQuery(user).select().isEmpty();
  }

  public boolean removeCurrency(Currency currency) {
    // A null currency fails the argument check inside getCommissionPlanFor; a currency with no
    // plan returns false and changes nothing.
    CommissionPlan pcc = getCommissionPlanFor(currency);
    if (pcc == null) {
      return false; // not found
    } else {
      removeFromCommissionPlans (pcc);
    }
    return true;
  }

  public boolean removeGroup(Group group) {
    GroupProducerCode gpc = getGroupProducerCodeFor(group);
    if (gpc == null) {
      return false; // no existing link
    } else {
      // Once the group link is gone, and if this code has roles, every link of each member user is
      // removed, including users who are also reached through another linked group. Child groups
      // are then removed recursively. Example: unlinking A with child B removes A, A's users, then
      // B and B's users; a child that was never linked just returns false.
      removeFromGroupProducerCodes (gpc);
      if (getProducerCodeRoles().length != 0) {
        for (GroupUser groupUser : group.getUsers()) {
            removeUser(groupUser.getUser());
          }        
      }
      Group[] childGroups = gpc.getGroup().getChildGroups();
      for (Group childGroup : childGroups) {
        removeGroup(childGroup);
      }
    }
    
    return true;
  }

  public boolean removeRole (Role role) {
    ProducerCodeRole pcr = getProducerCodeRoleFor(role);
    if (pcr == null) {
      return false; // not found
    }
    // After the role link goes, every user link that carries that role is removed as well, so no
    // user keeps a role this code no longer offers.
    removeFromProducerCodeRoles(pcr);

    for(UserProducerCode code: getUserProducerCodesFor(role) ) {
      removeFromUserProducerCodes( code );
    }

    return true;
  }

  public boolean removeUser(User user) {
    boolean removedLink = false;
    // Returns true if at least one link was removed; a user with no links gives false.
    for(UserProducerCode code: getUserProducerCodesFor(user)) {
        removeFromUserProducerCodes(code);
        removedLink = true;
    }
    return removedLink;
  }

  public void setUserAvailability(User user, Boolean value ) {
    // The Boolean is unboxed here, so a null value throws NullPointerException. The results of
    // addUser and removeUser are dropped, but addUser can still throw.
    if(value) {
      addUser(user);
    } else {
      removeUser(user);
    }
  }

  public void setOrganizationWithUpdate(Organization org){
    // A null organization clears groups, users and the parent. A different organization ID does
    // the same and then links the new root group. Passing the current organization changes
    // nothing.
    if (org == null) {
      clearGroups();
      clearUsers();
      InternalMethods.internal(getOwner()).setOrganization(org);
      setParent(null);
    } else if (!(org.getID().equals(InternalMethods.internal(this.getOwner()).getOrganizationID()))) {
      clearGroups();
      clearUsers();
      InternalMethods.internal(this.getOwner()).setOrganization(org);
      setParent(null);
      // This runs after the new organization is stored, so the organization check in addGroup
      // compares against the new organization.
      addGroup(org.getRootGroup());
    }
  }

  public Organization getOrganizationWithUpdate() {
    return getOrganization();
  }

  public void setParentWithUpdate(ProducerCode parent) {
    // A parent must have this code's organization, compared by stored organization ID; a null
    // parent always passes and clears the link.
    if (parent != null && !InternalMethods.internal(parent).getOrganizationID().equals(InternalMethods.internal(this.getOwner()).getOrganizationID())) {
      throw new UserDisplayableException(new DisplayKey("Java.ProducerCode.ParentOrg.Error"), getOwner(), parent, parent.getOrganization(), this.getOrganization());
    }
    // Branch and preferred underwriter are copied from the parent only when an external user sets
    // a parent on a code that has none. Later parent changes leave them as they are.
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();

    // If the user is ever allowed to edit a branch/underwriter directly, then disabling these will likely have to be tied to
    // the visibility of those fields in the UI.
    if (currentUser != null && currentUser.isExternalUser() && getParent() == null && parent != null) {
      // Assign the Producer Code's current preferred underwriter to match the selected parent producer code.
      setPreferredUnderwriter(parent.getPreferredUnderwriter());
      // Assign the Producer Code's current branch to match the selected parent producer code.
      setBranch(parent.getBranch());
    }
    // The parent is written last, after the getParent() == null test above has read the old value.
    InternalMethods.internal(this.getOwner()).setParent(parent);
  }

  public ProducerCode getParentWithUpdate() {
    return getParent();
  }

  /**
   * Get all roles available for this producer code; carrier-internal roles are only included
   * if the producer code belongs to a carrier organization
   *
   * @return all available roles for this producer code
   */
  public Role[] getAvailableRoles() {

    // A code with no organization counts as non-carrier, so it gets only roles that are not
    // carrier-internal.
    boolean producerBelongsToCarrierOrg = getOrganization() != null && getOrganization().isCarrier();
    RoleType[] roleTypes = {RoleType.TC_PRODUCERCODE, RoleType.TC_USERPRODUCERCODE};

    IQueryBeanResult<Role> rolesQP = PLDependencies.getRoleFinder().getAllRolesSortedByNameForRoleTypes(roleTypes);
    List<Role> roles = new ArrayList<Role>();

    for (Role role : rolesQP) {
     // Filtering keeps the name order supplied by the role finder.
     if (producerBelongsToCarrierOrg || !role.isCarrierInternalRole()) {
        roles.add(role);
      }
    }
    return roles.toArray(new Role[roles.size()]);
  }

  public Set<String> getCommissionPlanIDs() {
    Set<String> set = new HashSet<>();
    for (CommissionPlan commissionPlan : getCommissionPlans()) {
      String commissionPlanID = commissionPlan.getCommissionPlanID();
      // Plans with no ID are skipped, and the set holds each distinct ID once.
      if (commissionPlanID != null) {
        set.add(commissionPlanID);
      }
    }
    return set;
  }

  public void updateCommissionPlanID(Currency currency, String planID) {
    ArgCheck.nonNull(currency, "Currency");
    CommissionPlan commissionPlan = getCommissionPlanFor(currency);
    // When no plan exists for the currency, nothing changes and no error is raised.
    if (commissionPlan != null) {
      commissionPlan.setCommissionPlanID(planID);
    }
  }

  // -------------------------- [Begin] Scaffolded Methods ----------------------------------

  private void addGroupAssociation(Group group) {
    // New join entities are created in the owner's bundle, like every other entity made in this
    // class.
    GroupProducerCode gpc = new GroupProducerCode(getBundle());
    gpc.setGroup(group);
    addToGroupProducerCodes (gpc);
  }

  /**
   * delete all the relationships with Group
   */
  private void clearGroups() {
    // Unlike removeGroup and removeUser, these two only drop links; they neither walk child groups
    // nor touch anything else.
    for (GroupProducerCode gpc : getGroupProducerCodes()) {
      removeFromGroupProducerCodes (gpc);
    }
  }

  /**
   * delete all the relationships with User
   */
  private void clearUsers() {
    for(UserProducerCode upc: getUserProducerCodes()){
       removeFromUserProducerCodes(upc);
    }
  }

  /**
   * Setters and add/remove helpers go through InternalMethods.internal(owner), while getters read
   * the owner directly.
   */
  private void setAddress(Address value) {
    InternalMethods.internal(this.getOwner()).setAddress(value);
  }

  private void addToCommissionPlans(CommissionPlan element) {
    InternalMethods.internal(this.getOwner()).addToCommissionPlans(element);
  }

  private void addToProducerCodeRoles(ProducerCodeRole element) {
    InternalMethods.internal(this.getOwner()).addToProducerCodeRoles(element);
  }

  private void addToUserProducerCodes(UserProducerCode element) {
    InternalMethods.internal(this.getOwner()).addToUserProducerCodes(element);
  }

  private void removeFromCommissionPlans(CommissionPlan element) {
    InternalMethods.internal(this.getOwner()).removeFromCommissionPlans(element);
  }

  private ProducerCodeRole[] getProducerCodeRoles() {
    return this.getOwner().getProducerCodeRoles();
  }

  private void removeFromProducerCodeRoles(ProducerCodeRole element) {
    InternalMethods.internal(this.getOwner()).removeFromProducerCodeRoles(element);
  }

  private void setOrganization(Organization value) {
    InternalMethods.internal(this.getOwner()).setOrganization(value);
  }

  private Key getOrganizationID(){
    return InternalMethods.internal(this.getOwner()).getOrganizationID();
  }

  private void setPreferredUnderwriter(User value) {
    InternalMethods.internal(this.getOwner()).setPreferredUnderwriter(value);
  }

  private void setBranch(Group value) {
    InternalMethods.internal(this.getOwner()).setBranch(value);
  }

  private void setParent(ProducerCode value) {
    InternalMethods.internal(this.getOwner()).setParent(value);
  }

  private ProducerCode getParent() {
    return this.getOwner().getParent();
  }

  private CommissionPlan[] getCommissionPlans() {
    return this.getOwner().getCommissionPlans();
  }

  private Organization getOrganization() {
    return this.getOwner().getOrganization();
  }

  private void addToGroupProducerCodes(GroupProducerCode element) {
    InternalMethods.internal(this.getOwner()).addToGroupProducerCodes(element);
  }

  private GroupProducerCode[] getGroupProducerCodes() {
    return this.getOwner().getGroupProducerCodes();
  }

  private void removeFromGroupProducerCodes(GroupProducerCode element) {
    InternalMethods.internal(this.getOwner()).removeFromGroupProducerCodes(element);
  }

  private UserProducerCode[] getUserProducerCodes() {
    return this.getOwner().getUserProducerCodes();
  }

  private void removeFromUserProducerCodes(UserProducerCode element) {
    InternalMethods.internal(this.getOwner()).removeFromUserProducerCodes(element);
  }

  private Query<UserProducerCode> generateUserProducerCodeQuery(User user)
  {
    // Matches UserProducerCode rows whose user is the given user and whose producer code is this
    // owner; isAvailableFor runs select() on the result.
    Query<UserProducerCode> query = Queries.createQuery(UserProducerCode.TYPE.get());

    query.compare(UserProducerCode.USER_PROP.get(), Relop.Equals, user)
        .compare(UserProducerCode.PRODUCERCODE_PROP.get(), Relop.Equals, getOwner());    

    return query;
  }

  // -------------------------- [End] scaffolded Methods ----------------------------------

}
