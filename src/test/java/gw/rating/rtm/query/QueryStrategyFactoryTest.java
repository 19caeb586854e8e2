package gw.rating.rtm.query;

import static org.junit.jupiter.api.Assertions.assertFalse;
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
    RateBookCacheImpl.init();
    RateTableDefinitionCacheImpl.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateTableDefinition definition = bundle.add(new RateTableDefinition() {
    });
    definition.setTableCode("QSF_BaseRate");
    definition.setFieldValue("EntityName", "DefaultRateFactorRow");
    RateTableColumn state = column("State", "String1");
    RateTableColumn factor = column("Factor", "Decimal1");
    RateTableMatchOpDefinition exact = new RateTableMatchOpDefinition();
    exact.setFieldValue("ImplClass", "gw.rating.rtm.matchop.ExactMatchOpFactory");
    RateTableMatchOp matchOp = new RateTableMatchOp();
    matchOp.setFieldValue("Definition", definition);
    matchOp.setFieldValue("MatchOpDefinition", exact);
    matchOp.setFieldValue("Params", new RateTableColumn[] {state});
    definition.setFieldValue("MatchOps", new RateTableMatchOp[] {matchOp});
    definition.setFieldValue("Factors", new RateTableColumn[] {factor});
    RateTable table = bundle.add(new RateTable());
    table.setDefinition(definition);
    table.setQueryStrategy(FactorQueryStrategy.TC_MEMORY);
    table.setFieldValue("UpdateTime", new Date());
    row(bundle, table, "CA", "1.125");
    row(bundle, table, "NY", "1.300");
    bundle.commit();
    // The server start builds the definition cache from the committed definitions.
    PCDependencies.getRateTableDefinitionCache().stop();
    PCDependencies.getRateTableDefinitionCache().start();

    RatingQuery query = new QueryStrategyFactory().getFactorQuery(table);
    RateQueryResult found = query.query(null, table, new Comparable[] {"CA"}, "Factor");
    RateQueryResult missing = query.query(null, table, new Comparable[] {"TX"}, "Factor");

    assertFalse(found.getEmpty());
    assertTrue(missing.getEmpty());
    // The rating module is not licensed, so the factor itself is not handed out.
    assertThrows(RatingException.class, found::getFactor);
  }

  private static RateTableColumn column(String name, String physicalColumn) {
    RateTableColumn column = new RateTableColumn();
    column.setFieldValue("ColumnName", name);
    column.setPhysicalColumnName(physicalColumn);
    column.setFieldValue("SortOrder", 0);
    return column;
  }

  private static void row(EntityBundleImpl bundle, RateTable table, String state, String factor) {
    DefaultRateFactorRow row = bundle.add(new DefaultRateFactorRow());
    row.setFieldValue("RateTable", table);
    row.setFieldValue("String1", state);
    row.setFieldValue("Decimal1", new BigDecimal(factor));
  }
}
