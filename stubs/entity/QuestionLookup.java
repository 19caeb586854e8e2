// Stand-in for the host platform's QuestionLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class QuestionLookup {
  public static EntityPropertyInfoReference QUESTIONCODE_PROP;
  public static EntityTypeReference<QuestionLookup> TYPE;

  public String getQuestionCode() {
    return null;
  }
}
