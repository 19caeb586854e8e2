package gw.api.database;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.Organization;
import org.junit.jupiter.api.Test;

class PCBeanFinderTest {

  @Test
  void findsCommittedBeansByPublicIdAndByKey() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Organization organization = bundle.add(new Organization());
    // Before the commit the key is temporary, so the bean is not found by it.
    assertNull(PCBeanFinder.loadBeanByID(organization.getID()));
    bundle.commit();

    assertSame(organization, PCBeanFinder.loadBeanByPublicID(organization.getPublicID(), Organization.TYPE.get()));
    assertSame(organization, PCBeanFinder.reloadBean(organization));
    assertNull(PCBeanFinder.loadBeanByPublicID("pc:no-such-id", Organization.TYPE.get()));
  }
}
