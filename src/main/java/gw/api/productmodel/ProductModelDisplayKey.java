package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.system.dependency.PCDependencies;

import gw.xml.parser2.PLXMLNode;

/**
 * A localized text of a product model class. The text is not kept in the XML but in the product
 * model display keys, under a path built from the object's place in the XML (see
 * {@link DisplayKeyPathBlock}) followed by the name of this key.
 */
public class ProductModelDisplayKey<O extends ProductModelClass> extends ProductModelField<String, O> {

  private final DisplayKeyPathBlock _pathBlock;

  public ProductModelDisplayKey(Class<O> owningType, String name, boolean required, DisplayKeyPathBlock pathBlock) {
    super(owningType, name, String.class, false, false, required, false, ProductModelObjectBase.DEFAULT_PRIORITY);
    _pathBlock = pathBlock;
  }

  /**
   * The display key path for the object read from the given node, e.g.
   * "PolicyLinePattern_BOPLine.CoverageCategory_BOPCat.Name".
   */
  public String getPath(PLXMLNode node) {
    return _pathBlock.getPath(node, new DisplayKeyParentAccessor()) + "." + getName();
  }

  /**
   * Objects read from a file give the text for the current language from the display keys; objects
   * built in memory give the value stored on them.
   */
  @Override
  public String get(O definition) {
    ProductModelObjectBase object = (ProductModelObjectBase) definition;
    if (object.getProductModelNode() != null && object.getProductModelNode().getLocation() != null) {
      return PCDependencies.getProductModelDisplayKeys().resolve(getPath(object.getProductModelNode().getXMLNode()));
    }
    return super.get(definition);
  }

  @Override
  public boolean isDisplayKey() {
    return true;
  }

  @Override
  public ProductModelDisplayKey<O> asDisplayKey() {
    return this;
  }
}
