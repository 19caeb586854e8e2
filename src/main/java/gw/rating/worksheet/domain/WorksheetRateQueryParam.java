/*
 * Represents one named parameter of a rate query: a name plus the value and operator state
 * inherited from WorksheetOperand. It is serialized as a QueryParam element with a Name attribute.
 */
package gw.rating.worksheet.domain;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

public class WorksheetRateQueryParam extends WorksheetOperand implements IGosuClassObject {
  String _name;

  static {
    GosuClassPathThing.init();
  }

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
  }

  /**
   * Renders the name, followed by the value in angle brackets when includeValues is set, inside
   * the operator and parentheses. For name p, String value x and no operator or parentheses, the
   * output is p<x>. WorksheetRateQuery.pseudoCode formats its parameters itself and does not call
   * this method.
   */
  public void pseudoCode(StringBuilder pseudoCode, boolean includeValues) {
    super.buildStringStart(pseudoCode, includeValues);
    StringBuilder sb = new StringBuilder();
    sb.append(_name);
    pseudoCode.append(sb.toString());
    if (includeValues) {
      Object value = this.getValue();
      StringBuilder sb1 = new StringBuilder();
      sb1.append("<").append(!(value instanceof String) && value != null ? CommonServices.getCoercionManager().makeStringFrom(value) : (String) value).append(">");
      pseudoCode.append(sb1.toString());
    }
    super.buildStringEnd(pseudoCode, includeValues);
  }

  /**
   * The Name attribute is set before writeXml, which includes operator and parentheses as the rate
   * query does.
   */
  public PLXMLNode toXml() {
    PLXMLNode xml = new PLXMLNode(this.getWorksheetClass());
    xml.setAttributeValue("Name", _name);
    super.writeXml(xml, true);
    return xml;
  }

  public void fromXml(PLXMLNode xml) {
    this._name = xml.getAttributeValue("Name");
    super.readXml(xml);
  }

  public String getWorksheetClass() {
    return "QueryParam";
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
