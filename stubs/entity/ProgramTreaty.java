// Stand-in for the host platform's ProgramTreaty: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProgramTreaty extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<ProgramTreaty> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProgramTreaty");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PROGRAM_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Program");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> TREATY_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Treaty");

  public ProgramTreaty(Bundle bundle) {
    bundle.add(this);
  }

  public RIProgram getProgram() {
    return (RIProgram) StandInFieldStore.get(this, "Program");
  }

  public RIAgreement getTreaty() {
    return (RIAgreement) StandInFieldStore.get(this, "Treaty");
  }

  public void setTreaty(RIAgreement riAgreement) {
    StandInFieldStore.set(this, "Treaty", riAgreement);
  }
}
