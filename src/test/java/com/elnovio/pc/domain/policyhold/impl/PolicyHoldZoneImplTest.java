/*
 * Checks that a policy hold zone resolves to the Zone with the same country, zone type and code.
 * Two zones share country US and code OR but differ in type (state and zip), so the lookup has to
 * match on zone type to return the state zone.
 */
package com.elnovio.pc.domain.policyhold.impl;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyHold;
import entity.PolicyHoldZone;
import entity.Zone;

import org.junit.jupiter.api.Test;

import typekey.Country;
import typekey.ZoneType;

class PolicyHoldZoneImplTest {

  @Test
  void aHoldZoneIsTheZoneOfItsCountryZoneTypeAndCode() {
    // zone types that the deployment names (test typecategories.properties)
    ZoneType state = ZoneType.get("state");
    EntityBundleImpl bundle = new EntityBundleImpl();
    Zone oregon = zone(bundle, state);
    zone(bundle, ZoneType.get("zip"));
    PolicyHoldZone held = bundle.add(new PolicyHoldZone());
    held.setFieldValue("PolicyHold", bundle.add(new PolicyHold()));
    held.setFieldValue("Country", Country.TC_US);
    held.setFieldValue("ZoneType", state);
    held.setFieldValue("Code", "OR");
    bundle.commit();

    // The zone is read through the PolicyHoldZoneInternalMethods delegate, after the commit has
    // stored both zones and the hold zone.
    assertSame(oregon, ((PolicyHoldZoneInternalMethods) DelegateLoader.implementationOf(held, PolicyHoldZoneInternalMethods.class.getName())).getZone());
  }

  private static Zone zone(EntityBundleImpl bundle, ZoneType type) {
    Zone zone = bundle.add(new Zone());
    zone.setFieldValue("Country", Country.TC_US);
    zone.setFieldValue("ZoneType", type);
    zone.setFieldValue("Code", "OR");
    return zone;
  }
}
