/*
 * Implements an answer as an aspect over its owning entity, storing the question and any chosen
 * option as public-ID codes and the value in one of several typed fields. getAnswerValue and
 * setAnswerValue both read the question's type and pick the matching field, so the question must
 * be set first; AnswerContainerImpl.createAnswer calls setQuestion before setAnswerValue. Reads go
 * straight to the owner, while writes pass through the owner's internal-methods view.
 */
package com.elnovio.pc.domain.question.impl;

import com.elnovio.pc.api.productmodel.QuestionChoiceInternal;
import com.elnovio.pc.domain.question.PCAnswerDelegatePublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.PCAnswerDelegate;

import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionChoice;
import gw.api.productmodel.QuestionLookup;

import java.util.Date;

import typekey.QuestionType;

public class PCAnswerDelegateImpl extends AspectBase implements PCAnswerDelegatePublicMethods {

  public PCAnswerDelegateImpl(PCAnswerDelegate owner) {
    super(owner);
  }

  @Override
  protected PCAnswerDelegate getOwner() {
    return (PCAnswerDelegate) super.getOwner();
  }

  /**
   * Returns final answer value based on the question type of the answer's question.
   * A RuntimeException is thrown for an unknown question type. For TC_CHOICE the
   * value is returned as a QuestionChoice.
   *
   * @return question answer value
   */
  @Override
  public Object getAnswerValue() {
    // The type is tested against five known kinds in order; a null type fails every test and falls
    // through to the exception, as does any other type.
    QuestionType questionType = getQuestion().getQuestionType();
    if (questionType != null && questionType.equals(QuestionType.TC_INTEGER)) {
      return getIntegerAnswer();
    } else if (questionType != null && questionType.equals(QuestionType.TC_STRING)) {
      return getTextAnswer();
    } else if (questionType != null && questionType.equals(QuestionType.TC_CHOICE)) {
      // Returns the resolved QuestionChoice rather than its stored code, the same kind of object
      // setAnswerValue expects for this type.
      return getChoiceAnswer();
    } else if (questionType != null && questionType.equals(QuestionType.TC_BOOLEAN)) {
      return isBooleanAnswer();
    } else if (questionType != null && questionType.equals(QuestionType.TC_DATE)) {
      return getDateAnswer();
    } else {
      throw new RuntimeException("Unknown question type " + questionType);
    }
  }

  @Override
  public void setAnswerValue(Object value) {
    QuestionType questionType = getQuestion().getQuestionType();
    // Each branch casts value to its field's type, so a value of another class throws
    // ClassCastException; for example, a string question given Integer 5 fails at the cast. A null
    // value passes the cast and is handed to the setter.
    if (questionType != null && questionType.equals(QuestionType.TC_INTEGER)) {
      setIntegerAnswer((Integer) value);
    } else if (questionType != null && questionType.equals(QuestionType.TC_STRING)) {
      setTextAnswer((String) value);
    } else if (questionType != null && questionType.equals(QuestionType.TC_CHOICE)) {
      // Stored as the choice's public ID through setChoiceAnswer, not as an object reference.
      setChoiceAnswer((QuestionChoice) value);
    } else if (questionType != null && questionType.equals(QuestionType.TC_BOOLEAN)) {
      setBooleanAnswer((Boolean) value);
    } else if (questionType != null && questionType.equals(QuestionType.TC_DATE)) {
      setDateAnswer((Date) value);
    } else {
      throw new RuntimeException("Unknown question type " + questionType);
    }
  }

  @Override
  public Question getQuestion() {
    // The question is not held as a reference; it is looked up again on every call from the stored
    // public-ID code.
    return QuestionLookup.getByPublicID(getQuestionCode());
  }

  @Override
  public void setQuestion(Question question) {
    // A null question clears the stored code instead of failing.
    if (question == null) {
      setQuestionCode(null);
    } else {
      setQuestionCode(question.getPublicID());
    }
  }

  /**
   * Returns the question choice referenced by this answer's choice code.
   */
  @Override
  public QuestionChoice getChoiceAnswer() {
    // Resolved from the stored choice code on every call, the same way getQuestion resolves the
    // question.
    return QuestionChoiceInternal.getByPublicID(getChoiceAnswerCode());
  }

  @Override
  public void setChoiceAnswer(QuestionChoice choice) {
    // A null choice clears the code, which is how an unanswered choice question is represented.
    if (choice == null) {
      setChoiceAnswerCode(null);
    } else {
      setChoiceAnswerCode(choice.getPublicID());
    }
  }

  /**
   * The typed readers below call the owner directly, while every setter goes through the owner's
   * internal-methods view.
   */
  private Integer getIntegerAnswer() {
    return getOwner().getIntegerAnswer();
  }

  private String getTextAnswer() {
    return getOwner().getTextAnswer();
  }

  private Boolean isBooleanAnswer() {
    return getOwner().isBooleanAnswer();
  }

  private Date getDateAnswer() {
    return getOwner().getDateAnswer();
  }

  private void setIntegerAnswer(Integer value) {
    InternalMethods.asPCAnswerDelegateInternal(getOwner()).setIntegerAnswer(value);
  }

  private void setTextAnswer(String value) {
    InternalMethods.asPCAnswerDelegateInternal(getOwner()).setTextAnswer(value);
  }

  private void setBooleanAnswer(Boolean value) {
    InternalMethods.asPCAnswerDelegateInternal(getOwner()).setBooleanAnswer(value);
  }

  private void setDateAnswer(Date value) {
    InternalMethods.asPCAnswerDelegateInternal(getOwner()).setDateAnswer(value);
  }

  private String getQuestionCode() {
    return getOwner().getQuestionCode();
  }

  private void setQuestionCode(String value) {
    InternalMethods.asPCAnswerDelegateInternal(getOwner()).setQuestionCode(value);
  }

  private String getChoiceAnswerCode() {
    return getOwner().getChoiceAnswerCode();
  }

  private void setChoiceAnswerCode(String value) {
    InternalMethods.asPCAnswerDelegateInternal(getOwner()).setChoiceAnswerCode(value);
  }

}
