// Stand-in for the host platform's QuestionFormat: only the members this code base calls.
package typekey;

public class QuestionFormat {
  public static QuestionFormat TC_BOOLEANCHECKBOX;
  public static QuestionFormat TC_CHOICESELECT;
  public static QuestionFormat TC_DATEFIELD;
  public static QuestionFormat TC_INTEGERFIELD;
  public static QuestionFormat TC_STRINGFIELD;

  public static QuestionFormat getTypeKey(Object o) {
    return null;
  }

  public Object getCode() {
    return null;
  }

  public boolean hasCategory(QuestionType questionType) {
    return false;
  }
}
