/*
 * Represents a named, typed worksheet operand that prints itself as pseudo-code and round-trips
 * through an XML node. toXml writes the name and type as the Name and Type attributes of a
 * "Variable" element, and fromXml reads those same two attributes back before delegating to
 * readXml, so the attribute names in both methods must match.
 */
package gw.rating.worksheet.domain;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

public class WorksheetVariable extends WorksheetOperand implements IGosuClassObject {
  String _name;
  String _type;

  static {
    GosuClassPathThing.init();
  }

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
  }

  public String getType() {
    return _type;
  }

  public void setType(String type) {
    _type = type;
  }

  @Override
  public void pseudoCode(StringBuilder buffer, boolean includeCalculations) {
    super.buildStringStart(buffer, includeCalculations);
    // Concatenating with "" makes a null name print as "null" instead of throwing.
    buffer.append("" + _name);
    if (includeCalculations) {
      Object val = getValue();
      // Strings and null pass through unchanged, and other values go through the coercion manager,
      // so a null value prints as "<null>".
      String strVal = val instanceof String || val == null ? (String) val : CommonServices.getCoercionManager().makeStringFrom(val);
      buffer.append("<" + strVal + ">");
    }
    super.buildStringEnd(buffer, includeCalculations);
  }

  @Override
  public PLXMLNode toXml() {
    PLXMLNode node = new PLXMLNode(getWorksheetClass());
    node.setAttributeValue("Name", _name);
    node.setAttributeValue("Type", _type);

    writeXml(node, true);

    return node;
  }

  @Override
  public void fromXml(PLXMLNode node) {
    _name = node.getAttributeValue("Name");
    _type = node.getAttributeValue("Type");
    readXml(node);
  }

  @Override
  public String getWorksheetClass() {
    return "Variable";
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
