/*
 * Constant operand: pseudoCode prints its value between the base class's buildStringStart and
 * buildStringEnd output, and XML round-trips through a "Constant" element handled entirely by the
 * base read and write logic.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

public class WorksheetConstant extends WorksheetOperand implements IGosuClassObject {

  public void pseudoCode(StringBuilder buffer, boolean outputValues) {
    buildStringStart(buffer, outputValues);
    // append(Object) prints a null value as "null".
    buffer.append(getValue());
    buildStringEnd(buffer, outputValues);
  }

  public PLXMLNode toXml() {
    PLXMLNode node = new PLXMLNode(getWorksheetClass());
    writeXml(node, true);
    return node;
  }

  public void fromXml(PLXMLNode xmlNode) {
    readXml(xmlNode);
  }

  public String getWorksheetClass() {
    return "Constant";
  }

  public WorksheetConstant() {
    super();
  }

  static {
    GosuClassPathThing.init();
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
