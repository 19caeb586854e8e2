/*
 * Common shape of a coverage-term selection, generic in the pattern type it selects. It carries
 * descriptors for the owning clause selection, the term code and an optional default value.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

/**
 * Base class representing all kinds of coverage term selections.
 */
public interface CovTermSelection<T extends ProductModelClass> extends ProductModelClass, OfferingSelection<T> {

  /**
   * The constant is named for a clause, but the stored field name is "CoverageSelection".
   */
  public static final ProductModelField<ClauseSelection, CovTermSelection> CLAUSE_SELECTION =
      new ProductModelFieldBuilders<CovTermSelection>(CovTermSelection.class)
          .requiredField("CoverageSelection", ClauseSelection.class);

  public static final ProductModelField<String, CovTermSelection> COV_TERM_CODE =
      new ProductModelFieldBuilders<CovTermSelection>(CovTermSelection.class)
          .requiredField("CovTermCode", String.class);

  public static final ProductModelField<String, CovTermSelection> DEFAULT_VALUE =
      new ProductModelFieldBuilders<CovTermSelection>(CovTermSelection.class)
          .field("DefaultValue", String.class);

  public ClauseSelection getClauseSelection();

  public String getCovTermCode();

  @Override
  public Comparable getOrderingValue();

  /**
   * Declared with field rather than requiredField, so it may be absent.
   */
  public String getDefaultValue();

  /**
   * Returns the general CovTermPattern regardless of T.
   */
  public CovTermPattern getCovTermPattern();

  @Override
  void verifyForeignKeyFields(List<ProductModelVerificationIssue> results);

  @Override
  String getDisplayName();

}
