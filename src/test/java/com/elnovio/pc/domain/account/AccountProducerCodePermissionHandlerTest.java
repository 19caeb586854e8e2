/*
 * Checks permission behaviour in three parts. First, with producer code security on, a logged-in
 * user may view only accounts linked to a producer code on which he holds a role, while a user
 * with no roles may view nothing. Second, a started permission cache returns nothing once the
 * user's producer code row is deleted and committed. Third, runAsSuperUser runs its body as the
 * system user and then restores the caller. Every test logs users in through the shared login
 * manager, so the signOut method clears the service token after each one.
 */
package com.elnovio.pc.domain.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pc.system.security.UserProducerCodePermissionCacheImpl;
import com.elnovio.pc.util.PermissionUtil;
import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.AccountProducerCode;
import entity.Organization;
import entity.ProducerCode;
import entity.Role;
import entity.RolePrivilege;
import entity.User;
import entity.UserProducerCode;
import entity.UserRole;

import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import typekey.ProducerStatus;
import typekey.SystemPermissionType;

class AccountProducerCodePermissionHandlerTest {

  @AfterEach
  void signOut() {
    // Without this, the user logged in by one test would still be current in the next.
    PLDependencies.getCommonDependencies().setServiceToken(null);
  }

  @Test
  void theLoggedInUserMayViewOnlyAccountsOfTheProducerCodesHisRoleHolds() throws Exception {
    // Plugin configuration is initialised before any entity is built.
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    ProducerCode code = bundle.add(new ProducerCode(bundle));
    code.setFieldValue("ProducerStatus", ProducerStatus.TC_ACTIVE);
    // The producer role carries a single privilege, view account. Every permission checked below
    // is answered from it.
    Role producer = bundle.newBeanInstance(Role.TYPE.get());
    RolePrivilege privilege = bundle.newBeanInstance(RolePrivilege.TYPE.get());
    privilege.setFieldValue("Role", producer);
    privilege.setFieldValue("Permission", SystemPermissionType.TC_VIEWACCOUNT);
    // The organization is an anonymous subclass and is never added to the bundle. It only supplies
    // the active producer status.
    Organization agency = new Organization() { };
    agency.setFieldValue("ProducerStatus", ProducerStatus.TC_ACTIVE);
    User agent = bundle.add(new User(bundle));
    agent.setOrganization(agency);
    // With producer code security on, whether an account may be viewed depends on the producer
    // codes the user holds roles on.
    agent.setFieldValue("UseProducerCodeSecurity", true);
    agent.setFieldValue("ExternalUser", false);
    // The role is held directly as well, which is what makes the system-level view account
    // permission true below.
    UserRole held = bundle.newBeanInstance(UserRole.TYPE.get());
    held.setFieldValue("User", agent);
    held.setFieldValue("Role", producer);
    UserProducerCode onCode = bundle.add(new UserProducerCode(bundle));
    onCode.setFieldValue("User", agent);
    onCode.setFieldValue("ProducerCode", code);
    onCode.setFieldValue("Role", producer);
    User stranger = bundle.add(new User(bundle));
    Account ofCode = bundle.add(new Account(bundle));
    AccountProducerCode link = bundle.add(new AccountProducerCode(bundle));
    link.setFieldValue("Account", ofCode);
    link.setFieldValue("ProducerCode", code);
    // The account's producer code array is set by hand, next to the link row, so the permission
    // check can reach the code from the account.
    ofCode.setFieldValue("ProducerCodes", new AccountProducerCode[]{link});
    Account elsewhere = bundle.add(new Account(bundle));
    elsewhere.setFieldValue("ProducerCodes", new AccountProducerCode[0]);
    bundle.commit();
    // Both initialisations follow the commit, so they start from the committed users, roles and
    // codes.
    UserProducerCodePermissionCacheImpl.init();
    PCLoginManager.init();

    PLDependencies.getLoginManager().login(agent);
    // View account comes from the role, while abview is in no privilege, so it is false.
    assertTrue(perm.System.isviewaccount());
    assertFalse(perm.System.isabview());
    // The linked account can be viewed, but the account with no producer codes cannot.
    assertTrue(perm.Account.view(ofCode));
    assertFalse(perm.Account.view(elsewhere));
    // Starting a submission needs a permission the role does not grant.
    assertFalse(perm.Account.newSubmission(ofCode));
    // Passing a string instead of an account is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> perm.Account.view("A-1"));

    // The stranger holds no role and no producer code, so both the system and the account checks
    // fail.
    PLDependencies.getLoginManager().login(stranger);
    assertFalse(perm.System.isviewaccount());
    assertFalse(perm.Account.view(ofCode));
  }

  @Test
  void theStartedCacheForgetsARoleTakenOffTheUsersProducerCode() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ProducerCode code = bundle.add(new ProducerCode(bundle));
    Role producer = bundle.newBeanInstance(Role.TYPE.get());
    RolePrivilege privilege = bundle.newBeanInstance(RolePrivilege.TYPE.get());
    privilege.setFieldValue("Role", producer);
    privilege.setFieldValue("Permission", SystemPermissionType.TC_VIEWACCOUNT);
    User agent = bundle.add(new User(bundle));
    UserProducerCode onCode = bundle.add(new UserProducerCode(bundle));
    onCode.setFieldValue("User", agent);
    onCode.setFieldValue("ProducerCode", code);
    onCode.setFieldValue("Role", producer);
    bundle.commit();
    // A separate cache instance is started here and stopped in the finally block, so a failed
    // assertion does not leave it running.
    UserProducerCodePermissionCacheImpl cache = new UserProducerCodePermissionCacheImpl();
    cache.start();
    try {
      // Permissions are looked up by user id and producer code id. Here they are the role's one
      // privilege.
      assertEquals(Set.of(SystemPermissionType.TC_VIEWACCOUNT), cache.getUserProducerCodePermissions(agent.getID(), code.getID()));

      EntityBundleImpl removal = new EntityBundleImpl();
      // The delete is committed from another bundle, and the running cache sees it without being
      // restarted.
      removal.delete(onCode);
      removal.commit();
      assertEquals(Set.of(), cache.getUserProducerCodePermissions(agent.getID(), code.getID()));
    } finally {
      cache.stop();
    }
  }

  @Test
  void runAsSuperUserActsAsTheSystemUserAndThenGivesTheCallerBack() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    User agent = bundle.add(new User(bundle));
    // A system user has to exist for runAsSuperUser and findSystemUser to find one.
    SubmissionImplTest.addSystemUser(bundle);
    bundle.commit();
    PCLoginManager.init();
    PLDependencies.getLoginManager().login(agent);

    // The lambda reads the current user while running as the super user.
    User inside = PermissionUtil.runAsSuperUser(() -> User.util.getCurrentUser());

    assertEquals(PLDependencies.getUserFinder().findSystemUser(), inside.getID());
    // Once the call returns, the current user is the logged-in agent again.
    assertEquals(agent, User.util.getCurrentUser());
  }
}
