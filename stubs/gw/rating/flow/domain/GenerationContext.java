// Stand-in for the host platform's GenerationContext: only the members this code base calls.
package gw.rating.flow.domain;

import gw.rating.worksheet.WorksheetCodeGenHelper;
import gw.util.Pair;
import gw.validation.PCValidationContext;

public class GenerationContext {
  public Object append(Object o) {
    return null;
  }

  public Pair<Integer, Integer> beginCodeGen() {
    return null;
  }

  public Pair<Integer, Integer> endCodeGen() {
    return null;
  }

  public PCValidationContext getContext() {
    return null;
  }

  public String getPatternCode() {
    return null;
  }

  public Object getVarMap() {
    return null;
  }

  public WorksheetCodeGenHelper getWorksheetHelper() {
    return null;
  }

  public boolean isWorksheetsEnabled() {
    return false;
  }
}
