/*
 * Exercises how changing a user's external flag moves them between organizations. With an agent
 * logged in, making a carrier user external moves them to the agent's organization; making them
 * internal again returns them to the carrier with the organization address in use and user type
 * other. A producer keeps its user type when made internal, and while the default data system user
 * is logged in, an external user made carrier-internal ends with no organization.
 */
package gw.api.web.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pc.system.server.PCDefaultDataFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.exim.PublicIdFinderImpl;

import entity.KeyableBean;
import entity.Organization;
import entity.User;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import typekey.UserType;

class CarrierInternalUtilTest {

  @Test
  void anAdminsChangeOfTheExternalUserFlagMovesAUserWhoseUseOrgAddressIsUnset() throws Exception {
    PCPluginConfig.init();
    PCLoginManager.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    // A carrier organization is created only when none is found, so the test runs whether or not
    // one already exists.
    if (Organization.finder.findCarrierOrganization() == null) {
      Organization newCarrier = bundle.newBeanInstance(Organization.TYPE.get());
      newCarrier.setFieldValue("Carrier", true);
    }
    Organization agency = bundle.newBeanInstance(Organization.TYPE.get());
    User agent = new User(bundle);
    agent.setOrganization(agency);
    User user = new User(bundle);
    user.setFieldValue("ExternalUser", false);
    bundle.commit();
    // The carrier is looked up again after commit, so it is the stored one in either case.
    Organization carrier = Organization.finder.findCarrierOrganization();
    user.setOrganization(carrier);
    try {
      // The logged-in agent's organization is where an internal user moves when made external.
      PLDependencies.getLoginManager().login(agent);
      user.setExternalUser(true);
      assertEquals(agency, user.getOrganization());

      user.setExternalUser(false);
      assertEquals(carrier, user.getOrganization());
      assertEquals(true, user.isUseOrgAddress());
      assertEquals(UserType.TC_OTHER, user.getUserType());
    } finally {
      // Clearing the service token ends the login, so later tests do not run as this user.
      PLDependencies.getCommonDependencies().setServiceToken(null);
    }
  }

  @Test
  void aProducerMadeAnInternalUserKeepsTheirUserType() {
    PCPluginConfig.init();
    PCLoginManager.init();
    User producer = new User(new EntityBundleImpl());
    producer.setUserType(UserType.TC_PRODUCER);
    producer.setExternalUser(false);
    assertEquals(UserType.TC_PRODUCER, producer.getUserType());
  }

  @Test
  void whileTheDefaultDataSystemUserOperatesAnExternalUserGetsNoOrganization() throws Exception {
    PCPluginConfig.init();
    PCLoginManager.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    // The bootstrap default data is imported to obtain the system user, which the loop then picks
    // out by its public ID.
    try (Reader reader = new InputStreamReader(PCDefaultDataFactory.class.getResourceAsStream("bootstrap.xml"), StandardCharsets.UTF_8)) {
      PLDependencies.getXmlImporter().importXML(bundle, reader, new PublicIdFinderImpl());
    }
    User system = null;
    for (KeyableBean bean : bundle.getBeansInBundle()) {
      if ("default_data:system_user".equals(bean.getPublicID())) {
        system = (User) bean;
      }
    }
    User agent = new User(bundle);
    agent.setExternalUser(true);
    // An anonymous Organization subclass gives the agent an organization that is not the carrier;
    // its roles are emptied and the organization address flag is cleared before the call.
    agent.setOrganization(new Organization() { });
    agent.setFieldValue("Roles", new entity.UserRole[0]);
    agent.setUseOrgAddress(false);
    try {
      PLDependencies.getLoginManager().login(system);
      CarrierInternalUtil.setCarrierInternalUser(agent);
      assertNull(agent.getOrganization());
    } finally {
      PLDependencies.getCommonDependencies().setServiceToken(null);
    }
  }
}
