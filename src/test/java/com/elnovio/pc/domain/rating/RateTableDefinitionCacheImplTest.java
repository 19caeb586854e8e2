/*
 * Tests the rate table definition cache against three committed definitions. Two codes sit on an
 * auto line, and one of those codes is repeated on a property line. The auto base rate definition
 * gets one match op parameter and two factors. After `init`, a listener is registered and the
 * cache is stopped and started. The test then checks the listener count, lookup by code and line
 * together, lookup by line, and the column index map that `getRateTableSchema` builds. The helpers
 * `definition` and `column` build the entities with just the fields the cache reads.
 */
package com.elnovio.pc.domain.rating;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;
import gw.api.rating.cache.RateTableDefinitionCache;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class RateTableDefinitionCacheImplTest {

  @Test
  void findsDefinitionsByCodeAndLineAndGivesTheirColumnIndexes() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateTableDefinition baseRate = definition(bundle, "RTD_BaseRate", "RTDAutoLine");
    RateTableMatchOp matchOp = new RateTableMatchOp();
    matchOp.setFieldValue("Definition", baseRate);
    matchOp.setFieldValue("Params", new RateTableColumn[] {column("String1", 0)});
    baseRate.setFieldValue("MatchOps", new RateTableMatchOp[] {matchOp});
    // Factors are given in reverse sort order, Decimal2 with 2 before Decimal1 with 1, so the
    // schema check shows indexes follow SortOrder rather than array position.
    baseRate.setFieldValue("Factors", new RateTableColumn[] {column("Decimal2", 2), column("Decimal1", 1)});
    definition(bundle, "RTD_Territory", "RTDAutoLine");
    definition(bundle, "RTD_BaseRate", "RTDPropertyLine");
    bundle.commit();

    RateTableDefinitionCacheImpl.init();
    RateTableDefinitionCache cache = PCDependencies.getRateTableDefinitionCache();
    AtomicInteger cleared = new AtomicInteger();
    // The listener only counts calls, so the test can see how often the cache notifies it.
    cache.addListener(cleared::incrementAndGet);
    // The server start builds the state from the committed definitions.
    cache.stop();
    cache.start();
    // One stop and start cycle notifies the listener exactly once.
    assertEquals(1, cleared.get());

    RateTableDefinition found = cache.findRateTableDefinition("RTD_BaseRate", "RTDAutoLine");
    // The found definition is a different instance with the same ID as the committed one.
    assertNotSame(baseRate, found);
    assertEquals(baseRate.getID(), found.getID());
    // RTD_Territory exists only on the auto line, so lookups must match both code and line to
    // return a definition.
    assertNull(cache.findRateTableDefinition("RTD_Territory", "RTDPropertyLine"));
    Set<String> autoCodes = new HashSet<String>();
    for (RateTableDefinition definition : cache.findRateTableDefinitionsForLine("RTDAutoLine")) {
      autoCodes.add(definition.getTableCode());
    }
    assertEquals(Set.of("RTD_BaseRate", "RTD_Territory"), autoCodes);
    // Match op parameters come first, then the factors in their sort order.
    assertEquals(Map.of("String1", 0, "Decimal1", 1, "Decimal2", 2), cache.getRateTableSchema(found));
  }

  private static RateTableDefinition definition(EntityBundleImpl bundle, String code, String line) {
    // The empty braces make an anonymous subclass of RateTableDefinition.
    RateTableDefinition definition = bundle.add(new RateTableDefinition() {
    });
    definition.setTableCode(code);
    definition.setFieldValue("PolicyLine", line);
    // Every definition in this test names the same row entity.
    definition.setFieldValue("EntityName", "DefaultRateFactorRow");
    return definition;
  }

  private static RateTableColumn column(String physicalColumn, int sortOrder) {
    RateTableColumn column = new RateTableColumn();
    column.setPhysicalColumnName(physicalColumn);
    // SortOrder decides where the column lands among the factors in the schema.
    column.setFieldValue("SortOrder", sortOrder);
    return column;
  }
}
