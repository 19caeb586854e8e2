// Stand-in for the host platform's AnswerContainerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.PCAnswerDelegate;
import entity.PolicyPeriod;
import gw.api.domain.AnswerContainerAdapter;
import gw.api.productmodel.QuestionSet;
import java.util.Date;
import typekey.QuestionSetType;

public class AnswerContainerInternal implements AnswerContainerAdapter {
  public void addToAnswers(PCAnswerDelegate pcAnswerDelegate) {
  }

  public PCAnswerDelegate createRawAnswer() {
    return null;
  }

  public PCAnswerDelegate[] getAnswers() {
    return null;
  }

  public PolicyPeriod getAssociatedPolicyPeriod() {
    return null;
  }

  public Date getQuestionSetLookupReferenceDate(QuestionSetType questionSetType) {
    return null;
  }

  public QuestionSet[] getQuestionSets() {
    return null;
  }

  public boolean isContainerLocked() {
    return false;
  }

  public void removeFromAnswers(PCAnswerDelegate pcAnswerDelegate) {
  }
}
