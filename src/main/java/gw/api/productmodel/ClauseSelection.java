/*
 * Declares an offering's selection of a clause pattern: the policy line selection it sits in, an
 * existence setting and the cov term selections under it. T narrows the pattern type for subtypes
 * such as condition selections. Fields are built with ProductModelFieldBuilders bound to
 * ClauseSelection.class.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

import typekey.ExistenceType;

public interface ClauseSelection<T extends ClausePattern> extends ProductModelClass, OfferingSelection<T> {
  /**
   * Required, so each clause selection must name the policy line selection that holds it.
   */
  ProductModelField<PolicyLineSelection, ClauseSelection> POLICY_LINE_SELECTION =
          new ProductModelFieldBuilders<ClauseSelection>(ClauseSelection.class).
              requiredField( "PolicyLineSelection", PolicyLineSelection.class  );

  ProductModelField<ExistenceType, ClauseSelection> EXISTENCE_TYPE =
          new ProductModelFieldBuilders<ClauseSelection>(ClauseSelection.class).
              field( "Existence", ExistenceType.class );

  /**
   * Cov term selections are stored under "CovTermSelections"; getCovTermSelection picks one of
   * them by cov term code.
   */
  ProductModelArrayField<CovTermSelection, ClauseSelection> COV_TERMS =
      new ProductModelFieldBuilders<ClauseSelection>(ClauseSelection.class).
              array( "CovTermSelections", CovTermSelection.class, "CoverageSelection" );

  @Override
  void eachOfferingSelection(OfferingSelectionVisitor visitor);

  PolicyLineSelection getPolicyLineSelection();

  ExistenceType getExistence();

  List<CovTermSelection> getCovTerms();

  CovTermSelection getCovTermSelection(String covTermCode);

  @Override
  String getDisplayName();

  ClausePattern getClausePattern();

}
