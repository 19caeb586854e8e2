// Stand-in for the host platform's PLXMLNode: a plain in-memory XML element (name, attributes, text, children).
package gw.xml.parser2;

import gw.api.diff.schema.AbstractDiffTreeElement;
import gw.xml.IXMLNodeParserCallbacks;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;
import javax.xml.namespace.QName;

public class PLXMLNode implements IXMLNodeParserCallbacks {

  /** Where an element was read from. */
  public static class Location {
    private final File _file;
    private final int _lineNumber;

    public Location(File file, int lineNumber) {
      _file = file;
      _lineNumber = lineNumber;
    }

    public File getFile() {
      return _file;
    }

    public int getLineNumber() {
      return _lineNumber;
    }

    @Override
    public String toString() {
      return (_file != null ? _file.getPath() : "?") + ":" + _lineNumber;
    }
  }

  private QName _qname;
  private final Map<String, String> _attributes = new LinkedHashMap<String, String>();
  private final List<PLXMLNode> _children = new ArrayList<PLXMLNode>();
  private String _text;
  private String _comment;
  private PLXMLNode _parent;
  private Location _location;

  protected PLXMLNode() {
  }

  public PLXMLNode(String elementName) {
    _qname = new QName(elementName);
  }

  public PLXMLNode(QName qname) {
    _qname = qname;
  }

  /** Set by the parser (and node factories) on nodes made through the no-argument constructor. */
  public void setQName(QName qname) {
    _qname = qname;
  }

  public QName getQName() {
    return _qname;
  }

  public String getElementName() {
    return _qname != null ? _qname.getLocalPart() : null;
  }

  public void setLocation(Location location) {
    _location = location;
  }

  public Location getLocation() {
    return _location;
  }

  public void addChild(PLXMLNode child) {
    child._parent = this;
    _children.add(child);
  }

  public void removeChildElement(PLXMLNode child) {
    if (_children.remove(child)) {
      child._parent = null;
    }
  }

  public List<PLXMLNode> getChildren() {
    return Collections.unmodifiableList(_children);
  }

  public int getNumChildren() {
    return _children.size();
  }

  public PLXMLNode getChildElement(QName qname) {
    for (PLXMLNode child : _children) {
      if (qname.getLocalPart().equals(child.getElementName())) {
        return child;
      }
    }
    return null;
  }

  /** The children whose element name is the one the declaration lists. */
  public List getChildList(XMLChildListDeclaration<? extends AbstractDiffTreeElement> declaration) {
    List<PLXMLNode> result = new ArrayList<PLXMLNode>();
    for (PLXMLNode child : _children) {
      if (declaration.getElementName().equals(child.getElementName())) {
        result.add(child);
      }
    }
    return result;
  }

  public PLXMLNode getParent() {
    return _parent;
  }

  public PLXMLNode getRoot() {
    PLXMLNode node = this;
    while (node._parent != null) {
      node = node._parent;
    }
    return node;
  }

  public Map<String, String> getAttributes() {
    return Collections.unmodifiableMap(_attributes);
  }

  /** The attribute of that name (a String or a QName), or null. */
  public String getAttributeValue(Object name) {
    if (name instanceof XMLAttributeDeclaration) {
      XMLAttributeDeclaration declaration = (XMLAttributeDeclaration) name;
      String value = _attributes.get(declaration.getName());
      return value != null ? value : declaration.getDefaultValue();
    }
    return _attributes.get(name instanceof QName ? ((QName) name).getLocalPart() : String.valueOf(name));
  }

  /** Sets the attribute to the value's string form; a null value removes it. */
  public void setAttributeValue(String name, Object value) {
    if (value == null) {
      _attributes.remove(name);
    } else {
      _attributes.put(name, String.valueOf(value));
    }
  }

  public String getText() {
    return _text;
  }

  public void setText(String text) {
    _text = text;
  }

  public Object getNodeValueObject() {
    return _text;
  }

  public void setComment(String comment) {
    _comment = comment;
  }

  protected void onValidateSchema(SchemaValidationResults results) {
  }

  /** Runs the node's own checks over the whole tree. */
  public SchemaValidationResults validateSchema() {
    SchemaValidationResults results = new SchemaValidationResults();
    validateTree(results);
    return results;
  }

  private void validateTree(SchemaValidationResults results) {
    onValidateSchema(results);
    for (PLXMLNode child : _children) {
      child.validateTree(results);
    }
  }

  public String asUTFString() {
    StringWriter writer = new StringWriter();
    try {
      writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
      write(writer, 0);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return writer.toString();
  }

  public void writeTo(GZIPOutputStream out) {
    writeTo((OutputStream) out);
  }

  public void writeTo(OutputStream out) {
    try {
      Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
      writer.write(asUTFString());
      writer.flush();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private void write(Writer w, int indent) throws IOException {
    String pad = "  ".repeat(indent);
    if (_comment != null) {
      w.write(pad + "<!-- " + _comment + " -->\n");
    }
    w.write(pad + "<" + getElementName());
    for (Map.Entry<String, String> attr : _attributes.entrySet()) {
      w.write(" " + attr.getKey() + "=\"" + escape(attr.getValue()) + "\"");
    }
    if (_children.isEmpty() && _text == null) {
      w.write("/>\n");
      return;
    }
    w.write(">");
    if (_text != null) {
      w.write(escape(_text));
    }
    if (!_children.isEmpty()) {
      w.write("\n");
      for (PLXMLNode child : _children) {
        child.write(w, indent + 1);
      }
      w.write(pad);
    }
    w.write("</" + getElementName() + ">\n");
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
