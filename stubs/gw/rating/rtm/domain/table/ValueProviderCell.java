// Stand-in for the host platform's ValueProviderCell: only the members this code base calls.
package gw.rating.rtm.domain.table;

import gw.lang.reflect.IType;
import gw.rating.rtm.domain.PersistenceAdapter;
import java.util.Set;

public class ValueProviderCell {
  public String _cellValue;
  public Object _column;
  public Object _persistenceAdapter;

  public boolean cellValueContainsCode(Set<String> codes) {
    return false;
  }

  public String extractValueFromExcelString(String str) {
    return null;
  }

  public PersistenceAdapter getAdapter() {
    return null;
  }

  public String getDisplayValue() {
    return null;
  }

  public String getExportValue() {
    return null;
  }

  public IType getIntrinsicType() {
    return null;
  }

  public String getValue() {
    return null;
  }

  public Set<String> getValueSet() {
    return null;
  }

  public boolean isChecked(String menuItemMenuValue) {
    return false;
  }

  public void setValue(String val) {
  }

  public void toggle(String menuItemMenuValue) {
  }
}
