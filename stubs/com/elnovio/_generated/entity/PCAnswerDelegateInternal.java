// Stand-in for the host platform's PCAnswerDelegateInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;

public class PCAnswerDelegateInternal extends com.elnovio.pl.persistence.code.StandInBean {
  /** The setters write the answer bean's own field values (the bean is an entity.PCAnswerDelegate). */
  private void set(String property, Object value) {
    ((entity.KeyableBean) this).setFieldValue(property, value);
  }

  public void setBooleanAnswer(Boolean booleanValue) {
    set("BooleanAnswer", booleanValue);
  }

  public void setChoiceAnswerCode(String s) {
    set("ChoiceAnswerCode", s);
  }

  public void setDateAnswer(Date date) {
    set("DateAnswer", date);
  }

  public void setIntegerAnswer(Integer integer) {
    set("IntegerAnswer", integer);
  }

  public void setQuestionCode(String s) {
    set("QuestionCode", s);
  }

  public void setTextAnswer(String s) {
    set("TextAnswer", s);
  }
}
