/*
 * Fixes an answer container that lacks an answer for a question. The container returned by
 * reloadBean for the supplied bundle creates an answer from the stored question; the context
 * argument is ignored.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.AnswerContainer;

import gw.api.productmodel.Question;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class MissingQuestionIssue extends QuestionIssueBase {
  public MissingQuestionIssue(AnswerContainer container, Question question) {
    super(container, question);
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    AnswerContainer container = reloadBean(bundle, getContainer());
    container.createAnswer(getQuestion());
  }
}
