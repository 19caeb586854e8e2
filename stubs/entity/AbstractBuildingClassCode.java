// Stand-in for the host platform's AbstractBuildingClassCode: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class AbstractBuildingClassCode extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<AbstractBuildingClassCode> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AbstractBuildingClassCode");
  public String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }
}
