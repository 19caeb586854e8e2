/*
 * Checks that an import adapter for DefaultRateFactorRow, saved in two separate new bundles,
 * stores a single row, and that the second save updates that row with the field set in between.
 */
package gw.rating.rtm.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import entity.DefaultRateFactorRow;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.lang.reflect.TypeSystem;
import gw.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ImportPersistenceAdapterTest {

  @Test
  void savingAnImportedRowStoresItOnceAndLaterSavesUpdateIt() {
    ImportPersistenceAdapter adapter = new ImportPersistenceAdapter(TypeSystem.getByFullName("entity.DefaultRateFactorRow"));
    adapter.setFieldValue("String1", "IMP-1");
    Transaction.runWithNewBundle(bundle -> adapter.saveEntityData());
    adapter.setFieldValue("String2", "second");
    Transaction.runWithNewBundle(bundle -> adapter.saveEntityData());

    // Rows are picked out by the IMP-1 key in memory, so rows written by other tests do not count.
    List<DefaultRateFactorRow> rows = new ArrayList<>();
    Query<DefaultRateFactorRow> query = Queries.createQuery(DefaultRateFactorRow.TYPE.get());
    for (DefaultRateFactorRow row : query.select()) {
      if ("IMP-1".equals(row.getFieldValue("String1"))) {
        rows.add(row);
      }
    }
    // Two saves yield one row, whose String2 carries the value set after the first save.
    assertEquals(1, rows.size());
    assertEquals("second", rows.get(0).getFieldValue("String2"));
  }
}
