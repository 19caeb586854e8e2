// Stand-in for the host platform's XSDGenerator: only the members this code base calls.
package gw.xml.parser2.xsd;

import java.io.OutputStream;
import java.util.Collection;
import java.util.List;

public class XSDGenerator {
  public XSDGenerator(List<Class> list) {
  }

  public static Collection<? extends Object> loadAllIXMLNodeClassesInPackage(ClassLoader classLoader, String s) {
    return null;
  }

  public void writeXSD(OutputStream outputStream) {
  }
}
