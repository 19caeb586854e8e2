// Stand-in for the host platform's QuestionSetLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class QuestionSetLookup {
  public static EntityPropertyInfoReference QUESTIONSETCODE_PROP;
  public static EntityTypeReference<QuestionSetLookup> TYPE;

  public String getQuestionSetCode() {
    return null;
  }
}
