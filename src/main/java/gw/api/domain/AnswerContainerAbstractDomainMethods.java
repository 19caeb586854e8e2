/*
 * Read-only contract for a container of answers: it exposes the answer delegates it holds, its
 * question sets and its associated policy period, with no way here to change them.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PCAnswerDelegate;
import entity.PolicyPeriod;

import gw.api.productmodel.QuestionSet;

// Generate entity delegate interfaces
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface AnswerContainerAbstractDomainMethods {

   public PCAnswerDelegate[] getAnswers();
   public QuestionSet[] getQuestionSets();

   public PolicyPeriod getAssociatedPolicyPeriod();
}
