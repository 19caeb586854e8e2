package gw.rating.worksheet;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IFunction0;
import gw.lang.function.IProcedure0;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.worksheet.domain.WorksheetEntry;
import gw.rating.worksheet.domain.WorksheetEntryContainer;
import gw.rating.worksheet.domain.WorksheetInstanceSubroutine;
import gw.rating.worksheet.domain.WorksheetOperand;
import gw.rating.worksheet.domain.WorksheetOperandContainer;
import gw.rating.worksheet.domain.WorksheetStaticSubroutine;
import gw.rating.worksheet.domain.WorksheetSubroutine;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * Records a rate routine run as a worksheet tree. It keeps the stack of open worksheet nodes: an
 * operand is added to the innermost open node, an entry to the innermost open entry container,
 * and while code runs for a node that node is the innermost one.
 */
public class WorksheetLogger implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final Deque<Object> _open = new ArrayDeque<Object>();

  public WorksheetLogger(WorksheetEntryContainer root) {
    _open.push(root);
  }

  /**
   * Adds the operand, runs the code with the operand open, stores the result as the operand's
   * value and returns it.
   */
  public Object pushExecPop(WorksheetOperand operand, IFunction0 code) {
    addOperand(operand);
    _open.push(operand);
    try {
      Object value = code.invoke();
      operand.setValue(value);
      return value;
    } finally {
      _open.pop();
    }
  }

  /**
   * Records a call of a method that returns nothing: on the target object, or static on the type
   * when the target is null.
   */
  public void method(Object target, IType cls, String name, String returnType, IProcedure0 code) {
    WorksheetSubroutine entry;
    if (target == null) {
      WorksheetStaticSubroutine staticCall = new WorksheetStaticSubroutine();
      staticCall.setClassName(cls == null ? null : cls.getName());
      entry = staticCall;
    } else {
      WorksheetInstanceSubroutine instanceCall = new WorksheetInstanceSubroutine();
      instanceCall.setObject(target);
      instanceCall.setObjectType(target.getClass().getName());
      entry = instanceCall;
    }
    entry.setFunctionName(name);
    entry.setType(returnType);
    pushEntry(entry);
    try {
      code.invoke();
    } finally {
      popEntry();
    }
  }

  /**
   * Adds the entry to the innermost open entry container and opens it.
   */
  public void pushEntry(WorksheetEntry entry) {
    Iterator<Object> it = _open.iterator();
    while (it.hasNext()) {
      Object node = it.next();
      if (node instanceof WorksheetEntryContainer) {
        entry.setParent((WorksheetEntryContainer) node);
        ((WorksheetEntryContainer) node).getWorksheetEntries().add(entry);
        break;
      }
    }
    _open.push(entry);
  }

  public void popEntry() {
    _open.pop();
  }

  private void addOperand(WorksheetOperand operand) {
    Object top = _open.peek();
    if (top instanceof WorksheetOperandContainer) {
      ((WorksheetOperandContainer) top).getWorksheetOperands().add(operand);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
