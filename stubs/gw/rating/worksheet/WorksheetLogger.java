// Stand-in for the host platform's WorksheetLogger: only the members this code base calls.
package gw.rating.worksheet;

import gw.lang.function.IProcedure0;
import gw.lang.reflect.IType;
import gw.rating.worksheet.domain.WorksheetOperand;

public class WorksheetLogger {
  public void method(Object o, IType iType, String s1, String s2, IProcedure0 iProcedure0) {
  }

  public Object pushExecPop(WorksheetOperand worksheetOperand, Object o) {
    return null;
  }
}
