// Stand-in for the host platform's QuestionType: only the members this code base calls.
package typekey;

public class QuestionType {
  public static Object TC_BOOLEAN;
  public static Object TC_CHOICE;
  public static Object TC_DATE;
  public static Object TC_INTEGER;
  public static Object TC_STRING;

  public static QuestionType getTypeKey(Object o) {
    return null;
  }

  public Object getCode() {
    return null;
  }
}
