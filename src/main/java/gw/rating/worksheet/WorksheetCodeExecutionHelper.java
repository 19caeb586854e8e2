package gw.rating.worksheet;

import entity.RateBook;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IFunction0;
import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.domain.CalcRoutine;
import gw.rating.worksheet.domain.WorksheetCalculation;
import gw.rating.worksheet.domain.WorksheetEntryContainer;

import typekey.CalcStepOperatorType;

/**
 * What the generated code of a rate routine reaches at run time, as WorksheetCodeGenHelper's
 * HELPER_SYMBOL: the routine, its rate book and symbol table, and, when worksheets are on, the
 * logger that records the run into the worksheet container.
 */
public class WorksheetCodeExecutionHelper implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private CalcRoutine _calcRoutine;
  private RateBook _rateBook;
  private ISymbolTable _symbolTable;
  private WorksheetEntryContainer _worksheetEntryContainer;
  private boolean _worksheetsEnabled;
  private WorksheetLogger _logger;

  public CalcRoutine getCalcRoutine() {
    return _calcRoutine;
  }

  public void setCalcRoutine(CalcRoutine calcRoutine) {
    _calcRoutine = calcRoutine;
  }

  public RateBook getRateBook() {
    return _rateBook;
  }

  public void setRateBook(RateBook rateBook) {
    _rateBook = rateBook;
  }

  public ISymbolTable getSymbolTable() {
    return _symbolTable;
  }

  public void setSymbolTable(ISymbolTable symbolTable) {
    _symbolTable = symbolTable;
  }

  public WorksheetEntryContainer getWorksheetEntryContainer() {
    return _worksheetEntryContainer;
  }

  public void setWorksheetEntryContainer(WorksheetEntryContainer worksheetEntryContainer) {
    _worksheetEntryContainer = worksheetEntryContainer;
    _logger = null;
  }

  public boolean isWorksheetsEnabled() {
    return _worksheetsEnabled;
  }

  public void setWorksheetsEnabled(boolean worksheetsEnabled) {
    _worksheetsEnabled = worksheetsEnabled;
    if (!worksheetsEnabled) {
      _logger = null;
    }
  }

  /**
   * The logger writing into the worksheet container; null when worksheets are off.
   */
  public WorksheetLogger getLogger() {
    if (_logger == null && _worksheetsEnabled && _worksheetEntryContainer != null) {
      _logger = new WorksheetLogger(_worksheetEntryContainer);
    }
    return _logger;
  }

  /**
   * A wrapper that logs one term of an expression with the given operator code.
   */
  public WorksheetTermWrapper term(String operatorCode) {
    return new WorksheetTermWrapper(getLogger(), WorksheetUtil.mapOperator(operatorCode == null ? null : CalcStepOperatorType.get(operatorCode)));
  }

  /**
   * Runs one statement of the routine as a worksheet calculation entry and returns its value.
   */
  public Object statement(String description, IFunction0 code) {
    WorksheetLogger logger = getLogger();
    if (logger == null) {
      return code.invoke();
    }
    WorksheetCalculation entry = new WorksheetCalculation();
    entry.setDescription(description);
    logger.pushEntry(entry);
    try {
      return code.invoke();
    } finally {
      logger.popEntry();
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
