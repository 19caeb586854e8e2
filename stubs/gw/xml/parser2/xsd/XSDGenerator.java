// Stand-in for the host platform's XSDGenerator: only the members this code base calls.
package gw.xml.parser2.xsd;

import java.io.OutputStream;
import java.util.Collection;
import java.util.List;

public class XSDGenerator {
  private final List<Class> _classes;

  public XSDGenerator(List<Class> list) {
    _classes = list;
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

  /**
   * Writes a schema with one element for each node class: named by the class's default name, with
   * the child lists and attributes that the class and its superclasses declare.
   */
  public void writeXSD(OutputStream outputStream) {
    StringBuilder xsd = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    xsd.append("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" elementFormDefault=\"qualified\">\n");
    java.util.Set<String> written = new java.util.HashSet<>();
    for (Class<?> c : _classes) {
      String name = elementName(c);
      if (name == null || !written.add(name)) {
        continue;
      }
      List<gw.xml.parser2.XMLChildListDeclaration<?>> children = new java.util.ArrayList<>();
      List<gw.xml.parser2.XMLAttributeDeclaration<?>> attributes = new java.util.ArrayList<>();
      for (Class<?> k = c; k != null; k = k.getSuperclass()) {
        for (java.lang.reflect.Field f : k.getDeclaredFields()) {
          if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
            Object declaration = valueOf(f);
            if (declaration instanceof gw.xml.parser2.XMLChildListDeclaration) {
              children.add((gw.xml.parser2.XMLChildListDeclaration<?>) declaration);
            } else if (declaration instanceof gw.xml.parser2.XMLAttributeDeclaration) {
              attributes.add((gw.xml.parser2.XMLAttributeDeclaration<?>) declaration);
            }
          }
        }
      }
      xsd.append("  <xs:element name=\"").append(name).append("\">\n    <xs:complexType>\n");
      if (!children.isEmpty()) {
        xsd.append("      <xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\">\n");
        for (gw.xml.parser2.XMLChildListDeclaration<?> child : children) {
          xsd.append("        <xs:element ref=\"").append(child.getElementName()).append("\"/>\n");
        }
        xsd.append("      </xs:choice>\n");
      }
      for (gw.xml.parser2.XMLAttributeDeclaration<?> attribute : attributes) {
        Class<?> type = attribute.getType();
        xsd.append("      <xs:attribute name=\"").append(attribute.getName()).append("\" type=\"xs:")
            .append(type == Boolean.class ? "boolean" : type == Integer.class ? "int" : "string").append('"');
        if (attribute.isRequired()) {
          xsd.append(" use=\"required\"");
        } else if (attribute.getDefaultValue() != null) {
          xsd.append(" default=\"").append(attribute.getDefaultValue()).append('"');
        }
        xsd.append("/>\n");
      }
      xsd.append("    </xs:complexType>\n  </xs:element>\n");
    }
    xsd.append("</xs:schema>\n");
    try {
      outputStream.write(xsd.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }

  /** The default element name of a node class, from a new instance of it. */
  private static String elementName(Class<?> c) {
    try {
      java.lang.reflect.Constructor<?> constructor = c.getDeclaredConstructor();
      constructor.setAccessible(true);
      Object qname = c.getMethod("getDefaultQName").invoke(constructor.newInstance());
      return qname == null ? null : ((javax.xml.namespace.QName) qname).getLocalPart();
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  private static Object valueOf(java.lang.reflect.Field f) {
    try {
      f.setAccessible(true);
      return f.get(null);
    } catch (ReflectiveOperationException | RuntimeException e) {
      return null;
    }
  }
}
