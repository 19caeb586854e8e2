/*
 * Entry that renders a return statement: "return " followed by the pseudo-code of each operand.
 * Its XML form is a "Return" element that carries only what WorksheetEntryWithResult and its
 * superclass write, with no attributes of its own.
 */
package gw.rating.worksheet.domain;

import gw.lang.function.Procedure1;
import gw.xml.parser2.PLXMLNode;

import java.util.List;

public class WorksheetFunctionReturn extends gw.rating.worksheet.domain.WorksheetEntryWithResult implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  public void pseudoCode(StringBuilder buffer, boolean includeValues) {
    final boolean[] args = new boolean[] {includeValues};
    final StringBuilder[] buffer2 = new StringBuilder[] {buffer};
    buffer2[0].append("return ");
    // Operands are appended with no separator, so operands rendering "a" and "b" give "return ab".
    List<gw.rating.worksheet.domain.WorksheetOperand> worksheetOperands = getWorksheetOperands();
    if (worksheetOperands == null) {
      throw new NullPointerException();
    }
    {
      Procedure1<gw.rating.worksheet.domain.WorksheetOperand> __f = new Procedure1<gw.rating.worksheet.domain.WorksheetOperand>() {
        public void invoke(final gw.rating.worksheet.domain.WorksheetOperand p) {
          p.pseudoCode(buffer2[0], args[0]);
        }
      };
      for (gw.rating.worksheet.domain.WorksheetOperand elt : worksheetOperands) {
        __f.invoke(elt);
      }
    }
  }
  public PLXMLNode toXml() {
    PLXMLNode node = new PLXMLNode(this.getWorksheetClass());
    // Passes a null discriminator on to WorksheetEntryWithResult.writeXml, which adds Result and
    // ResultType before delegating further.
    writeXml(node, null);
    return node;
  }
  public void fromXml(PLXMLNode node) {
    readXml(node);
  }
  public String getWorksheetClass() {
    return "Return";
  }

  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

}
