package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

/**
 * An extension of the {@code ProductModelClass} and {@code OfferingSelection} interfaces that provides information about the offering selection for a question set.
 *
 */
@SuppressWarnings({"UnusedDeclaration"})
public interface QuestionSetSelection extends ProductModelClass, OfferingSelection<QuestionSet>
{
  // Each field creates its own ProductModelFieldBuilders for QuestionSetSelection, where the other
  // types here call an Internal.builder(). Both fields are required.
  public static final ProductModelField<Offering, QuestionSetSelection> OFFERING = new ProductModelFieldBuilders<QuestionSetSelection>(QuestionSetSelection.class).requiredField("Offering", Offering.class);

  // Stores the set's code as a plain required string, not a link. getQuestionSet resolves it, so a
  // code with no matching set is not caught by this field type.
  public static final ProductModelField<String, QuestionSetSelection> QUESTION_SET_CODE = new ProductModelFieldBuilders<QuestionSetSelection>(QuestionSetSelection.class).requiredField("QuestionSetCode", String.class);

  /**
   * Returns the value of the "Offering" field for the current product model node.
   * @return the owning offering type
   */
  public abstract Offering getOffering();

  /**
   * Returns the value of the "QuestionSetCode" field for the current product model node.
   * @return the selected question set code
   */
  public abstract String getQuestionSetCode();

  /**
   * Returns the question set represented by the product model selection.
   * @return the question set represented in the "QuestionSetCode" field for the current product model node
   */
  public abstract QuestionSet getQuestionSet();

  /**
   * Returns the string representing the display name of the product model selection.
   * @return the display name of the offering selection
   */
  @Override
  public abstract String getDisplayName();

  /**
   * Returns the ordering value of the offering selection.
   * @return the ordering value of the offering selection
   */
  @Override
  public abstract Comparable getOrderingValue();

  /**
   * Verifies the simple fields of the {@code OfferingSelection} object are correctly populated,
   * including type correctness and constraints.
   * @param verificationIssueList the list of product model verification issues that is built by the validation process;
   *                              any detected inconsistencies are added to this list
   */
  @Override
  public abstract void verifySimpleFields(List<ProductModelVerificationIssue> verificationIssueList);

  /**
   * Verifies the foreign key links of the {@code OfferingSelection} object are correctly populated,
   * including type correctness and constraints.
   * @param verificationIssueList the list of product model verification issues that is built by the validation process;
   *                              any detected inconsistencies are added to this list
   */
  @Override
  public abstract void verifyForeignKeyFields(List<ProductModelVerificationIssue> verificationIssueList);

}
