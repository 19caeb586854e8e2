package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

import typekey.TermType;

/**
 * Defines the interface to manage available policy terms for selected products.
 */
public interface PolicyTermSelection extends ProductModelClass, OfferingSelection<AvailablePolicyTerm> {

  // PolicyTermSelection Field Declarations
  ProductModelField<Offering, PolicyTermSelection> OFFERING = new ProductModelFieldBuilders<PolicyTermSelection>(PolicyTermSelection.class).requiredField("Offering", Offering.class);
  /**
   * TermType is required. The selection stores only the typekey value, although the
   * OfferingSelection type parameter is AvailablePolicyTerm.
   */
  ProductModelField<TermType, PolicyTermSelection> TERM_TYPE = new ProductModelFieldBuilders<PolicyTermSelection>(PolicyTermSelection.class).requiredField("TermType", TermType.class);

  /**
   * Required field, so every term selection belongs to exactly one Offering.
   */
  public Offering getOffering();

  /**
   * Sort key among sibling selections on the parent Offering, as for PolicyLineSelection.
   * Implementations should return values that compare with each other.
   */
  public Comparable getOrderingValue();
  /**
   * Retrieve the TermType for this selection.
   */
  public TermType getTermType();

  /**
   * Method called by the ProductModel to perform validation on a PolicyTermSelection.
   *
   * @param issues The List to add validation issues to.
   */
  public void verifySimpleFields(List<ProductModelVerificationIssue> issues);

  /**
   * Method called by the ProductModel to perform validation on a PolicyTermSelection.
   *
   * @param issues The List to add validation issues to. Objects implementing this interface should
   *   add any issues to this Collection rather than creating a new Collection themselves, so the
   *   ProductModel can get all immediate issues in a single Collection.
   */
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues);
  
}
