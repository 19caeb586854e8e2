/*
 * Builds memory-strategy rate tables of DefaultRateFactorRow rows, each with exact match ops on
 * string columns and one factor in Decimal1. It commits them, starts the caches and queries them
 * through the factor query that the strategy factory picks. The tests cover finding and missing a
 * row, relaxing the last match op to a row with an empty value, reading a row edited and committed
 * later, and keeping the cached rows of a table that is committed unchanged.
 */
package gw.rating.rtm.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.rating.RateBookCacheImpl;
import com.elnovio.pc.domain.rating.RateTableDefinitionCacheImpl;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.DefaultRateFactorRow;
import entity.RateTable;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;
import entity.RateTableMatchOpDefinition;
import gw.api.rating.RateQueryResult;
import gw.api.rating.RatingException;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

import typekey.FactorQueryStrategy;

class QueryStrategyFactoryTest {

  @Test
  void memoryLookupFindsTheRowAndStopsAtTheLicenceCheck() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateTable table = table(bundle, "QSF_BaseRate", "String1");
    row(bundle, table, "1.125", "CA");
    row(bundle, table, "1.300", "NY");
    bundle.commit();
    startCaches();

    RatingQuery query = new QueryStrategyFactory().getFactorQuery(table);
    // The query's first argument is null. The arguments line up with the match ops in order.
    RateQueryResult found = query.query(null, table, new Comparable[] {"CA"}, "Factor");

