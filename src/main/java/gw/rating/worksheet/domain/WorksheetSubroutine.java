/*
 * Base for worksheet method calls: a function name and a type, with the call's arguments held as
 * worksheet operands. pseudoCode prints the call as name(args) and lets each argument render
 * itself. readXml and writeXml add the FunctionName and Type attributes, then hand off to
 * WorksheetEntry. Subclasses override getWorksheetClass and reach these methods through super.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure2;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

import java.util.List;

public abstract class WorksheetSubroutine extends WorksheetEntry implements IGosuClassObject {
  String _name;
  String _type;

  static {
    GosuClassPathThing.init();
  }

  public String getFunctionName() {
    return _name;
  }

  public void setFunctionName(String functionName) {
    _name = functionName;
  }

  public String getType() {
    return _type;
  }

  public void setType(String type) {
    _type = type;
  }

  public void pseudoCode(StringBuilder pseudoCode, boolean includeValues) {
    pseudoCode.append(_name).append("(");
    // Each argument renders its own operator and parentheses. With three arguments A, B and C the
    // count is 3, so indices 0 and 1 are followed by a comma and index 2 is not, giving name(A, B,
    // C). An empty operand list gives name().
    CoreIterableEnhancement.eachWithIndex(this.getWorksheetOperands(), new Procedure2() {
      @Override
      public final void invoke(Object oper, Object index) {
        WorksheetOperand param = (WorksheetOperand) oper;
        int i = (Integer) index;
        param.pseudoCode(pseudoCode, includeValues);
        List operands = WorksheetSubroutine.this.getWorksheetOperands();
        int count = operands == null ? 0 : CoreIterableEnhancement.getCount(operands, new SimpleTypeLazyTypeResolver("gw.rating.worksheet.domain.WorksheetOperand", "_default_"));
        // separate all but the last argument
        if (i < count - 1) {
          pseudoCode.append(", ");
        }
      }
    });
    pseudoCode.append(")");
  }

  /**
   * The attributes here are read before WorksheetEntry.readXml, so a subclass calling
   * super.readXml also gets FunctionName and Type restored.
   */
  public void readXml(PLXMLNode xml) {
    this._name = xml.getAttributeValue("FunctionName");
    this._type = xml.getAttributeValue("Type");
    super.readXml(xml);
  }

  public void writeXml(PLXMLNode xml, String operandContainerName) {
    xml.setAttributeValue("FunctionName", this._name);
    xml.setAttributeValue("Type", this._type);
    super.writeXml(xml, operandContainerName);
  }

  public String getWorksheetClass() {
    return "Method";
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
