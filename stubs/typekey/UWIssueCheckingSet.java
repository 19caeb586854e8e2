// Stand-in for the host platform's UWIssueCheckingSet: only the members this code base calls.
package typekey;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;
import gw.api.productmodel.Question;
import gw.pl.persistence.type.TypeListTypeReference;

public class UWIssueCheckingSet {
  public static ProductModelLinkField<Question, UWIssueCheckingSet> TC_QUESTION;
  public static TypeListTypeReference<UWIssueCheckingSet> TYPE;

  public static Object getTypeKeys(boolean b) {
    return null;
  }

  public Object[] getCategories() {
    return null;
  }

  public Object getCode() {
    return null;
  }

  public Object getDisplayName() {
    return null;
  }
}
