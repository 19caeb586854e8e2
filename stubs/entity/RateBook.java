// Stand-in for the host platform's RateBook: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.RateBookStatus;

public class RateBook {
  public static EntityPropertyInfoReference EXPORTLOCK_PROP;
  public static EntityTypeReference<RateBook> TYPE;

  public void addToRateTables(RateTable rateTable) {
  }

  public String getBookCode() {
    return null;
  }

  public CharSequence getBookEdition() {
    return null;
  }


  public String getDisplayName() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public Date getLastStatusChangeDate() {
    return null;
  }

  public String getPolicyLine() {
    return null;
  }

  public RateBookCalcRoutine[] getRateBookCalcRoutines() {
    return null;
  }

  public RateBookExportResult[] getRateBookExportResults() {
    return null;
  }

  public RateTable[] getRateTables() {
    return null;
  }

  public RateBookStatus getStatus() {
    return null;
  }

  public boolean isCascadedLookup() {
    return false;
  }

  public boolean isExportLock() {
    return false;
  }

  public void setExportLock(boolean b) {
  }
}
