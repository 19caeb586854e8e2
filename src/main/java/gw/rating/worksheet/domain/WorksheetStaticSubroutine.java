/*
 * A subroutine that also records a class name, stored as a ClassName attribute on a StaticMethod
 * element. The function name, type and entry data are handled by WorksheetSubroutine's writeXml
 * and readXml.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.worksheet.WorksheetUtil;
import gw.xml.parser2.PLXMLNode;

public class WorksheetStaticSubroutine extends WorksheetSubroutine implements IGosuClassObject {
  String _className;

  static {
    GosuClassPathThing.init();
  }

  public String getClassName() {
    return _className;
  }

  public void setClassName(String className) {
    _className = className;
  }

  public PLXMLNode toXml() {
    PLXMLNode xml = new PLXMLNode(this.getWorksheetClass());
    xml.setAttributeValue("ClassName", WorksheetUtil.serializeObject(this._className));
    // This resolves to WorksheetSubroutine.writeXml, so FunctionName and Type are added after
    // ClassName.
    super.writeXml(xml, null);
    return xml;
  }

  public void fromXml(PLXMLNode xml) {
    this._className = xml.getAttributeValue("ClassName");
    super.readXml(xml);
  }

  public String getWorksheetClass() {
    return "StaticMethod";
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
