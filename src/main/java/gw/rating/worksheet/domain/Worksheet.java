/*
 * Root worksheet node: make builds one from a parsed XML node by reading description, timestamp
 * and children through the shared entry logic, then the Tag attribute, and toXml writes it back as
 * a "Worksheet" element with operands placed directly under it.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

public class Worksheet extends WorksheetEntry implements IGosuClassObject {

  String _tag;

  static {
    GosuClassPathThing.init();
  }

  public static Worksheet make(PLXMLNode xmlNode) {
    // A null node yields a null worksheet instead of an empty one.
    if(xmlNode == null) {
      return null;
    }
    Worksheet ws = new Worksheet();
    ws.fromXml(xmlNode);
    return ws;
  }

  public String getTag() {
    return _tag;
  }

  public PLXMLNode toXml() {
    PLXMLNode node = new PLXMLNode(getWorksheetClass());
    writeXml(node, null);
    return node;
  }

  /**
   * Only the header line is written; child entries are not rendered here.
   */
  public void pseudoCode(StringBuilder buffer, boolean outputValues) {
    buffer.append("// Begin worksheet calculation");
  }

  public String getWorksheetClass() {
    return "Worksheet";
  }

  public void fromXml(PLXMLNode node) {
    readXml(node);
    this._tag = node.getAttributeValue("Tag");
  }

  public Worksheet() {
    super();
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
