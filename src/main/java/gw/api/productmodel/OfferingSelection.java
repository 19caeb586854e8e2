/*
 * Describes a selection over a product-model type T: an Enabled flag, ordering through
 * getOrderingValue and compareTo, and two verification passes that append issues to a list the
 * caller supplies.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

public interface OfferingSelection<T extends ProductModelClass>
    extends ProductModelClass, Comparable<OfferingSelection>, ActivatableProductModelClass {
  public static final ProductModelField<Boolean, OfferingSelection> ENABLED = new ProductModelFieldBuilders<OfferingSelection>(OfferingSelection.class).requiredField("Enabled", Boolean.class);

  public Class<T> getProductModelBaseType();

  public Boolean isEnabled();

  public Comparable getOrderingValue();

  public int compareTo(OfferingSelection os);

  public void verifySimpleFields(List<ProductModelVerificationIssue> issues);

  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues);

  /**
   * Pairs with OfferingSelectionVisitor; OptionCovTermSelection and PackageCovTermSelection
   * redeclare it.
   */
  public void eachOfferingSelection(OfferingSelectionVisitor offeringSelectionVisitor);
}
