// Stand-in for the host platform's RateBookExportResult: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IColumnPropertyInfo;
import gw.lang.Blob;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.RateBookExportType;

/**
 * RateBookExportResult keeps its fields in StandInFieldStore, and its constructor casts its
 * argument to Bundle for PurgedRootInfo. setRateBook appends this result to the book's
 * RateBookExportResults array unless the array already holds it, so a repeated call adds it once.
 * refresh returns this same bean.
 */
public class RateBookExportResult extends PurgedRootInfo {
  public static final EntityTypeReference<RateBookExportResult> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateBookExportResult");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> UPDATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "UpdateTime");

  public RateBookExportResult(Object o) {
    super((Bundle) o);
  }


  public Integer getCompletionPercentage() {
    return (Integer) StandInFieldStore.get(this, "CompletionPercentage");
  }

  public gw.lang.Blob getData() {
    return (gw.lang.Blob) StandInFieldStore.get(this, "Data");
  }

  public RateBookExportType getExportType() {
    return (RateBookExportType) StandInFieldStore.get(this, "ExportType");
  }

  public RateBook getRateBook() {
    return (RateBook) StandInFieldStore.get(this, "RateBook");
  }

  /** The bean as stored: the one store holds this very instance. */
  public KeyableBean refresh() {
    return this;
  }

  public void setCompletionPercentage(int i) {
    StandInFieldStore.set(this, "CompletionPercentage", i);
  }

  public void setData(Blob blob) {
    StandInFieldStore.set(this, "Data", blob);
  }

  public void setExportFailed(boolean b) {
    StandInFieldStore.set(this, "ExportFailed", b);
  }

  public void setExportType(RateBookExportType rateBookExportType) {
    StandInFieldStore.set(this, "ExportType", rateBookExportType);
  }

  public void setRateBook(RateBook rateBook) {
    StandInFieldStore.set(this, "RateBook", rateBook);
    // The book's RateBookExportResults array is the other end of this link.
    if (rateBook != null && !java.util.Arrays.asList(rateBook.getRateBookExportResults()).contains(this)) {
      RateBookExportResult[] results = rateBook.getRateBookExportResults();
      results = java.util.Arrays.copyOf(results, results.length + 1);
      results[results.length - 1] = this;
      rateBook.setFieldValue("RateBookExportResults", results);
    }
  }
}
