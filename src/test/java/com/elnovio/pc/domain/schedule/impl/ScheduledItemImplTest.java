/*
 * Checks how a scheduled item on a coverage is labelled. A submission is made from the shared
 * sample product, and its first line gets the SampleBuildingCov coverage, used as a Schedule. Two
 * items are added through the schedule's property infos: one gets a text value and a number, the
 * other only a number. The test then compares their labels.
 */
package com.elnovio.pc.domain.schedule.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyLine;
import entity.ScheduledItem;

import gw.api.domain.Schedule;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CoveragePattern;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class ScheduledItemImplTest {

  @Test
  void anItemIsLabelledByItsFirstSetValueAndItsMostDescriptiveValue() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyLine line = SubmissionImplTest.account(bundle).createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 2, 1).getTime())).getLatestPeriod().getLines()[0];
    Schedule schedule = (Schedule) line.createCoverage((CoveragePattern) ClausePatternLookup.getByCodeIdentifier("SampleBuildingCov"));
    ScheduledItem described = schedule.createAndAddScheduledItem();
    // Property info 0 writes the text column StringCol1, as the getFieldValue assertion below
    // confirms; property info 1 takes the number.
    schedule.getPropertyInfos()[0].createValueProvider(described).setValue("Warehouse");
    schedule.getPropertyInfos()[1].createValueProvider(described).setValue(2);
    ScheduledItem undescribed = schedule.createAndAddScheduledItem();
    // This item sets only property 1, so its first set value is 5 and it has no descriptive text.
    schedule.getPropertyInfos()[1].createValueProvider(undescribed).setValue(5);

    assertEquals("entity.GLScheduledItem", described.getIntrinsicType().getName());
    assertEquals("Warehouse", described.getFieldValue("StringCol1"));
    // The first set value is "Warehouse" and so is the most descriptive one, so both sides of the
    // colon read "Warehouse".
    assertEquals("Warehouse: Warehouse", described.getScheduledItemEntityLabel());
    // With no descriptive value the label is the item's display name alone.
    assertEquals("5", undescribed.getScheduledItemEntityLabel());
  }
}
