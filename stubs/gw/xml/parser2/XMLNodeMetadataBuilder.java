// Stand-in for the host platform's XMLNodeMetadataBuilder: builds attribute and child-list declarations.
package gw.xml.parser2;

public class XMLNodeMetadataBuilder {

  public static <T> AttributeBuilder<T> attribute(String name, Class<T> type) {
    return new AttributeBuilder<T>(name, type);
  }

  public static <T extends PLXMLNode> ChildListBuilder<T> childList(String elementName, Class<T> elementClass) {
    return new ChildListBuilder<T>(elementName, elementClass);
  }

  public static class AttributeBuilder<T> {
    private final String _name;
    private final Class<T> _type;
    private boolean _required;
    private String _defaultValue;

    AttributeBuilder(String name, Class<T> type) {
      _name = name;
      _type = type;
    }

    public AttributeBuilder<T> asSubType(String xsdType) {
      return this;
    }

    public AttributeBuilder<T> withDefault(String defaultValue) {
      _defaultValue = defaultValue;
      return this;
    }

    public AttributeBuilder<T> required() {
      _required = true;
      return this;
    }

    public AttributeBuilder<T> withDescription(String description) {
      return this;
    }

    public XMLAttributeDeclaration<T> build() {
      return new XMLAttributeDeclaration<T>(_name, _type, _required, _defaultValue);
    }
  }

  public static class ChildListBuilder<T> {
    private final String _elementName;
    private final Class<T> _elementClass;

    ChildListBuilder(String elementName, Class<T> elementClass) {
      _elementName = elementName;
      _elementClass = elementClass;
    }

    public ChildListBuilder<T> withDescription(String description) {
      return this;
    }

    public XMLChildListDeclaration<T> build() {
      return new XMLChildListDeclaration<T>(_elementName, _elementClass);
    }
  }
}
