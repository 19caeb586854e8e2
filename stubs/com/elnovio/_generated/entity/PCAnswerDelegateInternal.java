// Stand-in for the host platform's PCAnswerDelegateInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;

public class PCAnswerDelegateInternal {
  public void setBooleanAnswer(Boolean booleanValue) {
  }

  public void setChoiceAnswerCode(String s) {
  }

  public void setDateAnswer(Date date) {
  }

  public void setIntegerAnswer(Integer integer) {
  }

  public void setQuestionCode(String s) {
  }

  public void setTextAnswer(String s) {
  }
}
