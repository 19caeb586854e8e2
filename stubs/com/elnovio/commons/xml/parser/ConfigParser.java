// Stand-in for the host platform's ConfigParser: only the members this code base calls.
package com.elnovio.commons.xml.parser;

import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;
import gw.xml.parser2.BaseAbstractNode;
import java.io.File;
import java.lang.reflect.Method;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Binds a configuration XML file to node objects: each element becomes an instance of the class
 * named after it in the configuration package (or the one makeChildElement gives), each attribute
 * is set through the node's setter of that name, and each child node is handed to its parent's
 * addChild once built. The stand-in does not validate against the schema.
 */
public class ConfigParser {
  private String _configPackage;

  public BaseAbstractNode makeChildElement(String qName) {
    return null;
  }

  /** The node class of an element that makeChildElement does not make. */
  protected Class elementToClass(String elementName) throws ClassNotFoundException {
    return Class.forName(_configPackage == null || _configPackage.isEmpty() ? elementName : _configPackage + "." + elementName);
  }

  public AbstractNode parse(File file1, File file2, String s, Object o) {
    _configPackage = s;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Element root = factory.newDocumentBuilder().parse(file1).getDocumentElement();
      return (AbstractNode) bind(root);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException("Cannot parse " + file1, e);
    }
  }

  private Object bind(Element element) throws Exception {
    String name = element.getLocalName() != null ? element.getLocalName() : element.getTagName();
    Object node = makeChildElement(name);
    if (node == null) {
      node = elementToClass(name).getDeclaredConstructor().newInstance();
    }
    NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++) {
      Node attribute = attributes.item(i);
      String attributeName = attribute.getLocalName() != null ? attribute.getLocalName() : attribute.getNodeName();
      if (!attributeName.startsWith("xmlns") && attribute.getPrefix() == null) {
        setAttribute(node, attributeName, attribute.getNodeValue());
      }
    }
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        Object childNode = bind((Element) child);
        node.getClass().getMethod("addChild", Object.class).invoke(node, childNode);
      }
    }
    return node;
  }

  private static void setAttribute(Object node, String name, String value) throws Exception {
    String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    for (Method m : node.getClass().getMethods()) {
      if (m.getName().equals(setter) && m.getParameterCount() == 1) {
        m.invoke(node, convert(value, m.getParameterTypes()[0]));
        return;
      }
    }
    throw new RuntimeException("Unknown attribute \"" + name + "\" on element " + node.getClass().getSimpleName());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object convert(String value, Class<?> type) {
    if (type == boolean.class || type == Boolean.class) {
      return Boolean.valueOf(value);
    }
    if (type == int.class || type == Integer.class) {
      return Integer.valueOf(value.trim());
    }
    if (type.isEnum()) {
      return Enum.valueOf((Class<Enum>) type, value);
    }
    return value;
  }
}
