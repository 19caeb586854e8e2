/*
 * Defines the XML contract for worksheet parts: toXml builds a node, fromXml fills an object from
 * one, and getWorksheetClass names the element.
 */
package gw.rating.worksheet.domain;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

public interface WorksheetXmlSerializable extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public PLXMLNode toXml();

  public void fromXml(PLXMLNode node);

  public String getWorksheetClass();
}
