// Stand-in for the host platform's BasicXMLNodeFactory: the factory of plain nodes.
package gw.xml.parser2;

import gw.xml.SimpleXMLNodeFactory;
import gw.xml.XMLNodeFactory;

public class BasicXMLNodeFactory {
  public static XMLNodeFactory INSTANCE = new SimpleXMLNodeFactory();
}
