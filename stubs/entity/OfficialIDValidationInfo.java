// Stand-in for the host platform's OfficialIDValidationInfo: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class OfficialIDValidationInfo {
  public static EntityPropertyInfoReference OFFICIALIDTYPE_PROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<OfficialIDValidationInfo> TYPE;
}
