package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.entity.IColumnPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.xml.parser2.PLXMLNode;

/**
 * An issue about the availability lookups of a product model object: about its lookup table as a
 * whole, or about one property of one lookup row. The owner's parent (and the lookup column that
 * refers to it) is given where the owner has one.
 */
public class ProductModelLookupVerificationIssue extends ProductModelVerificationIssueBase {

  private final ProductModelObjectBase _parent;
  private final IColumnPropertyInfo _parentColumn;
  private final ProductModelObjectBase _owner;
  private final String _lookupPublicID;
  private final IPropertyInfo _property;

  /**
   * An issue about the lookup table of the owner, whose lookups refer to it through ownerColumn.
   */
  public ProductModelLookupVerificationIssue(IssueLevel issueLevel, ProductModelObjectBase parent, IColumnPropertyInfo parentColumn,
                                             ProductModelObjectBase owner, IColumnPropertyInfo ownerColumn, String issue) {
    this(issueLevel, parent, parentColumn, owner, null, ownerColumn, issue);
  }

  /**
   * An issue about one property of the lookup row with the given public id.
   */
  public ProductModelLookupVerificationIssue(IssueLevel issueLevel, ProductModelObjectBase parent, IColumnPropertyInfo parentColumn,
                                             ProductModelObjectBase owner, String lookupPublicID, IPropertyInfo property, String issue) {
    super(issueLevel, issue);
    _parent = parent;
    _parentColumn = parentColumn;
    _owner = owner;
    _lookupPublicID = lookupPublicID;
    _property = property;
  }

  @Override
  public ProductModelObjectBase getProductModelObject() {
    return _owner;
  }

  public ProductModelObjectBase getParent() {
    return _parent;
  }

  public String getLookupPublicID() {
    return _lookupPublicID;
  }

  @Override
  public String formatForConsole() {
    StringBuilder buf = new StringBuilder();
    if (_parent != null) {
      buf.append(_parent.getDisplayName()).append(" / ");
    }
    if (_owner != null) {
      buf.append(_owner.getDisplayName()).append(" ");
    }
    if (_lookupPublicID != null) {
      buf.append("lookup ").append(_lookupPublicID).append(" ");
    }
    if (_property != null) {
      buf.append("[").append(_property.getName()).append("] ");
    }
    buf.append(": ").append(_issue);
    return buf.toString();
  }

  @Override
  public PLXMLNode getPropertiesXml() {
    PLXMLNode properties = super.getPropertiesXml();
    if (_owner != null) {
      properties.addChild(makeXmlNode("ProductModelObject", _owner.getDisplayName()));
    }
    if (_parent != null) {
      properties.addChild(makeXmlNode("Parent", _parent.getDisplayName()));
    }
    if (_parentColumn != null) {
      properties.addChild(makeXmlNode("ParentColumn", _parentColumn.getName()));
    }
    if (_lookupPublicID != null) {
      properties.addChild(makeXmlNode("LookupPublicID", _lookupPublicID));
    }
    if (_property != null) {
      properties.addChild(makeXmlNode("Property", _property.getName()));
    }
    return properties;
  }
}
