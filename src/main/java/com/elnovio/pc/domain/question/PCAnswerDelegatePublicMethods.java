/*
 * Declares the answer accessors exposed at domain visibility and published to Gosu: the answered
 * question, the chosen option for choice questions, and an untyped answer value whose real type
 * follows the question.
 */
package com.elnovio.pc.domain.question;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionChoice;
import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface PCAnswerDelegatePublicMethods {
  public Object getAnswerValue();

  public void setAnswerValue(Object value);

  public Question getQuestion();
  public void setQuestion(Question q);

  public QuestionChoice getChoiceAnswer();
  public void setChoiceAnswer(QuestionChoice choice);
}
