package com.elnovio.pc.api.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.ProductModelMode;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.locale.ProductModelDisplayKeysImpl;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ScheduledItemPropertyPattern;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
    Path lineDir = Files.createDirectories(productModelDir.resolve("policylinepatterns").resolve("SchLine"));
    Files.write(lineDir.resolve("SchCov.xml"), ("<CoveragePattern public-id=\"SchCov\" codeIdentifier=\"SchCov\" priority=\"1\"><Schedules>"
        + "<ClauseSchedulePattern public-id=\"SchItems\" codeIdentifier=\"SchItems\" priority=\"1\" scheduledItemType=\"GLScheduledItem\" mostDescriptiveProperty=\"SchDesc\">"
        + "<ScheduledItemProperties>"
        + "<ScheduledItemPropertyPattern public-id=\"SchValue\" codeIdentifier=\"SchValue\" priority=\"2\" column=\"IntCol1\"/>"
        + "<ScheduledItemPropertyPattern public-id=\"SchDesc\" codeIdentifier=\"SchDesc\" priority=\"1\" column=\"StringCol1\"/>"
        + "<ScheduledItemPropertyPattern public-id=\"SchColour\" codeIdentifier=\"SchColour\" priority=\"3\" column=\"NoSuchCol\"/>"
        + "</ScheduledItemProperties></ClauseSchedulePattern></Schedules></CoveragePattern>").getBytes(StandardCharsets.UTF_8));
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    ProductModelImpl.init(ProductModelMode.SERVER);
    ProductModelDisplayKeysImpl.initialize();

    ClauseSchedulePatternInternal schedule = (ClauseSchedulePatternInternal) ClausePatternLookup.getByCodeIdentifier("SchCov").getClauseSchedulePattern();
    List<String> valueTypes = new ArrayList<>();
    for (ScheduledItemPropertyPattern property : schedule.getScheduledItemPropertyPatterns().subList(0, 2)) {
      valueTypes.add(property.getCodeIdentifier() + ":" + ((ScheduledItemPropertyPatternInternal) property).getValueType());
    }

    assertEquals("entity.GLScheduledItem", schedule.getScheduledItemEntityType().getName());
    assertEquals("SchDesc", schedule.getMostDescriptiveProperty().getCodeIdentifier());
    assertEquals(List.of("SchValue:integer", "SchDesc:shorttext"), valueTypes);
    List<ProductModelVerificationIssue> issues = new ArrayList<>();
    schedule.verifyScheduledItemEntityAndAllItsColumnsExists(issues);
    assertEquals(1, issues.size());
    assertTrue(issues.get(0).formatForConsole().contains("ScheduledItemPropertyColumnDoesNotExist"));
  }
}
