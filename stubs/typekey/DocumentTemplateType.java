// Stand-in for the host platform's DocumentTemplateType: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class DocumentTemplateType {
  public static TypeListTypeReference<DocumentTemplateType> TYPE;

  public static DocumentTemplateType getTypeKey(String s) {
    return null;
  }
}
