/*
 * Raises a rate table model's version only when areTableRowsEqual reports false and the model is a
 * reference table; otherwise the model is left as it is.
 */
package gw.rating.rtm.excel;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.TableVersioning;
import gw.rating.rtm.domain.table.RateTableModel;

public class ExcelVersioning implements TableVersioning, IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  @Override
  public void updateVersion(RateTableModel model) {
    boolean differentFromDatabase = !model.areTableRowsEqual();
    // If either check fails, incrementTableVersion is not called.
    if (differentFromDatabase && model.isReference()) {
      model.incrementTableVersion(); 
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
