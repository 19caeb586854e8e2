// Stand-in for the host platform's AbstractClassCodeSearchCriteria: only the members this code base calls.
package gw.lob;

import java.util.Date;

public class AbstractClassCodeSearchCriteria<T> {
  public Object constructExactSearchQuery() {
    return null;
  }

  public void setCode(String s) {
  }

  public void setEffectiveAsOfDate(Date date) {
  }

  public void setPreviousSelectedClassCode(Object o) {
  }
}
