/*
 * Describes a verification issue about several fields of one product model object taken together.
 * The console text and the XML properties both take the joined field list from getFieldNames, so
 * they always show the same names.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.xml.parser2.PLXMLNode;

/**
 * An issue about several fields of one product model object taken together.
 */
public class ProductModelFieldsVerificationIssue extends ProductModelVerificationIssueBase {

  private final ProductModelClass _productModelObject;
  private final ProductModelField[] _fields;

  public ProductModelFieldsVerificationIssue(IssueLevel issueLevel, ProductModelClass obj, ProductModelField[] fields, String issue) {
    super(issueLevel, issue);
    _productModelObject = obj;
    _fields = fields;
  }

  @Override
  public ProductModelObjectBase getProductModelObject() {
    return (ProductModelObjectBase) _productModelObject;
  }

  public ProductModelField[] getFields() {
    // Returns a copy, so callers cannot replace entries in the issue's own array; the field
    // objects themselves are shared.
    return _fields.clone();
  }

  private String getFieldNames() {
    StringBuilder names = new StringBuilder();
    for (ProductModelField field : _fields) {
      // The separator goes before every name except the first, so fields Name and Limit give
      // "Name, Limit". An empty array gives an empty string.
      if (names.length() > 0) {
        names.append(", ");
      }
      names.append(field.getName());
    }
    return names.toString();
  }

  @Override
  public String formatForConsole() {
    StringBuilder buf = new StringBuilder();
    if (_productModelObject != null) {
      buf.append(_productModelObject.getDisplayName()).append(" ");
    }
    buf.append("[").append(getFieldNames()).append("] : ").append(_issue);
    return buf.toString();
  }

  @Override
  public PLXMLNode getPropertiesXml() {
    PLXMLNode properties = super.getPropertiesXml();
    if (_productModelObject != null) {
      properties.addChild(makeXmlNode("ProductModelObject", _productModelObject.getDisplayName()));
    }
    // Unlike ProductModelObject, Fields is always added, even when the list is empty.
    properties.addChild(makeXmlNode("Fields", getFieldNames()));
    return properties;
  }
}
