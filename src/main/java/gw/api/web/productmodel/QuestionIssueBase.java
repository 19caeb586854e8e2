/*
 * Base for issues about a question on an answer container, keeping both for subclasses and
 * callers. The container must be a KeyableBean, because it is cast to one for the base
 * constructor.
 */
package gw.api.web.productmodel;

import entity.AnswerContainer;
import entity.KeyableBean;

import gw.api.productmodel.Question;

abstract public class QuestionIssueBase extends ProductModelSyncIssue {
  private AnswerContainer _container;
  private Question _question;

  protected QuestionIssueBase(AnswerContainer container, Question question) {
    super((KeyableBean) container);
    _container = container;
    _question = question;
  }

  public AnswerContainer getContainer() {
    return _container;
  }

  public Question getQuestion() {
    return _question;
  }
}
