/*
 * Checks that typed text is turned into an organization by its name for a signed-in internal
 * carrier user who holds the view-all-users permission. Two organizations whose names share the
 * prefix Quillfeather are committed together with the user. The finder, the producer code
 * permission cache and the login manager are initialised before the login. Text with surrounding
 * spaces still finds its exact match, while a prefix matching both names, or a name matching none,
 * throws UserDisplayableException.
 */
package gw.api.web.producer;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.community.impl.PCOrganizationFinderImpl;
import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pc.system.security.UserProducerCodePermissionCacheImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Organization;
import entity.User;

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
    // This organization is not added to the bundle; it only gives the user an organization with
    // Carrier set.
    Organization carrier = new Organization() { };
    carrier.setFieldValue("Carrier", true);
    User admin = SubmissionImplTest.userWith(bundle, SystemPermissionType.TC_VIEWALLUSERS);
    admin.setOrganization(carrier);
    // Together with the carrier organization and TC_VIEWALLUSERS, this makes the internal carrier
    // user the test title names.
    admin.setFieldValue("ExternalUser", false);
    bundle.commit();
    PCOrganizationFinderImpl.init();
    UserProducerCodePermissionCacheImpl.init();
    PCLoginManager.init();

    PLDependencies.getLoginManager().login(admin);

    assertSame(agency, ProducerUtil.convertValueFromString(" Quillfeather Agency ", null));
    // Quillfeather begins both committed names, so it does not pick out one organization and is
    // refused.
    assertThrows(UserDisplayableException.class, () -> ProducerUtil.convertValueFromString("Quillfeather", null));
    assertThrows(UserDisplayableException.class, () -> ProducerUtil.convertValueFromString("Nobody Such", null));
  }
}
