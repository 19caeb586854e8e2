/*
 * Offering selection for a package coverage term, following the same structure as the option
 * variant but with CovTermPackSelection children. init registers it under its parent clause
 * selection's COV_TERMS, keyed by cov term code, with that parent transient. Traversal visits this
 * selection, then each package child. verifySimpleFields, after the inherited checks, adds errors
 * on DEFAULT_VALUE when the default names no pack in the pattern or names one whose child
 * selection is disabled.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ClauseSelection;
import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.CovTermPackSelection;
import gw.api.productmodel.OfferingSelectionVisitor;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.productmodel.PackageCovTermSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

import org.apache.commons.lang.ObjectUtils;

public class PackageCovTermSelectionInternal extends CovTermSelectionInternal<PackageCovTermPattern> implements PackageCovTermSelection {

  public PackageCovTermSelectionInternal() {
    super(PackageCovTermPattern.class);
  }

  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withOfferingSelectionBaseType(PackageCovTermPattern.class, COV_TERM_CODE)
            .withParentField(CLAUSE_SELECTION, ClauseSelection.COV_TERMS)
            .withTransientFields(CLAUSE_SELECTION)
            .withLockedInProduction(false)
            .build());
  }

  @Override
  public void eachOfferingSelection(OfferingSelectionVisitor visitor) {
    visitor.visit(this);

    // Pre-order: the visitor sees this selection before its packages.
    for (CovTermPackSelection child : this.getPackages()) {
      child.eachOfferingSelection(visitor);
    }
  }

  @Override
  public List<CovTermPackSelection> getPackages() {
    return PACKAGES.get(this);
  }

  @Override
  public CovTermPackSelection getPackageByPackageCode(String packageCode) {
    // Children carry only the pack's public ID, so each is resolved through
    // CovTermPackInternal.getByPublicID before package codes are compared; unresolved packs are
    // skipped and null means no match.
    for (CovTermPackSelection pack : this.getPackages()) {
      final CovTermPack covTermPack = CovTermPackInternal.getByPublicID(pack.getCovTermPackCode());
      if (covTermPack != null && ObjectUtils.equals(covTermPack.getPackageCode(), packageCode)) {
        return pack;
      }
    }
    return null;
  }

  private static ProductModelInfoBuilder<PackageCovTermSelectionInternal> info() {
    return new ProductModelInfoBuilder<PackageCovTermSelectionInternal>(PackageCovTermSelectionInternal.class, "PackageCovTermSelectionBuilder");
  }

  @Override
  public PackageCovTermPattern getPackageCovTermPattern() {
    return (PackageCovTermPattern) this.getCovTermPattern();
  }

  @Override
  public void verifySimpleFields(List<ProductModelVerificationIssue> issues) {
    super.verifySimpleFields(issues);

    // Cast to the internal pattern type to reach getCovTermPack and getDefaultValueRaw; a null
    // pattern ends verification early.
    final PackageCovTermPatternInternal covTermPattern = (PackageCovTermPatternInternal) getPackageCovTermPattern();

    if (covTermPattern == null) {
      return;
    }

    if (getDefaultValue() != null) {

      // getCovTermPack also logs an error on a miss, in addition to the issue added here.
      if (covTermPattern.getCovTermPack(getDefaultValue()) == null) {
        issues.add(new ProductModelFieldVerificationIssue(
                ProductModelVerificationIssue.IssueLevel.ERROR,
                this,
                PackageCovTermSelection.DEFAULT_VALUE,
                new DisplayKey("Java.ValidationError.ProductModel.CovTerm.InvalidDefaultValue").localize(getDefaultValue())
            )
        );
      } else {
        // A default with no matching child selection is accepted; only an existing, disabled one
        // is an error.
        final CovTermPackSelection covTermPackSelection = getPackageByPackageCode(getDefaultValue());
        if (covTermPackSelection != null && !covTermPackSelection.isEnabled()) {
          issues.add(new ProductModelFieldVerificationIssue(
                  ProductModelVerificationIssue.IssueLevel.ERROR,
                  this,
                  PackageCovTermSelection.DEFAULT_VALUE,
                  new DisplayKey("Java.ValidationError.ProductModel.CovTerm.DisabledDefaultValue").localize(getDefaultValue())
              )
          );
        }
      }
    } else {
      // Example: no explicit default and a raw pattern default "P1" whose child selection is
      // disabled yields an UnspecifiedDefaultValue error for "P1"; a null raw default adds
      // nothing.
      final String packageCode = covTermPattern.getDefaultValueRaw();
      if (packageCode != null) {
        final CovTermPackSelection covTermPackSelection = getPackageByPackageCode(packageCode);
        if (covTermPackSelection != null && !covTermPackSelection.isEnabled()) {
          issues.add(new ProductModelFieldVerificationIssue(
                  ProductModelVerificationIssue.IssueLevel.ERROR,
                  this,
                  PackageCovTermSelection.DEFAULT_VALUE,
                  new DisplayKey("Java.ValidationError.ProductModel.CovTerm.UnspecifiedDefaultValue").localize(packageCode)
              )
          );
        }
      }
    }
  }

}
