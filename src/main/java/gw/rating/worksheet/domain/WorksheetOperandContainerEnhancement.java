/*
 * Adds operands to any WorksheetOperandContainer and points each operand's parent link back at
 * that container, either one operand at a time or by walking a list.
 */
package gw.rating.worksheet.domain;

import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.List;

public class WorksheetOperandContainerEnhancement {  
  static {
    GosuClassPathThing.init();
  }

  private static gw.rating.worksheet.domain.WorksheetOperandContainer ENHANCED$TYPE;

  public static void addWorksheetOperand( final gw.rating.worksheet.domain.WorksheetOperandContainer rcvr , gw.rating.worksheet.domain.WorksheetOperand operand)
  {
    (rcvr == null ? (List) null : rcvr.getWorksheetOperands()).add(operand);
    // The parent is set only after the add succeeds. A null receiver fails on the add and leaves
    // the operand's parent unchanged.
    operand.setParent(rcvr);
  }

  /**
   * A null list throws NullPointerException before any work. A null receiver throws only on the
   * first element, so an empty list with a null receiver does nothing. Each element is cast to
   * WorksheetOperand, so an element of another type throws ClassCastException partway through, and
   * the elements before it stay added.
   */
  public static void addWorksheetOperands( final gw.rating.worksheet.domain.WorksheetOperandContainer rcvr , final List operands)
  {
    Procedure1 function = new Procedure1() {
      @Override
      public final void invoke(Object operand) {
        gw.rating.worksheet.domain.WorksheetOperand dynamicOperand = (gw.rating.worksheet.domain.WorksheetOperand) operand;
        if (rcvr == null) {
          throw new NullPointerException();
        }
        addWorksheetOperand(rcvr, dynamicOperand);
      }
    };
    final Procedure1 function1 = function;
    List list = operands;
    if (list == null) {
      throw new NullPointerException();
    }
    CoreIterableEnhancement.each(list, function1);
  }

}
