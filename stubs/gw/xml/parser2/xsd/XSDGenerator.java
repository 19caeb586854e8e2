// Stand-in for the host platform's XSDGenerator: only the members this code base calls.
package gw.xml.parser2.xsd;

import java.io.OutputStream;
import java.util.Collection;
import java.util.List;

public class XSDGenerator {
  public XSDGenerator(List<Class> list) {
  }

  // The node classes compiled into the package's folder on the class path.
  public static Collection<Class<?>> loadAllIXMLNodeClassesInPackage(ClassLoader classLoader, String s) {
    java.util.List<Class<?>> classes = new java.util.ArrayList<>();
    try {
      java.util.Enumeration<java.net.URL> dirs = classLoader.getResources(s.replace('.', '/'));
      while (dirs.hasMoreElements()) {
        java.net.URL url = dirs.nextElement();
        if (!"file".equals(url.getProtocol())) {
          continue;
        }
        java.io.File[] files = new java.io.File(url.toURI()).listFiles();
        if (files == null) {
          continue;
        }
        for (java.io.File f : files) {
          String name = f.getName();
          if (name.endsWith(".class") && !name.contains("$")) {
            Class<?> c = Class.forName(s + "." + name.substring(0, name.length() - 6), false, classLoader);
            if (!java.lang.reflect.Modifier.isAbstract(c.getModifiers())
                && gw.xml.parser2.PLXMLNode.class.isAssignableFrom(c)) {
              classes.add(c);
            }
          }
        }
      }
    } catch (java.io.IOException | java.net.URISyntaxException | ClassNotFoundException e) {
      throw new RuntimeException(e);
    }
    return classes;
  }

  public void writeXSD(OutputStream outputStream) {
  }
}
