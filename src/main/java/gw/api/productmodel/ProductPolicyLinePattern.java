/*
 * Links a product to a policy line pattern. Product is a required field and PolicyLinePattern a
 * link field, both built through ProductPolicyLinePatternInternal's builder. Accessors expose the
 * product, the linked pattern and its ID.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductPolicyLinePatternInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

public interface ProductPolicyLinePattern
    extends ProductModelClass, Comparable<ProductPolicyLinePattern> {
  ProductModelField<Product, ProductPolicyLinePattern> PRODUCT = ProductPolicyLinePatternInternal.builder().requiredField("Product", Product.class);
  ProductModelLinkField<PolicyLinePattern, ProductPolicyLinePattern> POLICY_LINE_PATTERN = ProductPolicyLinePatternInternal.builder().link("PolicyLinePattern", PolicyLinePattern.class);

  PolicyLinePattern getPolicyLinePattern();

  @Override
  String getDisplayName();

  String getPolicyLinePatternID();

  Product getProduct();
}
