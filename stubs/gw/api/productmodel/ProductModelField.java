// Stand-in for the host platform's ProductModelField: only the members this code base calls.
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.xml.parser2.PLXMLNode;

public class ProductModelField<T, U> implements ProductModelLinkField {
  public ProductModelDisplayKey asDisplayKey() {
    return null;
  }

  public Object get(ProductModelClass productModelClass) {
    return null;
  }

  public String getAndReturnLinksByCode(ProductModelClass productModelClass) {
    return null;
  }

  public String getFromXMLNode(PLXMLNode plxmlNode) {
    return null;
  }

  public String getName() {
    return null;
  }

  public Class<? extends ProductModelClass> getOwningType() {
    return null;
  }

  public IType getPropertyIntrinsicType() {
    return null;
  }

  public Class getPropertyType() {
    return null;
  }

  public IPropertyInfo getXMLNodePropertyInfo() {
    return null;
  }

  public boolean isDisplayKey() {
    return false;
  }

  public boolean isIndexed() {
    return false;
  }

  public boolean isRequired() {
    return false;
  }

  public void set(ProductModelClass productModelClass, Object o) {
  }
}
