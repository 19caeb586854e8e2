/*
 * Describes the selection of one coverage pattern within an offering. It specialises
 * ClauseSelection for coverages, adds the required coverage code and narrows
 * getPolicyLineSelection.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

/**
 * Base class representing all kinds of coverage selections.
 */
public interface CoverageSelection
    extends ProductModelClass, OfferingSelection<CoveragePattern>, ClauseSelection<CoveragePattern> {

  public static final ProductModelField<String, CoverageSelection> COVERAGE_CODE =
      new ProductModelFieldBuilders<CoverageSelection>(CoverageSelection.class)
          .requiredField("CoverageCode", String.class);

  /**
   * Narrowed to PolicyLineSelection so callers can reach the enclosing line selection without
   * casting.
   */
  @Override
  PolicyLineSelection getPolicyLineSelection();

  public String getCoverageCode();

  /**
   * Returns the coverage-typed pattern, while getClausePattern keeps the general ClausePattern
   * type.
   */
  public CoveragePattern getCoveragePattern();

  @Override
  String getDisplayName();

  @Override
  public ClausePattern getClausePattern();
  
  @Override
  void verifyForeignKeyFields(List<ProductModelVerificationIssue> results);

  @Override
  Comparable getOrderingValue();
}
