// Stand-in for the host platform's RateTable: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Key;
import java.util.Date;
import typekey.FactorQueryStrategy;
import typekey.RowUniformityStatus;

public class RateTable {
  public RateTable() {
  }

  public RateTable(Object o) {
  }

  public RateTableDefinition getDefinition() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public Date getLastTableRowEdit() {
    return null;
  }

  public FactorQueryStrategy getQueryStrategy() {
    return null;
  }

  public RateBook getRateBook() {
    return null;
  }

  public RateTable getRefTable() {
    return null;
  }

  public RowUniformityStatus getRowUniformityStatus() {
    return null;
  }

  public Date getUpdateTime() {
    return null;
  }

  public boolean isReduceMemoryUsage() {
    return false;
  }

  public void remove() {
  }

  public void setBasedOnTable(Object o) {
  }

  public void setDefinition(RateTableDefinition rateTableDefinition) {
  }

  public void setQueryStrategy(FactorQueryStrategy factorQueryStrategy) {
  }

  public void setRateBook(RateBook rateBook) {
  }

  public void setRefTable(RateTable rateTable) {
  }
}
