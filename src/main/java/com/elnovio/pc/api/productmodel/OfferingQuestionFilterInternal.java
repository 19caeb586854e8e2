package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AnswerContainer;

import gw.api.productmodel.Offering;
import gw.api.productmodel.OfferingQuestionFilter;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ProductQuestionSetPattern;
import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionLookup;
import gw.api.productmodel.QuestionSet;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import typekey.QuestionSetType;

@SuppressWarnings("java:S110")
public class OfferingQuestionFilterInternal
    extends ProductModelObjectBase implements OfferingQuestionFilter, Comparable<OfferingQuestionFilter> {

  @SuppressWarnings("unchecked")
  public static void init() {
    // Registers this class with the product model. The offering is the parent and is transient,
    // and the offering and filter question cannot be changed in production.
    ProductModelClassRegistry.instance().add(
        info()
            .withParentField(OFFERING)
            .withTransientFields(OFFERING)
            .withLockedInProduction( true )
            .withLockedFields(OFFERING, FILTER_QUESTION)
            .build()
    );
  }

  /**
   * Indicates whether this filter applies to a question answer set.  This filter applies if:
   * <ul>
   * <li>the filter question is available for the answer set, and</li>
   * <li>the actual question answer value is not null and equals the mapped answer value.</li>
   * </ul>
   *
   * @param answerContainer the answer set
   *
   * @return <code>true</code> if the question is available and its value equals the mapped value
   */
  public boolean isAvailable(AnswerContainer answerContainer) {
    Question filterQuestion = getFilterQuestion();

    // Availability is checked first, so an unavailable question never matches, even if the
    // container still holds an answer for it.
    if (!filterQuestion.isQuestionAvailable(answerContainer)) {
      return false;
    }

    Object currentAnswerValue = answerContainer.getAnswerValue(filterQuestion);

    // The mapped answer is stored as a string. It is converted to the question's value type so
    // that equals compares values of the same kind.
    Object targetAnswer = filterQuestion.stringToAnswerValue(getAnswer());

    // An unanswered filter question does not match; an answered one must equal the target value.
    return currentAnswerValue != null && currentAnswerValue.equals(targetAnswer);
  }

  @Override
  public int compareTo(OfferingQuestionFilter o) {
    // Orders by filter question first and uses the offering only to break ties. The other filter's
    // offering must be an OfferingInternal, or the cast throws.
    int rVal = compare(getFilterQuestion(), o.getFilterQuestion());
    if (rVal == 0) {
      rVal = compare((OfferingInternal) getOffering(), (OfferingInternal) o.getOffering());
    }
    return rVal;
  }

  @Override
  public String getDisplayName() {
    // With no filter question this yields the offering followed by " - " and an empty name.
    return getOffering() + " - " + (getFilterQuestion() != null ? getFilterQuestion().getDisplayName() : "");
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);

    // Resolves the stored public ID directly. A null result means the ID names no question, and
    // the remaining checks are skipped because they all need the question.
    Question filterQuestion = QuestionLookup.getByPublicID(getFilterQuestionID());
    if (filterQuestion == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, FILTER_QUESTION,
          new DisplayKey("Java.ValidationError.ProductModel.Offering.OfferingQuestionFilter.InvalidFilterQuestion")
              .localize(new Object[]{getFilterQuestionID()})));
    } else { // Do extra checks if question found.

      QuestionSet filterQuestionSet = filterQuestion.getQuestionSet();

      // Make sure the filter question belongs to an offering-level questionset.
      if (!QuestionSetType.TC_OFFERING.equals(filterQuestionSet.getQuestionSetType())) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, FILTER_QUESTION,
            new DisplayKey("Java.ValidationError.ProductModel.Offering.OfferingQuestionFilter.InvalidQuestionSetType")
                .localize(new Object[]{getFilterQuestionID()})));
      }

      // Question set must be associated with the product.
      List<? extends ProductQuestionSetPattern> productQuestionSetPatterns = getOffering().getProduct().getProductQuestionSetPatterns();
      // Collects the product's question set IDs into a set so the membership test below is a
      // single lookup.
      Set<String> productQuestionSetCodes = new HashSet<>();
      for (ProductQuestionSetPattern productQuestionSetPattern : productQuestionSetPatterns) {
        productQuestionSetCodes.add(productQuestionSetPattern.getQuestionSetID());
      }

      // Each check adds its own error independently, so one filter can report several errors
      // against FILTER_QUESTION.
      if (!productQuestionSetCodes.contains(filterQuestionSet.getPublicID())) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, FILTER_QUESTION,
            new DisplayKey("Java.ValidationError.ProductModel.Offering.OfferingQuestionFilter.InvalidProductQuestionSet")
                .localize(new Object[]{getFilterQuestionID()})));
      }

      // Mapped value must be a valid value.
      QuestionInternal.verifyAnswerValue(issues, this, getDisplayName(), filterQuestion.getChoices(),
          OfferingQuestionFilter.ANSWER, filterQuestion.getQuestionType(), getAnswer());
    }
  }

  /**
   * The filter question.
   */
  @Override
  public Question getFilterQuestion() {
    return loadFK( FILTER_QUESTION );
  }

  /**
   * The offering model object.
   */
  @Override
  public Offering getOffering() {
    return OFFERING.get(this);
  }

  @Override
  public String getFilterQuestionID() {
    return FILTER_QUESTION.get( this );
  }

  /**
   * The string representation of the answer value.
   */
  @Override
  public String getAnswer() {
    return ANSWER.get( this );
  }


  @SuppressWarnings("unchecked")
  public static ProductModelFieldBuilders<OfferingQuestionFilter> builder() {
    return new ProductModelFieldBuilders<>( OfferingQuestionFilter.class );
  }

  private static ProductModelInfoBuilder<OfferingQuestionFilterInternal> info() {
    return new ProductModelInfoBuilder<>( OfferingQuestionFilterInternal.class, "OfferingQuestionFilterBuilder" );
  }

}
