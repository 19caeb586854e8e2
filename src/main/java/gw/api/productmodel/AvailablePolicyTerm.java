/*
 * Product-model class that pairs a Product with a TermType. Both descriptors are declared through
 * requiredField, and each is read back by the matching getter.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import typekey.TermType;

public interface AvailablePolicyTerm extends ProductModelClass {
  ProductModelField<Product, AvailablePolicyTerm> PRODUCT = new ProductModelFieldBuilders<AvailablePolicyTerm>(AvailablePolicyTerm.class).requiredField("Product", Product.class);
  ProductModelField<TermType, AvailablePolicyTerm> TERM_TYPE = new ProductModelFieldBuilders<AvailablePolicyTerm>(AvailablePolicyTerm.class).requiredField("TermType", TermType.class);

  TermType getTermType();

  Product getProduct();
}
