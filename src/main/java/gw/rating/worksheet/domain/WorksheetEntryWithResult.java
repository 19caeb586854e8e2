/*
 * Abstract worksheet entry that carries a result value and the name of its type. It stores both as
 * XML attributes before handing the node to WorksheetEntry's own writeXml and readXml, so
 * subclasses get result round-tripping by calling these methods.
 */
package gw.rating.worksheet.domain;

public abstract class WorksheetEntryWithResult extends gw.rating.worksheet.domain.WorksheetEntry implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  Object _result;
  public java.lang.Object getResult(){  return _result; }
  public void setResult(java.lang.Object newValue) { _result = newValue;}
  
  String _resultType;
  public java.lang.String getResultType(){  return _resultType; }
  public void setResultType(java.lang.String newValue) { _resultType = newValue;}
  
  public void writeXml(gw.xml.parser2.PLXMLNode node, String classDiscriminator) {
    // The Result attribute is written only for a non-null result, whereas ResultType is always
    // written.
    if (_result != null) {
      node.setAttributeValue("Result", gw.rating.worksheet.WorksheetUtil.serializeObject(_result));
    }
    node.setAttributeValue("ResultType", _resultType);
    super.writeXml(node, classDiscriminator);
  }
  public void readXml(gw.xml.parser2.PLXMLNode node) {
    _resultType = node.getAttributeValue("ResultType");
    // ResultType is read first because deserializeObject needs it to rebuild the value from the
    // Result string.
    _result = gw.rating.worksheet.WorksheetUtil.deserializeObject(node.getAttributeValue("Result"), _resultType);
    super.readXml(node);
  }
  public String getWorksheetClass() {
    return "Result";
  }

  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

}
