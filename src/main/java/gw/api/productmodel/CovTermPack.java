/*
 * Describes the pattern for a package coverage term. Its field descriptors cover the package code,
 * its list of terms and a flag for new offerings. The getters read those values back, and
 * getCovTermPattern narrows the inherited result to PackageCovTermPattern.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.api.domain.covterm.PackageCovTerm;

import java.util.List;

/**
 * Represents a pattern for a package coverage term.
 */
public interface CovTermPack<T extends PackageCovTerm<T>> extends CovTermChoice, Comparable<CovTermPack<T>> {
  /**
   * Declared with requiredField, whereas DisableInNewOfferings below uses field.
   */
  public static final ProductModelField<String, CovTermPack> PACKAGE_CODE =
      new ProductModelFieldBuilders<CovTermPack>(CovTermPack.class)
          .requiredField("PackageCode", String.class);
  /**
   * An array field whose elements are PackageTerm entries, read back through getPackageTerms.
   */
  public static final ProductModelArrayField<PackageTerm, CovTermPack> PACKAGE_TERMS =
      new ProductModelFieldBuilders<CovTermPack>(CovTermPack.class)
          .array("PackageTerms", PackageTerm.class, "Package");
  public static final ProductModelField<Boolean, CovTermPack> DISABLE_IN_NEW_OFFERINGS =
      new ProductModelFieldBuilders<CovTermPack>(CovTermPack.class)
          .field("DisableInNewOfferings", Boolean.class);

  public String getPackageCode();

  public List<? extends PackageTerm> getPackageTerms();

  /**
   * Narrowed from the CovTermChoice signature, so callers get a PackageCovTermPattern without
   * casting.
   */
  @Override
  public PackageCovTermPattern getCovTermPattern();

  public List<? extends PackageGrandfatherState> getGrandfatherStates();
}
