/*
 * Provides a default factory method that builds a WorksheetCodeExecutionHelper from a calc
 * routine, rate book, worksheet container and symbol table. It turns worksheets on or off by
 * asking the IRateRoutinePlugin about the routine's pattern code.
 */
package gw.rating.worksheet;

import entity.RateBook;

import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.Plugins;
import gw.plugin.rateflow.IRateRoutinePlugin;
import gw.rating.flow.domain.CalcRoutine;
import gw.rating.worksheet.domain.WorksheetEntryContainer;

public interface WorksheetCodeExecutionHelperFactory extends IGosuClassObject {
  // Initializes the Gosu class path when the interface is loaded
  boolean INITIALIZED = initGosuClassPath();

  static boolean initGosuClassPath() {
    GosuClassPathThing.init();
    return true;
  }

  default WorksheetCodeExecutionHelper createWorksheetCodeExecutionHelper(CalcRoutine calcRoutine, RateBook rateBook, WorksheetEntryContainer worksheetContainer, ISymbolTable symbolTable) {
    WorksheetCodeExecutionHelper wseh = new WorksheetCodeExecutionHelper();
    wseh.setCalcRoutine(calcRoutine);
    wseh.setRateBook(rateBook);
    wseh.setWorksheetEntryContainer(worksheetContainer);
    wseh.setSymbolTable(symbolTable);
    IRateRoutinePlugin plugin = Plugins.get(IRateRoutinePlugin.class);
    // A null routine sends a null pattern code to the plugin.
    wseh.setWorksheetsEnabled(plugin.worksheetsEnabledForLine(calcRoutine == null ? null : calcRoutine.getPatternCode()));
    return wseh;
  }
}
