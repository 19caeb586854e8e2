package com.elnovio.pc.domain.policyhold.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Zone;

/**
 * @exclude
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface PolicyHoldZoneInternalMethods {

  /**
   * @return the zone matching this hold zone's country, zone type and code
   */
  Zone getZone();

}
