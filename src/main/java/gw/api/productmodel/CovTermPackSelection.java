package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

/**
 * Instances of this class are selected for model type 'Package', where the package pattern selected is the one defined
 * by the covterm (note that, in model types other than 'Package', the covterm links directly to the specific coverage,
 * coverable or incident).
 */
public interface CovTermPackSelection
    extends ProductModelClass, OfferingSelection<CovTermPack>, CovTermChoiceSelection<CovTermPack> {

  /**
   * Every package selection must name the package covterm selection it belongs to; the field is
   * declared required.
   */
  public static final ProductModelField<PackageCovTermSelection, CovTermPackSelection> COV_TERM_SELECTION =
      new ProductModelFieldBuilders<CovTermPackSelection>(CovTermPackSelection.class)
          .requiredField("PackageCovTermSelection", PackageCovTermSelection.class);

  /**
   * Code of the chosen package. Together with COV_TERM_SELECTION it picks one package of the
   * covterm.
   */
  public static final ProductModelField<String, CovTermPackSelection> COV_TERM_PACK_CODE =
      new ProductModelFieldBuilders<CovTermPackSelection>(CovTermPackSelection.class)
          .requiredField("CovTermPackCode", String.class);

  /**
   * Raw Comparable, so the ordering value's type is left to the implementation.
   */
  @Override
  Comparable getOrderingValue();

  public String getCovTermPackCode();

  /**
   * Narrows the parent link to the package kind of covterm selection.
   */
  public PackageCovTermSelection getCovTermSelection();

  @Override
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> results);

  @Override
  public String getDisplayName();

}
