// Stand-in for the host platform's DocumentStatusType: only the members this code base calls.
package typekey;

import gw.api.productmodel.ProductModelField;

public class DocumentStatusType {
  public static ProductModelField<Boolean, DocumentStatusType> TC_FINAL;
}
