/*
 * Checks which reference date type the reference date plugin picks for a line. It picks the type
 * named by an available lookup row for the line's pattern code, and the effective date when no
 * such row exists. One committed row names the written date for one pattern code. A line with
 * another code has no row and falls back to the effective date.
 */
package gw.plugin.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;
import entity.PolicyPeriod;
import entity.RefDateTypeLookup;

import java.util.Date;

import org.junit.jupiter.api.Test;

import typekey.AvailabilityType;
import typekey.ReferenceDateType;

class DefaultReferenceDatePluginTest {

  @Test
  void aLineIsJudgedOnTheDateTypeItsReferenceDateRowNamesElseOnTheEffectiveDate() throws Exception {
    ((AvailabilityLookupTableManagerImpl) AvailabilityLookupTableManagerImpl.init()).start();
    EntityBundleImpl bundle = new EntityBundleImpl();
    RefDateTypeLookup row = bundle.add(new RefDateTypeLookup());
    row.setFieldValue("PolicyLinePatternCode", "RefWrittenLine");
    row.setFieldValue("ReferenceDateType", ReferenceDateType.TC_WRITTENDATE);
    row.setFieldValue("Availability", AvailabilityType.TC_AVAILABLE);
    // The row's start is the epoch, earlier than the edit effective date set on the period below.
    row.setFieldValue("StartEffectiveDate", new Date(0));
    row.setFieldValue("LookupTableCode", "RefDateLookup");
    bundle.commit();
    // The period sits in its own uncommitted bundle; only its edit effective date is set.
    PolicyPeriod period = new PolicyPeriod(new EntityBundleImpl());
    period.setFieldValue("EditEffectiveDate", new Date(1_700_000_000_000L));

    DefaultReferenceDatePlugin plugin = new DefaultReferenceDatePlugin();
    assertEquals(ReferenceDateType.TC_WRITTENDATE, plugin.getReferenceDateType(line(period, "RefWrittenLine"), null));
    assertEquals(ReferenceDateType.TC_EFFECTIVEDATE, plugin.getReferenceDateType(line(period, "RefOtherLine"), null));
  }

  private static CommercialPropertyLine line(PolicyPeriod period, String patternCode) {
    CommercialPropertyLine line = new CommercialPropertyLine();
    // Branch ties the line to the period, and the pattern code decides which lookup row, if any,
    // applies.
    line.setFieldValue("Branch", period);
    line.setFieldValue("PatternCode", patternCode);
    return line;
  }
}
