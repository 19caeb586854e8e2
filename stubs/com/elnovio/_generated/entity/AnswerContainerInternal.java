// Stand-in for the host platform's AnswerContainerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.PCAnswerDelegate;
import entity.PolicyPeriod;
import gw.api.domain.AnswerContainerAdapter;
import gw.api.productmodel.QuestionSet;
import java.util.Date;
import typekey.QuestionSetType;

public interface AnswerContainerInternal extends AnswerContainerAdapter {
  default void addToAnswers(PCAnswerDelegate pcAnswerDelegate) {
    StandInLinks.addTo(this, "Answers", pcAnswerDelegate, PCAnswerDelegate.class);
  }

  default PCAnswerDelegate createRawAnswer() {
    return StandInLinks.newIn(this, new PCAnswerDelegate());
  }

  default PCAnswerDelegate[] getAnswers() {
    return StandInLinks.array(this, "Answers", PCAnswerDelegate.class);
  }

  default PolicyPeriod getAssociatedPolicyPeriod() {
    return StandInLinks.branchOf(this);
  }

  /** Question sets are looked up as of the start of the container's period. */
  default Date getQuestionSetLookupReferenceDate(QuestionSetType questionSetType) {
    PolicyPeriod period = getAssociatedPolicyPeriod();
    return period == null ? null : period.getPeriodStart();
  }

  default QuestionSet[] getQuestionSets() {
    return StandInLinks.array(this, "QuestionSets", QuestionSet.class);
  }

  /**
   * Always false in this stub, so no container is ever treated as locked, unlike the platform,
   * where a container can be locked.
   */
  default boolean isContainerLocked() {
    return false;
  }

  default void removeFromAnswers(PCAnswerDelegate pcAnswerDelegate) {
    StandInLinks.removeFrom(this, "Answers", pcAnswerDelegate);
  }
}
