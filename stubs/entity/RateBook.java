// Stand-in for the host platform's RateBook: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.RateBookStatus;

public class RateBook implements KeyableBean {
  public static final EntityTypeReference<RateBook> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateBook");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> EXPORTLOCK_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ExportLock");

  public void addToRateTables(RateTable rateTable) {
  }

  public String getBookCode() {
    return (String) StandInFieldStore.get(this, "BookCode");
  }

  public CharSequence getBookEdition() {
    return (CharSequence) StandInFieldStore.get(this, "BookEdition");
  }


  public Date getLastStatusChangeDate() {
    return (Date) StandInFieldStore.get(this, "LastStatusChangeDate");
  }

  public String getPolicyLine() {
    return (String) StandInFieldStore.get(this, "PolicyLine");
  }

  public RateBookCalcRoutine[] getRateBookCalcRoutines() {
    return (RateBookCalcRoutine[]) StandInFieldStore.get(this, "RateBookCalcRoutines");
  }

  public RateBookExportResult[] getRateBookExportResults() {
    return (RateBookExportResult[]) StandInFieldStore.get(this, "RateBookExportResults");
  }

  public RateTable[] getRateTables() {
    return (RateTable[]) StandInFieldStore.get(this, "RateTables");
  }

  public RateBookStatus getStatus() {
    return (RateBookStatus) StandInFieldStore.get(this, "Status");
  }

  public boolean isCascadedLookup() {
    Object value = StandInFieldStore.get(this, "CascadedLookup");
    return value == null ? false : (Boolean) value;
  }

  public boolean isExportLock() {
    Object value = StandInFieldStore.get(this, "ExportLock");
    return value == null ? false : (Boolean) value;
  }

  public void setExportLock(boolean b) {
    StandInFieldStore.set(this, "ExportLock", b);
  }

  public entity.RateTable getTable(String tableCode) {
    return ((com.elnovio.pc.domain.rating.RateBookPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.RateBookPublicMethods")).getTable(tableCode);
  }
}
