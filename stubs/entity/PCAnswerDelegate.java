// Stand-in for the host platform's PCAnswerDelegate: only the members this code base calls.
package entity;

import gw.api.productmodel.Question;
import java.util.Date;

public class PCAnswerDelegate {
  public Object getAnswerValue() {
    return null;
  }

  public String getChoiceAnswerCode() {
    return null;
  }

  public Date getDateAnswer() {
    return null;
  }

  public Integer getIntegerAnswer() {
    return null;
  }

  public PCAnswerDelegate getOriginalVersion() {
    return null;
  }

  public Question getQuestion() {
    return null;
  }

  public String getQuestionCode() {
    return null;
  }

  public String getTextAnswer() {
    return null;
  }

  public Boolean isBooleanAnswer() {
    return null;
  }

  public boolean isChanged() {
    return false;
  }

  public void setAnswerValue(Object o) {
  }

  public void setQuestion(Question question) {
  }
}
