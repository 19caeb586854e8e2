/*
 * Declares an offering's selection of a product modifier pattern, with a required Offering field
 * descriptor and accessor, and restates the foreign key verification method that takes a list of
 * issues.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

public interface ProductModifierSelection
    extends ProductModelClass, OfferingSelection<ProductModifierPattern>, ModifierSelectionBase<ProductModifierPattern> {

  public ProductModelField<Offering, ProductModifierSelection>
      OFFERING = new ProductModelFieldBuilders<ProductModifierSelection>(ProductModifierSelection.class).requiredField("Offering", Offering.class);

  Offering getOffering();

  @Override
  void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues);

}
