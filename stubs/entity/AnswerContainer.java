// Stand-in for the host platform's AnswerContainer: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.api.productmodel.Question;
import gw.pl.persistence.type.EntityTypeReference;

public interface AnswerContainer extends com.elnovio._generated.entity.AnswerContainerInternal, KeyableBean {
  EntityTypeReference<AnswerContainer> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AnswerContainer");

  default entity.PCAnswerDelegate createAnswer(gw.api.productmodel.Question question) {
    return ((com.elnovio.pc.domain.question.AnswerContainerPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.question.AnswerContainerPublicMethods")).createAnswer(question);
  }

  default Object getAnswerValue(gw.api.productmodel.Question question) {
    return ((com.elnovio.pc.domain.question.AnswerContainerPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.question.AnswerContainerPublicMethods")).getAnswerValue(question);
  }

  default PCAnswerDelegate[] getAnswers() {
    return StandInFieldStore.array(this, "Answers", PCAnswerDelegate.class);
  }

  /** The period set on the container, else its branch. */
  default PolicyPeriod getAssociatedPolicyPeriod() {
    PolicyPeriod period = (PolicyPeriod) StandInFieldStore.get(this, "AssociatedPolicyPeriod");
    return period != null ? period : com.elnovio._generated.entity.AnswerContainerInternal.super.getAssociatedPolicyPeriod();
  }


  default gw.api.productmodel.QuestionSet[] getQuestionSets() {
    return StandInFieldStore.array(this, "QuestionSets", gw.api.productmodel.QuestionSet.class);
  }

  default void removeAnswer(gw.api.productmodel.Question question) {
    ((com.elnovio.pc.domain.question.AnswerContainerPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.question.AnswerContainerPublicMethods")).removeAnswer(question);
  }
}
