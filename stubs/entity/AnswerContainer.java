// Stand-in for the host platform's AnswerContainer: only the members this code base calls.
package entity;

import gw.api.productmodel.Question;
import gw.pl.persistence.type.EntityTypeReference;

public class AnswerContainer implements PolicyLine {
  public static EntityTypeReference<AnswerContainer> TYPE;

  public void createAnswer(Question question) {
  }

  public Object getAnswerValue(Question question) {
    return null;
  }

  public PCAnswerDelegate[] getAnswers() {
    return null;
  }

  public PolicyPeriod getAssociatedPolicyPeriod() {
    return null;
  }


  public Object[] getQuestionSets() {
    return null;
  }

  public void removeAnswer(Question question) {
  }
}
