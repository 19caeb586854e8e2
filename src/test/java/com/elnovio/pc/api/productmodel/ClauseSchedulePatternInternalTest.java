/*
 * Loads a coverage whose schedule defines three item properties, where one property points at a
 * column the scheduled item entity lacks. The test reads the schedule's item entity type, its most
 * descriptive property and the value type derived from each valid property's column. Verification
 * must then report exactly one issue, and that issue names the missing column.
 */
package com.elnovio.pc.api.productmodel;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ScheduledItemPropertyPattern;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClauseSchedulePatternInternalTest {

  @TempDir
  Path productModelDir;

  @Test
  void aScheduleDescribesItsItemColumnsByTheirDataTypesAndReportsAColumnTheItemLacks() throws Exception {
    // The priorities (2, 1, 3) differ from the document order. The expected list below shows that
    // the property list keeps the XML order.
    write(productModelDir, "policylinepatterns/SchLine/SchCov.xml", "<CoveragePattern public-id=\"SchCov\" codeIdentifier=\"SchCov\" priority=\"1\"><Schedules>"
        + "<ClauseSchedulePattern public-id=\"SchItems\" codeIdentifier=\"SchItems\" priority=\"1\" scheduledItemType=\"GLScheduledItem\" mostDescriptiveProperty=\"SchDesc\">"
        + "<ScheduledItemProperties>"
        + "<ScheduledItemPropertyPattern public-id=\"SchValue\" codeIdentifier=\"SchValue\" priority=\"2\" column=\"IntCol1\"/>"
        + "<ScheduledItemPropertyPattern public-id=\"SchDesc\" codeIdentifier=\"SchDesc\" priority=\"1\" column=\"StringCol1\"/>"
        + "<ScheduledItemPropertyPattern public-id=\"SchColour\" codeIdentifier=\"SchColour\" priority=\"3\" column=\"NoSuchCol\"/>"
        + "</ScheduledItemProperties></ClauseSchedulePattern></Schedules></CoveragePattern>");
    TestProductModel.load(productModelDir);

    ClauseSchedulePatternInternal schedule = (ClauseSchedulePatternInternal) ClausePatternLookup.getByCodeIdentifier("SchCov").getClauseSchedulePattern();
    List<String> valueTypes = new ArrayList<>();
    // Only the first two properties are used, which leaves out SchColour, whose column NoSuchCol
    // has no value type to derive.
    for (ScheduledItemPropertyPattern property : schedule.getScheduledItemPropertyPatterns().subList(0, 2)) {
      // The value type follows the mapped column: IntCol1 gives integer and StringCol1 gives
      // shorttext.
      valueTypes.add(property.getCodeIdentifier() + ":" + ((ScheduledItemPropertyPatternInternal) property).getValueType());
    }

    assertEquals("entity.GLScheduledItem", schedule.getScheduledItemEntityType().getName());
    assertEquals("SchDesc", schedule.getMostDescriptiveProperty().getCodeIdentifier());
    assertEquals(List.of("SchValue:integer", "SchDesc:shorttext"), valueTypes);
    List<ProductModelVerificationIssue> issues = new ArrayList<>();
    // Verification appends its findings to the list it is given. Only the property on the unknown
    // column is expected to add one.
    schedule.verifyScheduledItemEntityAndAllItsColumnsExists(issues);
    assertEquals(1, issues.size());
    assertTrue(issues.get(0).formatForConsole().contains("The column NoSuchCol does not exist on scheduled item entity"), issues.get(0).formatForConsole());
  }
}
