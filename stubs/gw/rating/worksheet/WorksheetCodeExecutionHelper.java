// Stand-in for the host platform's WorksheetCodeExecutionHelper: only the members this code base calls.
package gw.rating.worksheet;

import entity.RateBook;
import gw.lang.parser.ISymbolTable;
import gw.rating.flow.domain.CalcRoutine;
import gw.rating.worksheet.domain.WorksheetEntryContainer;

public class WorksheetCodeExecutionHelper {
  public void setCalcRoutine(CalcRoutine calcRoutine) {
  }

  public void setRateBook(RateBook rateBook) {
  }

  public void setSymbolTable(ISymbolTable iSymbolTable) {
  }

  public void setWorksheetEntryContainer(WorksheetEntryContainer worksheetEntryContainer) {
  }

  public void setWorksheetsEnabled(boolean b) {
  }
}
