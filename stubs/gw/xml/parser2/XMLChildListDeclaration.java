// Stand-in for the host platform's XMLChildListDeclaration: the element name and class of a list of child elements.
package gw.xml.parser2;

public class XMLChildListDeclaration<T> {
  private final String _elementName;
  private final Class<T> _elementClass;

  XMLChildListDeclaration(String elementName, Class<T> elementClass) {
    _elementName = elementName;
    _elementClass = elementClass;
  }

  public String getElementName() {
    return _elementName;
  }

  public Class<T> getElementClass() {
    return _elementClass;
  }
}
