// Stand-in for the host platform's XMLImport: only the members this code base calls.
package com.elnovio.pl.system.exim;

import entity.KeyableBean;
import gw.entity.IEntityType;
import gw.entity.TypeKey;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import java.io.Reader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads the import format: under the root, one element per bean, named after its entity and
 * carrying its public-id; one child element per property, holding the value as text, or a
 * public-id attribute naming the bean it links to. Beans are found or made through the import
 * manager, into its bundle.
 */
public class XMLImport {
  private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

  public static void importXML(ImportManager importManager, Reader reader) {
    Element root;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      root = factory.newDocumentBuilder().parse(new InputSource(reader)).getDocumentElement();
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read the import data: " + e.getMessage(), e);
    }
    for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        importBean(importManager, (Element) child);
      }
    }
  }

  private static String nameOf(Node node) {
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  private static KeyableBean importBean(ImportManager importManager, Element element) {
    IType type = TypeSystem.getByFullNameIfValid("entity." + nameOf(element));
    if (!(type instanceof IEntityType)) {
      throw new IllegalArgumentException("Unknown entity \"" + nameOf(element) + "\" in the import data");
    }
    String publicId = element.getAttribute("public-id");
    KeyableBean bean = importManager.getOrCreateNewBeanFromPublicId((IEntityType) type, new ImportNode(publicId.isEmpty() ? null : publicId));
    if (!publicId.isEmpty()) {
      bean.setFieldValue("PublicID", publicId);
    }
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        Element property = (Element) child;
        String name = nameOf(property);
        Class<?> propertyType = propertyType(bean, name);
        Object value;
        if (property.hasAttribute("public-id")) {
          value = findBean(importManager, propertyType, property.getAttribute("public-id"));
        } else {
          value = convert(property.getTextContent().trim(), propertyType, name);
        }
        // the value is loaded as data: the entity's setter (and any logic behind it) is not run
        bean.setFieldValue(name, value);
      }
    }
    return bean;
  }

  /** The bean of that public id: one imported earlier in the bundle, or one in the store. */
  private static KeyableBean findBean(ImportManager importManager, Class<?> propertyType, String publicId) {
    for (KeyableBean bean : importManager.getBundle().getBeansInBundle()) {
      if (publicId.equals(bean.getPublicID()) && (propertyType == null || propertyType.isInstance(bean))) {
        return bean;
      }
    }
    IType type = propertyType == null ? null : TypeSystem.get(propertyType);
    KeyableBean bean = type instanceof IEntityType ? importManager._publicIdFinder.findByPublicId((IEntityType) type, publicId) : null;
    if (bean == null) {
      throw new IllegalArgumentException("No bean with public id \"" + publicId + "\" for the import data to link to");
    }
    return bean;
  }

  private static Class<?> propertyType(Object bean, String name) {
    for (Method m : bean.getClass().getMethods()) {
      if (m.getParameterCount() == 0 && (m.getName().equals("get" + name) || m.getName().equals("is" + name))) {
        return m.getReturnType();
      }
    }
    Method setter = setter(bean, name);
    return setter == null ? null : setter.getParameterTypes()[0];
  }

  private static Method setter(Object bean, String name) {
    for (Method m : bean.getClass().getMethods()) {
      if (m.getName().equals("set" + name) && m.getParameterCount() == 1) {
        return m;
      }
    }
    return null;
  }

  private static Class<?> wrap(Class<?> c) {
    if (!c.isPrimitive()) {
      return c;
    }
    return c == boolean.class ? Boolean.class : c == int.class ? Integer.class : c == long.class ? Long.class : c == double.class ? Double.class : c;
  }

  private static Object convert(String text, Class<?> type, String name) {
    if (text.isEmpty() && type != String.class) {
      return null;
    }
    if (type == null || type == String.class || type == Object.class) {
      return text;
    }
    type = wrap(type);
    if (type == Boolean.class) {
      return Boolean.valueOf(text);
    }
    if (type == Integer.class) {
      return Integer.valueOf(text);
    }
    if (type == Long.class) {
      return Long.valueOf(text);
    }
    if (type == Double.class) {
      return Double.valueOf(text);
    }
    if (type == BigDecimal.class) {
      return new BigDecimal(text);
    }
    if (Date.class.isAssignableFrom(type)) {
      for (String format : DATE_FORMATS) {
        try {
          return new SimpleDateFormat(format).parse(text);
        } catch (ParseException e) {
          // try the next format
        }
      }
      throw new IllegalArgumentException("Bad date \"" + text + "\" for " + name);
    }
    if (TypeKey.class.isAssignableFrom(type)) {
      // a code of the typelist: its constants and the codes the deployment names
      TypeKey key = ((gw.entity.ITypeList<?>) gw.lang.reflect.TypeSystem.getByFullName(type.getName())).getTypeKey(text);
      if (key != null) {
        return key;
      }
      throw new IllegalArgumentException("Unknown code \"" + text + "\" for " + name);
    }
    return text;
  }

  /** An element being imported. */
  public static class ImportNode {
    private final String _publicId;

    public ImportNode(String publicId) {
      _publicId = publicId;
    }

    public String getPublicId() {
      return _publicId;
    }
  }
}
