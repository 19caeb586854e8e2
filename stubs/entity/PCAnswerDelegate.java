// Stand-in for the host platform's PCAnswerDelegate: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.productmodel.Question;
import java.util.Date;

public class PCAnswerDelegate extends com.elnovio._generated.entity.PCAnswerDelegateInternal implements KeyableBean {
  public static final EntityTypeReference<PCAnswerDelegate> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PCAnswerDelegate");
  public Object getAnswerValue() {
    return ((com.elnovio.pc.domain.question.PCAnswerDelegatePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.question.PCAnswerDelegatePublicMethods")).getAnswerValue();
  }

  public String getChoiceAnswerCode() {
    return (String) StandInFieldStore.get(this, "ChoiceAnswerCode");
  }

  public Date getDateAnswer() {
    return (Date) StandInFieldStore.get(this, "DateAnswer");
  }

  public Integer getIntegerAnswer() {
    return (Integer) StandInFieldStore.get(this, "IntegerAnswer");
  }

  public PCAnswerDelegate getOriginalVersion() {
    return (PCAnswerDelegate) StandInFieldStore.get(this, "OriginalVersion");
  }

  public gw.api.productmodel.Question getQuestion() {
    return ((com.elnovio.pc.domain.question.PCAnswerDelegatePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.question.PCAnswerDelegatePublicMethods")).getQuestion();
  }

  public String getQuestionCode() {
    return (String) StandInFieldStore.get(this, "QuestionCode");
  }

  public String getTextAnswer() {
    return (String) StandInFieldStore.get(this, "TextAnswer");
  }

  public Boolean isBooleanAnswer() {
    return (Boolean) StandInFieldStore.get(this, "BooleanAnswer");
  }

  /**
   * Unlike the platform's bean change check, which reports whether the bean's own fields were
   * edited, this only reads a stored Changed value, and gives false when none was ever set.
   */
  public boolean isChanged() {
    Object value = StandInFieldStore.get(this, "Changed");
    return value == null ? false : (Boolean) value;
  }

  public void setAnswerValue(Object o) {
    ((com.elnovio.pc.domain.question.PCAnswerDelegatePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.question.PCAnswerDelegatePublicMethods")).setAnswerValue(o);
  }

  public void setQuestion(gw.api.productmodel.Question question) {
    ((com.elnovio.pc.domain.question.PCAnswerDelegatePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.question.PCAnswerDelegatePublicMethods")).setQuestion(question);
  }
}
