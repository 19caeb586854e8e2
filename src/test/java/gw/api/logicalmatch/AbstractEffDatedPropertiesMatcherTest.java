/*
 * Defines a matcher subclass whose identity is the location number alone, then checks that
 * generated keys are equal for locations with the same number and differ otherwise. Copying basic
 * fields from one location onto another makes their keys equal, so the copier carries the number
 * across.
 */
package gw.api.logicalmatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyLocation;
import entity.PolicyPeriod;

import gw.api.copier.EffDatedCopier;
import gw.entity.IEntityPropertyInfo;

import java.util.List;

import org.junit.jupiter.api.Test;

class AbstractEffDatedPropertiesMatcherTest {

  /** A configured matcher, as a configuration script writes one: locations match on their number. */
  private static class LocationMatcher extends AbstractEffDatedPropertiesMatcher<PolicyLocation> {
    LocationMatcher(PolicyLocation location) {
      super(location);
    }

    /**
     * The identity columns decide what genKey compares; naming only the location number means no
     * other field affects the key.
     */
    @Override
    protected Iterable<? extends IEntityPropertyInfo> getIdentityColumns() {
      return List.of(PolicyLocation.LOCATIONNUM_PROP.get());
    }
  }

  @Test
  void locationsMatchOnTheirNumberAndACopyTakesTheOthersColumns() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("PeriodEnd", new java.util.Date());
    PolicyLocation first = location(period, 1);
    PolicyLocation sameNumber = location(period, 1);
    PolicyLocation second = location(period, 2);
    bundle.commit();

    assertEquals(new LocationMatcher(first).genKey(), new LocationMatcher(sameNumber).genKey());
    assertNotEquals(new LocationMatcher(first).genKey(), new LocationMatcher(second).genKey());

    // Location 2 takes location 1's basic fields, its number among them, so afterwards both keys
    // match.
    new EffDatedCopier(second).copyBasicFieldsFromBean(first);
    assertEquals(new LocationMatcher(first).genKey(), new LocationMatcher(second).genKey());
  }

  /**
   * Creates a location under the period and sets its number through the generic field setter.
   */
  private static PolicyLocation location(PolicyPeriod period, int number) {
    PolicyLocation location = new PolicyLocation(period);
    location.setFieldValue("Locationnum", number);
    return location;
  }
}
