// Stand-in for the host platform's BasicXMLNodeFactory: only the members this code base calls.
package gw.xml.parser2;

import gw.xml.XMLNodeFactory;

public class BasicXMLNodeFactory {
  public static XMLNodeFactory INSTANCE;
}
