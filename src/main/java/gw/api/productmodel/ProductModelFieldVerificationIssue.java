/*
 * Describes a verification issue tied to one field of one product model object, and renders it as
 * console text and as XML properties. The object and the field may each be null, and each output
 * drops whichever is missing.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.xml.parser2.PLXMLNode;

/**
 * An issue about one field of one product model object.
 */
public class ProductModelFieldVerificationIssue extends ProductModelVerificationIssueBase {

  private final ProductModelClass _productModelObject;
  private final ProductModelField _field;

  public ProductModelFieldVerificationIssue(IssueLevel issueLevel, ProductModelClass obj, ProductModelField field, String issue) {
    super(issueLevel, issue);
    _productModelObject = obj;
    _field = field;
  }

  @Override
  public ProductModelObjectBase getProductModelObject() {
    return (ProductModelObjectBase) _productModelObject;
  }

  public ProductModelField getField() {
    return _field;
  }

  @Override
  public String formatForConsole() {
    StringBuilder buf = new StringBuilder();
    if (_productModelObject != null) {
      buf.append(_productModelObject.getDisplayName()).append(" ");
    }
    // With display name BOPLine, field Name and issue text missing, the result is "BOPLine [Name]
    // : missing". A null field still keeps the brackets, and the literal text null is appended
    // inside them.
    buf.append("[").append(_field != null ? _field.getName() : null).append("] : ").append(_issue);
    return buf.toString();
  }

  @Override
  public PLXMLNode getPropertiesXml() {
    // Adds to the base properties instead of replacing them, and adds a child only for a non-null
    // object or field.
    PLXMLNode properties = super.getPropertiesXml();
    if (_productModelObject != null) {
      properties.addChild(makeXmlNode("ProductModelObject", _productModelObject.getDisplayName()));
    }
    if (_field != null) {
      properties.addChild(makeXmlNode("Field", _field.getName()));
    }
    return properties;
  }
}
