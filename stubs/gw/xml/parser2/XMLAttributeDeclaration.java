// Stand-in for the host platform's XMLAttributeDeclaration: the name and type of an attribute an element declares.
package gw.xml.parser2;

public class XMLAttributeDeclaration<T> {
  private final String _name;
  private final Class<T> _type;
  private final boolean _required;
  private final String _defaultValue;

  XMLAttributeDeclaration(String name, Class<T> type, boolean required, String defaultValue) {
    _name = name;
    _type = type;
    _required = required;
    _defaultValue = defaultValue;
  }

  /** The value an element without the attribute has, or null. */
  public String getDefaultValue() {
    return _defaultValue;
  }

  public String getName() {
    return _name;
  }

  public Class<T> getType() {
    return _type;
  }

  public boolean isRequired() {
    return _required;
  }
}
