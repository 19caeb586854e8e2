// Stand-in for the host platform's SimpleColumnDataResolver: only the members this code base calls.
package gw.exportimport.resolver;

import entity.KeyableBean;
import gw.exportimport.CellData;
import gw.exportimport.ImportMetaData;
import gw.lang.reflect.IType;

public class SimpleColumnDataResolver {
  public IType getIntrinsicType() {
    return null;
  }

  public boolean setBeanValue(KeyableBean bean, Object value, CellData data, ImportMetaData metaData) {
    return false;
  }
}
