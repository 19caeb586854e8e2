// Stand-in for the host platform's PLXMLParser: reads XML with the JDK's SAX parser into nodes made by a node factory.
package gw.xml.parser2;

import gw.xml.SimpleXMLNodeFactory;
import gw.xml.XMLNodeFactory;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import javax.xml.namespace.QName;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.helpers.DefaultHandler;

public class PLXMLParser<T> {
  private final XMLNodeFactory<T> _factory;

  public PLXMLParser(Object factory) {
    _factory = factory != null ? (XMLNodeFactory<T>) factory : (XMLNodeFactory<T>) new SimpleXMLNodeFactory();
  }

  public T parseFile(File file) {
    try (InputStream in = new FileInputStream(file)) {
      return parse(new InputSource(in), file);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public T parseInputStream(InputStream inputStream, String name) {
    return parse(new InputSource(inputStream), name != null ? new File(name) : null);
  }

  public PLXMLNode parseString(String xml, Object unused) {
    T root = parse(new InputSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))), null);
    return _factory.toXMLNode(root);
  }

  private T parse(InputSource source, final File file) {
    final Deque<T> stack = new ArrayDeque<T>();
    final Deque<StringBuilder> texts = new ArrayDeque<StringBuilder>();
    final Object[] root = new Object[1];
    try {
      SAXParserFactory spf = SAXParserFactory.newInstance();
      spf.setNamespaceAware(true);
      spf.newSAXParser().parse(source, new DefaultHandler() {
        private Locator _locator;

        @Override
        public void setDocumentLocator(Locator locator) {
          _locator = locator;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
          String name = localName != null && !localName.isEmpty() ? localName : qName;
          T parent = stack.peek();
          T node = _factory.createNode(new QName(uri, name), parent, attributes);
          PLXMLNode xml = _factory.toXMLNode(node);
          for (int i = 0; i < attributes.getLength(); i++) {
            String attrName = attributes.getLocalName(i);
            if (attrName == null || attrName.isEmpty()) {
              attrName = attributes.getQName(i);
            }
            if (!attrName.startsWith("xmlns") && !"xsi".equals(attributes.getQName(i).split(":")[0])) {
              xml.setAttributeValue(attrName, attributes.getValue(i));
            }
          }
          xml.setLocation(new PLXMLNode.Location(file, _locator != null ? _locator.getLineNumber() : 0));
          if (parent != null) {
            _factory.toXMLNode(parent).addChild(xml);
          } else {
            root[0] = node;
          }
          stack.push(node);
          texts.push(new StringBuilder());
        }

        @Override
        public void characters(char[] ch, int start, int length) {
          if (!texts.isEmpty()) {
            texts.peek().append(ch, start, length);
          }
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
          T node = stack.pop();
          String text = texts.pop().toString();
          PLXMLNode xml = _factory.toXMLNode(node);
          if (xml.getNumChildren() == 0 || !text.trim().isEmpty()) {
            xml.setText(xml.getNumChildren() == 0 ? text : text.trim());
          }
        }
      });
    } catch (Exception e) {
      throw new RuntimeException("Cannot parse " + (file != null ? file : "XML") + ": " + e.getMessage(), e);
    }
    return (T) root[0];
  }
}
