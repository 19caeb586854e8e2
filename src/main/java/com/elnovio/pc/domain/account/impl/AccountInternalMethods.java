/*
 * Declares the internal entity interface for Account, joining its public methods with user-role,
 * validation and root-info internals and adding operations to freeze, combine accounts, copy
 * contacts and locations referenced by policies or one period, and create policies. It also holds
 * ASSIGNMENT_TYPE, a shared constant that maps the generic assignment reads and writes onto the
 * account-specific fields of the assignment state entities.
 */
package com.elnovio.pc.domain.account.impl;

import com.elnovio.pc.domain.account.AccountPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.assignment.impl.UserRoleOwnerInternalMethods;
import com.elnovio.pl.domain.extract.impl.RootInfoInternalMethods;
import com.elnovio.pl.domain.validation.impl.ValidatableInternalMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Account;
import entity.DynamicAssignmentState;
import entity.GroupAssignmentState;
import entity.GroupUserAssignmentState;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.assignment.AssignmentType;
import gw.api.productmodel.Product;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.pl.util.StaticInt;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface AccountInternalMethods extends AccountPublicMethods,
    UserRoleOwnerInternalMethods,
    ValidatableInternalMethods,
    RootInfoInternalMethods {

    /**
     * Each method reads or writes only the account fields: last account user ID, last account
     * group ID, or account load.
     */
    public AssignmentType ASSIGNMENT_TYPE = new AssignmentType() {

        public Key getLastAssignedUser(GroupAssignmentState state) {
            return InternalMethods.internal(state).getLastAccountUserID();
        }

        public Key getLastAssignedUser(DynamicAssignmentState state) {
            return InternalMethods.internal(state).getLastAccountUserID();
        }

        public void setLastAssignedUser(DynamicAssignmentState state, Key userId) {
            InternalMethods.internal(state).setLastAccountUserID(userId);
        }

        public void setLastAssignedUser(GroupAssignmentState state, Key userId) {
            InternalMethods.internal(state).setLastAccountUserID(userId);
        }

        public int getUserLoad(GroupUserAssignmentState state) {
            // The load is stored through StaticInt and read back with intValue, so a load set to 3
            // reads as 3.
            return intValue(state.getAccountLoad());
        }

        public void setUserLoad(GroupUserAssignmentState state, int load) {
            state.setAccountLoad(StaticInt.get(load));
        }

        public Key getLastAssignedGroup(GroupAssignmentState state) {
            return InternalMethods.internal(state).getLastAccountGrpID();
        }

        public Key getLastAssignedGroup(DynamicAssignmentState state) {
            return InternalMethods.internal(state).getLastAccountGrpID();
        }

        public void setLastAssignedGroup(DynamicAssignmentState state, Key groupId) {
            InternalMethods.internal(state).setLastAccountGrpID(groupId);
        }

        public void setLastAssignedGroup(GroupAssignmentState state, Key userId) {
            InternalMethods.internal(state).setLastAccountGrpID(userId);
        }

        // Group load and user load both use the AccountLoad field, but on GroupAssignmentState
        // here and on GroupUserAssignmentState above.
        public int getGroupLoad(GroupAssignmentState state) {
            return intValue(state.getAccountLoad());
        }

        public void setGroupLoad(GroupAssignmentState state, int load) {
            state.setAccountLoad(StaticInt.get(load));
        }

        // Ties this assignment type to the Account entity type.
        protected IEntityType getAssignableClass() {
            return Account.TYPE.get();
        }
    };

    public void freeze();

    public void combine( Account targetAcctId );

    public void copyAccountContactsReferencedByPolicies(Policy [] policies);

    public void copyAccountContactsReferencedByPeriod(PolicyPeriod period);

    public void copyAccountLocationsReferencedByPolicies(Policy [] policies);

    public void copyAccountLocationsReferencedByPeriod(PolicyPeriod period);

    public Policy createAndAddPolicy(Product product);

    public boolean hasExpiredPoliciesAndNoOpenJobs();

}
