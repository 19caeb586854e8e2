/*
 * Represents an offering's selection of one coverage term package, stored as a package code under
 * a package cov term selection. The code is resolved through CovTermPackInternal.getByPublicID, so
 * it serves as the package's public ID. Verification reports a code that resolves to no package,
 * and a package that the parent pattern does not hold under its package code. Unlike the package
 * itself, the selection is not locked in production.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.CovTermPackSelection;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.productmodel.PackageCovTermSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

public class CovTermPackSelectionInternal extends CovTermChoiceSelectionInternal<CovTermPack> implements CovTermPackSelection {
  public CovTermPackSelectionInternal() {super(CovTermPack.class);}

  public static void init() {
    // Registration links the package code field to CovTermPack as the selection base type. The
    // parent is the cov term selection's PACKAGES list, and it is kept transient.
    ProductModelClassRegistry.instance().add(
        info()
            .withOfferingSelectionBaseType(CovTermPack.class, COV_TERM_PACK_CODE)
            .withParentField(COV_TERM_SELECTION, PackageCovTermSelection.PACKAGES)
            .withTransientFields(COV_TERM_SELECTION)
            .withLockedInProduction(false)
            .build());
  }

  public Comparable getOrderingValue() {
    // Selections are ordered by their package code.
    return COV_TERM_PACK_CODE.get(this);
  }

  public String getCovTermPackCode() {
    return COV_TERM_PACK_CODE.get(this);
  }

  public PackageCovTermSelection getCovTermSelection() {
    return COV_TERM_SELECTION.get(this);
  }

  private CovTermPack getCovTermPack() {
    // Passes the stored code as a public ID; callers in this class check the result for null.
    return CovTermPackInternal.getByPublicID(getCovTermPackCode());
  }

  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyForeignKeyFields(issues);
    // An unknown code gives NoSuchCovTermPack. Otherwise the parent pattern must hold the package
    // under its package code, or InvalidCovTermPack is reported.
    PackageCovTermPattern covTermPattern = getCovTermSelection().getPackageCovTermPattern();
    CovTermPack covTermPack = getCovTermPack();
    if (covTermPack == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, CovTermPackSelection.COV_TERM_PACK_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.NoSuchCovTermPack").localize(getCovTermPackCode())));
    } else if (covTermPattern.getCovTermPack(covTermPack.getPackageCode()) == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
          this,
          CovTermPackSelection.COV_TERM_PACK_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.InvalidCovTermPack").localize(covTermPack.getDisplayName(), getCovTermPackCode(), covTermPattern.getName())));
    }
  }

  public String getDisplayName() {
    CovTermPack covTermPack = getCovTermPack();
    // Returns an empty string when the code resolves to no package, so the verification header can
    // still be built.
    return covTermPack != null ? covTermPack.getDisplayName() : "";
  }

  protected String getVerificationHeader(int numErrors, int numWarnings) {
    return formatOfferingSelectionVerificationHeader(numErrors, numWarnings, getCovTermPackCode(), getDisplayName());
  }

  /**
   * Returns the static definition for this product model type, which is used for setup and basic info gathering.
   */
  private static ProductModelInfoBuilder<CovTermPackSelectionInternal> info() {
    return new ProductModelInfoBuilder<CovTermPackSelectionInternal>(CovTermPackSelectionInternal.class, "CovTermPackSelectionBuilder");
  }
}
