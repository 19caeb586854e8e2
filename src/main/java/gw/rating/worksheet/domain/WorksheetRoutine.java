/*
 * Represents a call to a rate routine, identified by a rate book code and edition plus a routine
 * code and version. Its pseudocode is a block-comment header naming those four values. Its Routine
 * XML element carries them as attributes, and WorksheetEntry's writeXml and readXml handle the
 * rest.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

/**
 * Corresponds to a rate routine called from the worksheet.
 */
public class WorksheetRoutine extends WorksheetEntry implements IGosuClassObject {
  String _book;
  String _edition;
  String _code;
  String _version;

  static {
    GosuClassPathThing.init();
  }

  public String getRateBookCode() {
    return _book;
  }

  public void setRateBookCode(String code) {
    _book = code;
  }

  public String getRateBookEdition() {
    return _edition;
  }

  public void setRateBookEdition(String edition) {
    _edition = edition;
  }

  public String getRoutineCode() {
    return _code;
  }

  public void setRoutineCode(String code) {
    _code = code;
  }

  public String getRoutineVersion() {
    return _version;
  }

  public void setRoutineVersion(String version) {
    _version = version;
  }

  public void pseudoCode(StringBuilder pseudoCode, boolean includeValues) {
      pseudoCode.append("/**\n");
      StringBuilder sb = new StringBuilder();
      sb.append(" * Rate Book:  ").append(_book).append(" edition: ").append(_edition).append("\n");
      pseudoCode.append(sb.toString());
      StringBuilder sb1 = new StringBuilder();
      sb1.append(" * Routine:    ").append(_code).append(" version: ").append(_version).append("\n");
      pseudoCode.append(sb1.toString());
      pseudoCode.append(" */\n");
  }

  public PLXMLNode toXml() {
    PLXMLNode xml = new PLXMLNode(this.getWorksheetClass());
    xml.setAttributeValue("RateBookCode", this._book);
    xml.setAttributeValue("RateBookEdition", this._edition);
    xml.setAttributeValue("RoutineCode", this._code);
    xml.setAttributeValue("RoutineVersion", this._version);
    super.writeXml(xml, null);
    return xml;
  }

  /**
   * Reads the four attributes toXml writes before WorksheetEntry.readXml restores the remaining
   * state.
   */
  public void fromXml(PLXMLNode xml) {
    this._book = xml.getAttributeValue("RateBookCode");
    this._edition = xml.getAttributeValue("RateBookEdition");
    this._code = xml.getAttributeValue("RoutineCode");
    this._version = xml.getAttributeValue("RoutineVersion");
    super.readXml(xml);
  }

  public String getWorksheetClass() {
    return "Routine";
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
