// Stand-in for the host platform's PMPatternActivationEntity: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PMPatternActivationEntity {
  public static EntityPropertyInfoReference ACTIVATIONTIMESTAMP_PROP;
  public static EntityPropertyInfoReference PATTERNENTITYTYPE_PROP;
  public static EntityPropertyInfoReference PATTERNPUBLICID_PROP;
  public static EntityTypeReference<PMPatternActivationEntity> TYPE;

  public Object getActivationTimestamp() {
    return null;
  }

  public Object getPatternEntityType() {
    return null;
  }

  public Object getPatternPublicID() {
    return null;
  }
}
