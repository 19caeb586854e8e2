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

  /** The question sets of its period's product that are answered on a container of its type. */
  default gw.api.productmodel.QuestionSet[] getQuestionSets() {
    PolicyPeriod period = getAssociatedPolicyPeriod();
    Policy policy = period == null ? null : period.getPolicy();
    return policy == null || policy.getProduct() == null ? new gw.api.productmodel.QuestionSet[0] : policy.getProduct().getQuestionSets(getIntrinsicType());
  }

  default void removeAnswer(gw.api.productmodel.Question question) {
    ((com.elnovio.pc.domain.question.AnswerContainerPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.question.AnswerContainerPublicMethods")).removeAnswer(question);
  }
}
