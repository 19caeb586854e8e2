package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.QuestionFilterInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

/**
 * An extension of the {@code ProductModelClass} interface that provides information about
 * a filter for a question.
 *
 */
@SuppressWarnings({"UnusedDeclaration"})
public interface QuestionFilter extends ProductModelClass, Comparable<QuestionFilter> {
  // The owning question, required and matching the "Question" back-reference in Question.FILTERS.
  // FILTER_QUESTION, a link, is the other question whose answer is tested.
  public static final ProductModelField<Question, QuestionFilter> QUESTION = QuestionFilterInternal.builder().requiredField("Question", Question.class);

  public static final ProductModelLinkField<Question, QuestionFilter> FILTER_QUESTION = QuestionFilterInternal.builder().link("FilterQuestion", Question.class);

  // Required. Its accepted format depends on the filter question's type, as described on
  // getAnswer.
  public static final ProductModelField<String, QuestionFilter> ANSWER = QuestionFilterInternal.builder().requiredField("Answer", String.class);

  /**
   * Returns the value of the "FilterQuestion" field.
   * @return the question
   */
  public abstract Question getFilterQuestion();

  /**
   * Returns the value of the "Question" field.
   * @return the question
   */
  public abstract Question getQuestion();

  /**
   * Returns the public ID of the filter question.
   * @return the filter question public ID string
   */
  public abstract String getFilterQuestionID();

  /**
   * Returns the value of the "Answer" field.
   * @return a comma-delimited list of strings corresponding to specific question choice codes for the question choice type questions; question set, question, and choice must have hyphen separation for the question answer type
   */
  public abstract String getAnswer();
}
