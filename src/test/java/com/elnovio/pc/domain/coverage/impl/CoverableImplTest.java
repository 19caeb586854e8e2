package com.elnovio.pc.domain.coverage.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;
import entity.Coverage;
import entity.EffectiveDatedFields;
import entity.PolicyPeriod;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CoveragePattern;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.Jurisdiction;

class CoverableImplTest {

  @Test
  void aLineGetsTheSampleCoverageFromItsPatternOnceAndFindsItAgain() throws Exception {
    TestProductModel.loadActive(TestProductModel.SAMPLE);
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = bundle.add(new PolicyPeriod(bundle));
    period.setFieldValue("PeriodStart", new GregorianCalendar(2027, 0, 15).getTime());
    period.setFieldValue("EditEffectiveDate", new GregorianCalendar(2027, 0, 15).getTime());
    period.setFieldValue("BaseState", Jurisdiction.TC_CA);
    period.setFieldValue("EffectiveDatedFields", new EffectiveDatedFields(period));
    CommercialPropertyLine line = new CommercialPropertyLine();
    bundle.add(line);
    line.setFieldValue("Branch", period);
    line.setFieldValue("PatternCode", "SampleLine");
    CoveragePattern pattern = ClausePatternLookup.getCoveragePatternByCodeIdentifier("SampleBuildingCov");

    assertFalse(line.hasCoverage(pattern));
    Coverage coverage = line.createCoverage(pattern);

    assertTrue(line.hasCoverage(pattern));
    assertSame(coverage, line.getCoverage(pattern));
    assertThrows(IllegalStateException.class, () -> line.createCoverage(pattern));
  }
}
