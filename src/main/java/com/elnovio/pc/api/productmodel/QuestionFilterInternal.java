/*
 * A question filter controls whether its owning question is shown, based on the answer to another
 * question, the filter question, in the same question set. isVisible first requires the filter
 * question to be available for the answer container. It then requires the container's current
 * answer to equal the filter's stored answer string, after that string is converted by the filter
 * question. verifyFields reports an error when the filter question's ID is not found in the owning
 * question's question set. Filters sort by filter question and then by owning question.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AnswerContainer;

import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionFilter;

import java.util.List;

@SuppressWarnings("unused")
public class QuestionFilterInternal extends ProductModelObjectBase implements QuestionFilter
{

  public static void init()
  {
      // The owning question is the transient parent field; it is locked, together with the filter
      // question reference, in production.
      ProductModelClassRegistry.instance().add(info()
        .withParentField(QUESTION)
        .withTransientFields(QUESTION)
        .withLockedInProduction(true)
        .withLockedFields(QUESTION, FILTER_QUESTION)
        .build());
  }


  public boolean isVisible(AnswerContainer answerContainer) {

    // Resolved through loadFK from the stored ID that getFilterQuestionID returns.
    Question filterQuestion = getFilterQuestion();

    // first, is the question the filter refers to available?
    if (! filterQuestion.isQuestionAvailable(answerContainer)) {
      // An unavailable filter question hides this question whatever answer is stored.
      return false;
    }

    // A null current answer never matches, so an unanswered filter question keeps this question
    // hidden.
    Object currentAnswerValue = answerContainer.getAnswerValue(filterQuestion);
    // The stored answer is a string; converting it through the filter question makes the
    // comparison below compare like-typed values.
    Object targetAnswer = filterQuestion.stringToAnswerValue(getAnswer());
    // now, does it have the specified value?
    return ((currentAnswerValue != null) && currentAnswerValue.equals(targetAnswer));
  }


  @Override
  public int compareTo(QuestionFilter o)
  {
    // sort by filter question first, then by question
    int rVal = compare(getFilterQuestion(), o.getFilterQuestion());
    if (rVal != 0) {
      return rVal;
    }

    return compare(getQuestion(), o.getQuestion());
  }

  @Override
  public String getDisplayName()
  {
    // Joins the string forms of both questions with " - ".
    return getFilterQuestion() + " - " + getQuestion();
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues)
  {
    // Base field checks run first; this method only adds the filter-question check after them.
    super.verifyFields(issues);

    // verify that the question ID referenced here is in our question set

    if (getQuestion().getQuestionSet().getQuestionByPublicId(getFilterQuestionID()) == null) {
      // The error is attached to the FILTER_QUESTION field, and its message receives the unmatched
      // ID and this filter.
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, FILTER_QUESTION,
          new DisplayKey("Java.ValidationError.ProductModel.Question.QuestionFilter.InvalidFilterQuestion").localize(getFilterQuestionID(), this)));
    }

  }

  public static ProductModelFieldBuilders<QuestionFilter> builder() {
      return new ProductModelFieldBuilders<QuestionFilter>(QuestionFilter.class);
  }

  @Override
  public Question getFilterQuestion() { return loadFK(FILTER_QUESTION); }
  @Override
  public Question getQuestion() { return QUESTION.get(this); }
  @Override
  public String getFilterQuestionID() { return FILTER_QUESTION.get(this); }
  @Override
  public String getAnswer() { return ANSWER.get(this); }

  private static ProductModelInfoBuilder<QuestionFilterInternal> info() {
    return new ProductModelInfoBuilder<QuestionFilterInternal>(QuestionFilterInternal.class, "QuestionFilterBuilder");
  }



}
