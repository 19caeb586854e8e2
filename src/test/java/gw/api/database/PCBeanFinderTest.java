package gw.api.database;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.AccountSummary;
import org.junit.jupiter.api.Test;

class PCBeanFinderTest {

  @Test
  void findsCommittedBeansByPublicIdAndByKey() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    AccountSummary summary = bundle.add(new AccountSummary(bundle));
    // Before the commit the key is temporary, so the bean is not found by it.
    assertNull(PCBeanFinder.loadBeanByID(summary.getID()));
    bundle.commit();

    assertSame(summary, PCBeanFinder.loadBeanByPublicID(summary.getPublicID(), AccountSummary.TYPE.get()));
    assertSame(summary, PCBeanFinder.reloadBean(summary));
    assertNull(PCBeanFinder.loadBeanByPublicID("pc:no-such-id", AccountSummary.TYPE.get()));
  }
}
