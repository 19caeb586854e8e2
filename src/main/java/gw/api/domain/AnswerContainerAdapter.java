/*
 * Adds internal operations to the answer container contract: creating a raw answer, adding and
 * removing answers, checking whether the container is locked, and giving the reference date used
 * to look up question sets of a given type.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PCAnswerDelegate;

import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.QuestionSetType;

// Generate entity delegate interfaces
@PublishInGosu
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface AnswerContainerAdapter extends AnswerContainerAbstractDomainMethods {

   public PCAnswerDelegate createRawAnswer();
   
   public void addToAnswers(PCAnswerDelegate answerDelegate);
   public void removeFromAnswers(PCAnswerDelegate answerDelegate);

   public boolean isContainerLocked();
   
   public Date getQuestionSetLookupReferenceDate(QuestionSetType questionSetType);
}