    // CA matches the 1.125 row, while TX matches no row and gives an empty result.
    assertFalse(found.getEmpty());
    assertTrue(query.query(null, table, new Comparable[] {"TX"}, "Factor").getEmpty());
    // The rating module is not licensed, so the factor itself is not handed out.
    assertThrows(RatingException.class, found::getFactor);
  }

  @Test
  void memoryLookupRelaxesTheLastMatchOpUntilARowMatches() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateTable table = table(bundle, "QSF_VehicleRate", "String1", "String2");
    row(bundle, table, "1.10", "CA", "Sedan");
    // A row that leaves the vehicle type empty serves every other type in CA.
    row(bundle, table, "1.50", "CA", null);
    bundle.commit();
    startCaches();

    RatingQuery query = new QueryStrategyFactory().getFactorQuery(table);

    // CA with Sedan finds its own row. Truck has no row, so the vehicle type is relaxed to CA's
    // empty-type row. NY has no row, and relaxing only the last match op does not find one.
    assertFalse(query.query(null, table, new Comparable[] {"CA", "Sedan"}, "Factor").getEmpty());
    assertFalse(query.query(null, table, new Comparable[] {"CA", "Truck"}, "Factor").getEmpty());
    assertTrue(query.query(null, table, new Comparable[] {"NY", "Sedan"}, "Factor").getEmpty());
  }

  @Test
  void aRowEditedAndCommittedWithItsTableIsWhatTheMemoryLookupAnswersNext() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateTable table = table(bundle, "QSF_EditedRate", "String1");
    row(bundle, table, "1.75", "WA");
    bundle.commit();
    startCaches();
    RatingQuery query = new QueryStrategyFactory().getFactorQuery(table);
    // Factors come back keyed by the factor column name.
    assertEquals(new BigDecimal("1.75"), query.convertAndQueryMultipleFactors(table, new Comparable[] {"WA"}).get("Factor"));

    // The table editor's commit: the row's factor and the table's edit time; the table's update evicts its cached rows.
    EntityBundleImpl edit = new EntityBundleImpl();
    // Every committed row is loaded, and those of this table are changed in the new bundle.
    for (Object row : gw.api.database.Queries.createQuery(DefaultRateFactorRow.TYPE.get()).select()) {
      if (((DefaultRateFactorRow) row).getFieldValue("RateTable") == table) {
        edit.add((DefaultRateFactorRow) row).setFieldValue("Decimal1", new BigDecimal("1.60"));
      }
    }
    edit.add(table).setFieldValue("LastTableRowEdit", new Date());
    edit.commit();

    // The same query object now answers 1.60 instead of 1.75.
    assertEquals(new BigDecimal("1.60"), query.convertAndQueryMultipleFactors(table, new Comparable[] {"WA"}).get("Factor"));
  }

  @Test
  void aTableOnlyLoadedIntoABundleAndCommittedKeepsItsCachedRows() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateTable table = table(bundle, "QSF_LoadedRate", "String1");
    bundle.commit();
    // The first entry read is kept so it can be compared by identity below.
    StatelessMemoryQuery.CacheEntry cached = StatelessMemoryQuery.getCachedRows(table);

    // Nothing of the table changes, so it is not written and its update does not evict its rows.
    EntityBundleImpl loaded = new EntityBundleImpl();
    loaded.add(table);
    loaded.commit();

    // assertSame requires the very same entry, not an equal one rebuilt from the rows.
    assertSame(cached, StatelessMemoryQuery.getCachedRows(table));
  }

  /** The server start builds the caches from the committed beans. */
  private static void startCaches() throws Exception {
    RateBookCacheImpl.init();
    RateTableDefinitionCacheImpl.init();
    PCDependencies.getRateTableDefinitionCache().stop();
    PCDependencies.getRateTableDefinitionCache().start();
  }

  /** A memory-strategy table whose exact match ops read the given columns, with one factor. */
  private static RateTable table(EntityBundleImpl bundle, String code, String... paramColumns) {
    // Every match op shares one exact match op definition. Each reads one column, named Param0,
    // Param1 and so on, with a sort order equal to its position.
    RateTableDefinition definition = bundle.add(new RateTableDefinition() {
    });
    definition.setTableCode(code);
    definition.setFieldValue("EntityName", "DefaultRateFactorRow");
    RateTableMatchOpDefinition exact = new RateTableMatchOpDefinition();
    exact.setFieldValue("ImplClass", "gw.rating.rtm.matchop.ExactMatchOpFactory");
    RateTableMatchOp[] matchOps = new RateTableMatchOp[paramColumns.length];
    for (int i = 0; i < paramColumns.length; i++) {
      matchOps[i] = new RateTableMatchOp();
      matchOps[i].setFieldValue("Definition", definition);
      matchOps[i].setFieldValue("MatchOpDefinition", exact);
      matchOps[i].setFieldValue("Params", new RateTableColumn[] {column("Param" + i, paramColumns[i], i)});
    }
    definition.setFieldValue("MatchOps", matchOps);
    definition.setFieldValue("Factors", new RateTableColumn[] {column("Factor", "Decimal1", 0)});
    RateTable table = bundle.add(new RateTable());
    table.setDefinition(definition);
    table.setQueryStrategy(FactorQueryStrategy.TC_MEMORY);
    table.setFieldValue("UpdateTime", new Date());
    return table;
  }

  private static RateTableColumn column(String name, String physicalColumn, int sortOrder) {
    RateTableColumn column = new RateTableColumn();
    column.setFieldValue("ColumnName", name);
    column.setPhysicalColumnName(physicalColumn);
    column.setFieldValue("SortOrder", sortOrder);
    return column;
  }

  /**
   * Match values go to String1, String2 and so on, in match op order, and a null leaves that
   * column empty.
   */
  private static void row(EntityBundleImpl bundle, RateTable table, String factor, String... params) {
    DefaultRateFactorRow row = bundle.add(new DefaultRateFactorRow());
    row.setFieldValue("RateTable", table);
    for (int i = 0; i < params.length; i++) {
      row.setFieldValue("String" + (i + 1), params[i]);
    }
    // The factor is parsed from text, so its scale is kept. BigDecimal equality compares scale, so
    // 1.60 and 1.6 would not be equal.
    row.setFieldValue("Decimal1", new BigDecimal(factor));
  }
}
