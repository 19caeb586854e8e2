// Stand-in for the host platform's RateBookExportResult: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.lang.Blob;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.RateBookExportType;

public class RateBookExportResult extends PurgedRootInfo {
  public static String ID_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> UPDATETIME_PROP;

  public RateBookExportResult(Object o) {
    super((Bundle) null);
  }


  public Integer getCompletionPercentage() {
    return null;
  }

  public Object getData() {
    return null;
  }

  public RateBookExportType getExportType() {
    return null;
  }

  public RateBook getRateBook() {
    return null;
  }

  public KeyableBean refresh() {
    return null;
  }

  public void remove() {
  }

  public void setCompletionPercentage(int i) {
  }

  public void setData(Blob blob) {
  }

  public void setExportFailed(boolean b) {
  }

  public void setExportType(RateBookExportType rateBookExportType) {
  }

  public void setRateBook(RateBook rateBook) {
  }
}
