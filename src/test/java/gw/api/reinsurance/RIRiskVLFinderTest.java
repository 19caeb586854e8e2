/*
 * Checks that adding a reinsurance risk version list fails with IllegalStateException and a fixed
 * message while the reinsurance module is off, and that the failed call leaves no inserted beans
 * in the bundle.
 */
package gw.api.reinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyPeriod;

import org.junit.jupiter.api.Test;

class RIRiskVLFinderTest {

  @Test
  void addingAVersionListStopsWhileTheReinsuranceModuleIsOff() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setPeriodEnd(new java.util.Date());
    // The period is committed first, so any bean the call inserted would show up in
    // getInsertedBeans.
    bundle.commit();

    IllegalStateException e = assertThrows(IllegalStateException.class, () -> RIRiskVLFinder.addVersionList("RI-VLF-1", bundle, period));
    assertEquals("The reinsurance module is not enabled", e.getMessage());
    assertTrue(bundle.getInsertedBeans().isEmpty());
  }
}
