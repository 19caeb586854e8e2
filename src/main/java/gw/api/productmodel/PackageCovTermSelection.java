/*
 * Narrows OfferingSelection and CovTermSelection to package cov-term patterns. It keeps one
 * CovTermPackSelection per package and finds one by package code.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

public interface PackageCovTermSelection
    extends ProductModelClass, OfferingSelection<PackageCovTermPattern>, CovTermSelection<PackageCovTermPattern> {
  /**
   * The constant is PACKAGES but the stored name is CovTermPackSelections, with each child
   * referring back through PackageCovTermSelection.
   */
  public static final ProductModelArrayField<CovTermPackSelection, PackageCovTermSelection> PACKAGES = new ProductModelFieldBuilders<PackageCovTermSelection>(PackageCovTermSelection.class).array("CovTermPackSelections", CovTermPackSelection.class, "PackageCovTermSelection");

  public void eachOfferingSelection(OfferingSelectionVisitor offeringSelectionVisitor);

  public List<CovTermPackSelection> getPackages();

  public CovTermPackSelection getPackageByPackageCode(String packageCode);

  public PackageCovTermPattern getPackageCovTermPattern();

  public void verifySimpleFields(List<ProductModelVerificationIssue> issues);
}
