/*
 * Declares the contract for an exclusion chosen into an offering. It carries a required exclusion
 * code and exposes the matching exclusion pattern, a clause-pattern view of it, a display name,
 * foreign-key verification and an ordering value.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

/**
 * <p>This represents the addition of an exclusion onto an Offering.
 */
public interface ExclusionSelection extends ProductModelClass, OfferingSelection<ExclusionPattern>, ClauseSelection<ExclusionPattern> {
  /**
   * Field<java.lang.String>
   */
  static final ProductModelField<java.lang.String, ExclusionSelection> EXCLUSION_CODE = new ProductModelFieldBuilders<>(ExclusionSelection.class).requiredField("ExclusionCode", java.lang.String.class);

  public java.lang.String getExclusionCode();

  public ExclusionPattern getExclusionPattern();

  public java.lang.String getDisplayName();

  public ClausePattern getClausePattern();

  /**
   * The caller's issues list is the only output, since the method returns nothing.
   */
  public void verifyForeignKeyFields(java.util.List<gw.api.productmodel.ProductModelVerificationIssue> issues);

  /**
   * The raw Comparable return type leaves callers to compare values without a type check.
   */
  public java.lang.Comparable getOrderingValue();

}
