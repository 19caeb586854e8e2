// Stand-in for the host platform's RateTableMatchOpDefinition: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class RateTableMatchOpDefinition extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RateTableMatchOpDefinition> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateTableMatchOpDefinition");
  public String getAllowedParameterTypes() {
    return (String) StandInFieldStore.get(this, "AllowedParameterTypes");
  }

  public String getImplClass() {
    return (String) StandInFieldStore.get(this, "ImplClass");
  }

  public String getOpCode() {
    return (String) StandInFieldStore.get(this, "OpCode");
  }

  public String getOpName() {
    return (String) StandInFieldStore.get(this, "OpName");
  }
}
