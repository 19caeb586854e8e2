package gw.api.web.producer;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.community.impl.PCOrganizationFinderImpl;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pc.system.security.UserProducerCodePermissionCacheImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Organization;
import entity.Role;
import entity.RolePrivilege;
import entity.User;
import entity.UserRole;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import typekey.SystemPermissionType;

class ProducerUtilTest {

  @AfterEach
  void signOut() {
    PLDependencies.getCommonDependencies().setServiceToken(null);
  }

  @Test
  void theOrganizationTypedIsFoundByItsNameForACarrierUserWhoMayViewAllUsers() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Organization agency = bundle.add(new Organization());
    agency.setFieldValue("Name", "Quillfeather Agency");
    Organization brokers = bundle.add(new Organization());
    brokers.setFieldValue("Name", "Quillfeather Brokers");
    Role administrator = bundle.newBeanInstance(Role.TYPE.get());
    RolePrivilege privilege = bundle.newBeanInstance(RolePrivilege.TYPE.get());
    privilege.setFieldValue("Role", administrator);
    privilege.setFieldValue("Permission", SystemPermissionType.TC_VIEWALLUSERS);
    Organization carrier = new Organization() { };
    carrier.setFieldValue("Carrier", true);
    User admin = bundle.add(new User(bundle));
    admin.setOrganization(carrier);
    admin.setFieldValue("ExternalUser", false);
    UserRole held = bundle.newBeanInstance(UserRole.TYPE.get());
    held.setFieldValue("User", admin);
    held.setFieldValue("Role", administrator);
    bundle.commit();
    PCOrganizationFinderImpl.init();
    UserProducerCodePermissionCacheImpl.init();
    PCLoginManager.init();

    PLDependencies.getLoginManager().login(admin);

    assertSame(agency, ProducerUtil.convertValueFromString(" Quillfeather Agency ", null));
    assertThrows(UserDisplayableException.class, () -> ProducerUtil.convertValueFromString("Quillfeather", null));
    assertThrows(UserDisplayableException.class, () -> ProducerUtil.convertValueFromString("Nobody Such", null));
  }
}
