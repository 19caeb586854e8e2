/*
 * Declares the product-model shape of a filter that ties an offering to an answer for a question:
 * three field descriptors built from one shared builder, plus getters for the question, the
 * offering, the question's ID and the answer.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.OfferingQuestionFilterInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

public interface OfferingQuestionFilter extends ProductModelClass {
  public static final ProductModelField<Offering,OfferingQuestionFilter> OFFERING = OfferingQuestionFilterInternal.builder().requiredField("Offering",Offering.class);
  /**
   * FILTER_QUESTION is declared through link rather than requiredField, which gives it the
   * ProductModelLinkField type; the getters expose it both as a Question and as a String ID.
   */
  public static final ProductModelLinkField<Question,OfferingQuestionFilter> FILTER_QUESTION = OfferingQuestionFilterInternal.builder().link("FilterQuestion",Question.class);
  public static final ProductModelField<String,OfferingQuestionFilter> ANSWER = OfferingQuestionFilterInternal.builder().requiredField("Answer",String.class);

  public Question getFilterQuestion();
  public Offering getOffering();

  public String getFilterQuestionID();
  public String getAnswer();
}
