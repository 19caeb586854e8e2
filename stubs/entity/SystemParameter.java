// Stand-in for the host platform's SystemParameter: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class SystemParameter extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<SystemParameter> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.SystemParameter");
  public String getValue() {
    return (String) StandInFieldStore.get(this, "Value");
  }
}
