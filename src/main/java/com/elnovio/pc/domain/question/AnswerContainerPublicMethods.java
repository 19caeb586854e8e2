package com.elnovio.pc.domain.question;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PCAnswerDelegate;

import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionSet;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.lang.PublishInGosu;

import java.util.List;
import java.util.Set;

/**
 * Interface for Public methods on the AnswerContainer entity.
 * 
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface AnswerContainerPublicMethods {
  /**
   * Returns user-provided answer object for given question or null if there is no such answer.
   * This method searches answers of this container but does not search parent containers.
   */
  public PCAnswerDelegate getAnswer(Question question);

  /**
   * Creates answer for given question. If the answer already exists or the container is locked
   * an IllegalStateException is thrown.
   */
  public PCAnswerDelegate createAnswer(Question question);

  /**
   * Returns the value of this container's answer for the question, or the question's default
   * answer value when there is no answer. A question left at its default therefore looks the same
   * as an unanswered one. Only this container's answers are searched. The type of the value
   * follows the question type; for example, a choice question gives a QuestionChoice.
   */
  public Object getAnswerValue(Question question);

  /**
   * Removes an answer from the AnswerContainer
   *
   * @param question the question to remove the answer for
   */
  public void removeAnswer(Question question);

  /**
   * Find all problems with answers for answer container with attached question sets.
   * This method scans all question sets for given container and checks if any
   * of the question available in context of container doesn't have corresponding answer
   * and also tests that all answered questions in the question
   * set are available in context of container.<p/>
   * <strong>Note: this function doesn't try to fix anything, just reports the problems.</strong><p/>
   * @see #checkAnswersAgainstProductModel(QuestionSet[])
   */
  public List<? extends ProductModelSyncIssue> checkAnswersAgainstProductModel();

  /**
   * Find all problems with answers for specified list of question sets. This method scans
   * specified question sets and checks if any of the question available in context
   * of container doesn't have corresponding answer and also tests that all answered questions
   * in the question set are available in context of container.<p/>
   * <strong>Note: this function doesn't try to fix anything, just reports the problems.</strong><p/>
   * @see #checkAnswersAgainstProductModel()
   */
  public List<? extends ProductModelSyncIssue> checkAnswersAgainstProductModel(QuestionSet[] questionSetsToSync);

  /**
   * Clears question dependencies cache on this answer container. This method should be called
   * whenever question dependencies can be affected and before dependencies are retrieved
   * using {@link #getQuestionDependencies(gw.api.productmodel.Question)}.
   */
  public void clearQuestionDependencies();

  /**
   * Get set of all questions that have question filter for specified question.
   * I.e. <code>questionDependencies.get(question)</code> will return set of
   * all questions containing filters that have <code>question</code> as filter question.
   * This method in turn assumes that {@link #clearQuestionDependencies()} was
   * executed before the dependencies were potentially changed.<p/>
   */
  public Set<Question> getQuestionDependencies(Question question);
}
