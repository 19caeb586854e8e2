package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.worksheet.WorksheetCodeGenHelper;
import gw.util.Pair;
import gw.validation.PCValidationContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of one rate routine's code generation: the code written so far, the variables in
 * scope with their types, the line's pattern code, the validation context that collects problems
 * and the worksheet helper that wraps the code when worksheets are on.
 */
public class GenerationContext implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final StringBuilder _code = new StringBuilder();
  private final Map<String, IType> _varMap = new HashMap<String, IType>();
  private final String _patternCode;
  private final PCValidationContext _context;
  private final boolean _worksheetsEnabled;
  private final WorksheetCodeGenHelper _worksheetHelper;

  public GenerationContext(String patternCode, PCValidationContext context, boolean worksheetsEnabled) {
    _patternCode = patternCode;
    _context = context;
    _worksheetsEnabled = worksheetsEnabled;
    _worksheetHelper = new WorksheetCodeGenHelper(this);
  }

  public GenerationContext append(Object text) {
    _code.append(text);
    return this;
  }

  /**
   * The position (line, column), both counted from 1, where the next code will be written.
   */
  public Pair<Integer, Integer> beginCodeGen() {
    return currentPosition();
  }

  /**
   * The position (line, column) of the last character written.
   */
  public Pair<Integer, Integer> endCodeGen() {
    Pair<Integer, Integer> next = currentPosition();
    int column = next.getSecond();
    return Pair.make(next.getFirst(), column > 1 ? column - 1 : column);
  }

  private Pair<Integer, Integer> currentPosition() {
    int line = 1;
    int lastNewline = -1;
    for (int i = 0; i < _code.length(); i++) {
      if (_code.charAt(i) == '\n') {
        line++;
        lastNewline = i;
      }
    }
    return Pair.make(line, _code.length() - lastNewline);
  }

  public String getCode() {
    return _code.toString();
  }

  public Map<String, IType> getVarMap() {
    return _varMap;
  }

  public String getPatternCode() {
    return _patternCode;
  }

  public PCValidationContext getContext() {
    return _context;
  }

  public boolean isWorksheetsEnabled() {
    return _worksheetsEnabled;
  }

  public WorksheetCodeGenHelper getWorksheetHelper() {
    return _worksheetHelper;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
