/*
 * Reports a question that is no longer available on an answer container. The fix removes that
 * question's answer from the container's copy in the caller's bundle.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.AnswerContainer;

import gw.api.productmodel.Question;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class UnavailableQuestionIssue extends QuestionIssueBase {
  public UnavailableQuestionIssue(AnswerContainer container, Question question) {
    super(container, question);
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    AnswerContainer container = reloadBean(bundle, getContainer());
    container.removeAnswer(getQuestion());
  }
}
