// Stand-in for the host platform's XMLParseError: an error found in an element of parsed XML.
package gw.xml.parser2;

import com.elnovio.pl.system.locale.DisplayKey;
import gw.api.diff.schema.AbstractDiffTreeElement;
import gw.api.diff.schema.AbstractEntityElement;
import java.io.Serializable;

public class XMLParseError {
  private final PLXMLNode _node;
  private final String _message;

  public XMLParseError(AbstractEntityElement element, DisplayKey message) {
    this((PLXMLNode) element, message.localize());
  }

  public XMLParseError(AbstractDiffTreeElement element, DisplayKey message, Serializable detail) {
    this(element, message.localize() + " " + detail);
  }

  private XMLParseError(PLXMLNode node, String message) {
    _node = node;
    _message = message;
  }

  @Override
  public String toString() {
    return (_node != null && _node.getLocation() != null ? _node.getLocation() + ": " : "") + _message;
  }
}
