// Stand-in for the host platform's FormAssociation: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class FormAssociation {
  public static EntityPropertyInfoReference FORM_PROP;
  public static EntityTypeReference<FormAssociation> TYPE;
}
