package gw.api.web.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Organization;
import entity.User;

import org.junit.jupiter.api.Test;

import typekey.UserType;

class CarrierInternalUtilTest {

  @Test
  void anInternalUserJoinsTheCarrierAndAnExternalOneLeavesIt() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    if (Organization.finder.findCarrierOrganization() == null) {
      Organization newCarrier = bundle.newBeanInstance(Organization.TYPE.get());
      newCarrier.setFieldValue("Carrier", true);
    }
    User internal = bundle.add(new User(bundle));
    internal.setFieldValue("ExternalUser", false);
    bundle.commit();
    Organization carrier = Organization.finder.findCarrierOrganization();

    CarrierInternalUtil.setCarrierInternalUser(internal);
    assertEquals(carrier, internal.getOrganization());
    assertEquals(UserType.TC_OTHER, internal.getUserType());

    internal.setExternalUser(true);
    internal.setFieldValue("Roles", new entity.UserRole[0]);
    CarrierInternalUtil.setCarrierInternalUser(internal);
    assertNull(internal.getOrganization());
  }
}
