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
    // a zone type that the deployment names (test typecategories.properties)
    ZoneType state = ZoneType.get("state");
    EntityBundleImpl bundle = new EntityBundleImpl();
    Zone oregon = bundle.add(new Zone());
    oregon.setFieldValue("Country", Country.TC_US);
    oregon.setFieldValue("ZoneType", state);
    oregon.setFieldValue("Code", "OR");
    PolicyHoldZone held = bundle.add(new PolicyHoldZone());
    held.setFieldValue("PolicyHold", bundle.add(new PolicyHold()));
    held.setFieldValue("Country", Country.TC_US);
    held.setFieldValue("ZoneType", state);
    held.setFieldValue("Code", "OR");
    bundle.commit();

    assertSame(oregon, ((PolicyHoldZoneInternalMethods) DelegateLoader.implementationOf(held, PolicyHoldZoneInternalMethods.class.getName())).getZone());
  }
}
