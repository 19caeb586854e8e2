/*
 * Tests finding reinsurance programs by coverage group. The test commits an active liability
 * program and an inactive program covering liability and auto PD, and shows that a program listing
 * liability twice cannot be committed. Then it sets production dependencies and initialises the
 * program cache. The cache returns both committed liability programs whatever their Active flag.
 * The finder returns only the active one for a liability risk and null for a risk with no coverage
 * group. The helper `program` spans six months either side of today and adds groups through the
 * program's public methods.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.reinsurance.RIProgramPublicMethods;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyPeriod;
import entity.PolicyRisk;
import entity.ProgramCoverageGroup;
import entity.RIProgram;

import gw.api.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.Currency;
import typekey.RICoverageGroupType;

class RIProgramFinderImplTest {

  @Test
  void theActiveProgramCoveringARisksGroupIsFound() {
    Date today = DateUtil.currentDate();
    EntityBundleImpl bundle = new EntityBundleImpl();
    RIProgram active = program(bundle, true, List.of(RICoverageGroupType.TC_LIABILITY), today);
    program(bundle, false, List.of(RICoverageGroupType.TC_LIABILITY, RICoverageGroupType.TC_AUTOPD), today);
    bundle.commit();
    EntityBundleImpl duplicate = new EntityBundleImpl();
    // This program gets liability from the helper and again through a second coverage group row.
    RIProgram twice = program(duplicate, false, List.of(RICoverageGroupType.TC_LIABILITY), today);
    ProgramCoverageGroup row = new ProgramCoverageGroup(duplicate);
    row.setGroupType(RICoverageGroupType.TC_LIABILITY);
    twice.addToRICoverageGroups(row);
    // The duplicate group makes commit throw, so this bundle's program never reaches the store.
    assertThrows(IllegalArgumentException.class, duplicate::commit);
    ProductionPCDependencySet.setDependencies();
    // The cache is initialised after the commits, so it can see the two stored programs.
    RIProgramCacheImpl.init();

    // Both committed programs are listed for liability, including the inactive one; the rejected
    // duplicate is not.
    assertEquals(2, PCDependencies.getRIProgramCache().getRIProgramsFor(RICoverageGroupType.TC_LIABILITY).size());
    EntityBundleImpl policy = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(policy);
    PolicyRisk liability = new PolicyRisk(period);
    liability.setCoverageGroup(RICoverageGroupType.TC_LIABILITY);
    // The risk's reinsurance currency is USD, the same as the programs' currency.
    liability.setReinsuranceCurrency(Currency.TC_USD);
    // This risk gets no coverage group, so no program is found for it.
    PolicyRisk ungrouped = new PolicyRisk(period);
    assertEquals(active.getID(), PCDependencies.getRIProgramFinder().findProgramForReinsurableAtDate(liability, today).getID());
    assertNull(PCDependencies.getRIProgramFinder().findProgramForReinsurableAtDate(ungrouped, today));
  }

  private static RIProgram program(EntityBundleImpl bundle, boolean active, List<RICoverageGroupType> groups, Date today) {
    RIProgram program = bundle.add(new RIProgram.Instance());
    program.setFieldValue("Currency", Currency.TC_USD);
    // Six months before and after today put today inside every program's effective period.
    program.setFieldValue("EffectiveDate", DateUtil.addMonths(today, -6));
    program.setFieldValue("ExpirationDate", DateUtil.addMonths(today, 6));
    program.setFieldValue("Active", active);
    for (RICoverageGroupType group : groups) {
      ((RIProgramPublicMethods) DelegateLoader.implementationOf(program, RIProgramPublicMethods.class.getName())).addCoverageGroup(group);
    }
    return program;
  }
}
