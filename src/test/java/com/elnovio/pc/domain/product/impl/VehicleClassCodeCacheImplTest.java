/*
 * Checks that the vehicle class code cache finds a class code by its radius alone, and joins it
 * with an industry code when an industry is also given. The cache is built by
 * VehicleClassCodeCacheImpl.init() from rows committed before it.
 */
package com.elnovio.pc.domain.product.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.VehicleClassCode;
import entity.VehicleIndustryCode;

import gw.api.domain.VehicleClassCodeSearchCriteria;
import gw.api.domain.VehicleClassCodeSearchResult;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import typekey.RadiusCode;
import typekey.VehicleIndustry;

class VehicleClassCodeCacheImplTest {

  @Test
  void vehicleClassCodesAreFoundByTheirAttributesAloneOrWithAnIndustry() {
    PCPluginConfig.init();
    // an industry that the deployment names (test typecategories.properties)
    VehicleIndustry truckers = VehicleIndustry.get("Truckers");
    EntityBundleImpl bundle = new EntityBundleImpl();
    VehicleClassCode longHaul = bundle.add(new VehicleClassCode());
    longHaul.setFieldValue("Code", "014");
    longHaul.setFieldValue("Radius", RadiusCode.TC_200PLUSMILES);
    VehicleIndustryCode truckersCode = bundle.add(new VehicleIndustryCode());
    truckersCode.setFieldValue("Code", "21");
    truckersCode.setFieldValue("Industry", truckers);
    bundle.commit();
    // The cache is started only after the commit, once both rows are stored.
    VehicleClassCodeCacheImpl.init();

    VehicleClassCodeSearchCriteria criteria = new VehicleClassCodeSearchCriteria();
    criteria.setRadius(RadiusCode.TC_200PLUSMILES);
    // Radius alone gives class code 014; adding the Truckers industry appends its industry code
    // 21, giving 01421.
    assertEquals(Set.of("014"), codes(PCDependencies.getVehicleClassCodeCache().getResults(criteria)));
    criteria.setIndustry(truckers);
    assertEquals(Set.of("01421"), codes(PCDependencies.getVehicleClassCodeCache().getResults(criteria)));
  }

  /**
   * Collects the result codes into a set, so the order of results does not matter.
   */
  private static Set<String> codes(VehicleClassCodeSearchResult[] results) {
    return Stream.of(results).map(VehicleClassCodeSearchResult::getCode).collect(Collectors.toSet());
  }
}
