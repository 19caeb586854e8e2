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

/**
 * RateBook reads its columns as named values from StandInFieldStore, so an unset value reads as
 * null. The boolean getters turn an unset value into false, and the RateBookCalcRoutines and
 * RateTables arrays turn it into an empty array. addToRateTables appends the table through the
 * store and then sets this book on the table, so both ends of the link agree. Hierarchy and table
 * lookup go to the RateBookPublicMethods object that StandInDelegates gives for this bean, and
 * beforeUpdate goes to its UpdateCallback.
 */
public class RateBook extends com.elnovio._generated.entity.RateBookInternal implements KeyableBean {
  public static final EntityTypeReference<RateBook> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateBook");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> EXPORTLOCK_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ExportLock");

  public void addToRateTables(RateTable rateTable) {
    StandInFieldStore.addTo(this, "RateTables", rateTable);
    rateTable.setRateBook(this);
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
    // An array property that was never set is empty.
    Object value = StandInFieldStore.get(this, "RateBookCalcRoutines");
    return value == null ? new RateBookCalcRoutine[0] : (RateBookCalcRoutine[]) value;
  }

  public RateBookExportResult[] getRateBookExportResults() {
    return StandInFieldStore.array(this, "RateBookExportResults", RateBookExportResult.class);
  }

  public RateTable[] getRateTables() {
    Object value = StandInFieldStore.get(this, "RateTables");
    return value == null ? new RateTable[0] : (RateTable[]) value;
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

  @Override
  public RateBook cloneBeanForBundleTransfer() {
    return StandInFieldStore.copy(this, new RateBook());
  }

  public java.util.List<entity.RateBook> getRateBookHierarchy() {
    return ((com.elnovio.pc.domain.rating.RateBookPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.RateBookPublicMethods")).getRateBookHierarchy();
  }

  public void setRateBookHierarchy(java.util.List<entity.RateBook> rateBookHierarchy) {
    ((com.elnovio.pc.domain.rating.RateBookPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.RateBookPublicMethods")).setRateBookHierarchy(rateBookHierarchy);
  }

  public entity.RateTable getTable(String tableCode) {
    return ((com.elnovio.pc.domain.rating.RateBookPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.RateBookPublicMethods")).getTable(tableCode);
  }

  public Date getEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EffectiveDate");
  }

  public Date getRenewalEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "RenewalEffectiveDate");
  }

  public typekey.Jurisdiction getJurisdiction() {
    return (typekey.Jurisdiction) StandInFieldStore.get(this, "Jurisdiction");
  }

  public String getOffering() {
    return (String) StandInFieldStore.get(this, "Offering");
  }

  public UWCompany getUWCompany() {
    return (UWCompany) StandInFieldStore.get(this, "UWCompany");
  }

  /** The commit's update callback reaches the program's implementation. */
  public void beforeUpdate() {
    ((com.elnovio.pl.system.bundle.UpdateCallback) StandInDelegates.get(this, "com.elnovio.pl.system.bundle.UpdateCallback")).beforeUpdate();
  }
}
