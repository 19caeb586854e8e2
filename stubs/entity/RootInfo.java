// Stand-in for the host platform's RootInfo: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface RootInfo extends KeyableBean {
  EntityTypeReference<RootInfo> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RootInfo");
  DynamicEntityPropertyInfoReference ARCHIVEDATE_DYNPROP = null;
  DynamicEntityPropertyInfoReference ARCHIVEFAILUREDETAILS_DYNPROP = null;
  DynamicEntityPropertyInfoReference ARCHIVEFAILURE_DYNPROP = null;
  DynamicEntityPropertyInfoReference ARCHIVESCHEMAINFO_DYNPROP = null;
  DynamicEntityPropertyInfoReference ARCHIVESTATE_DYNPROP = null;
  DynamicEntityPropertyInfoReference EXCLUDEDFROMARCHIVE_DYNPROP = null;
  DynamicEntityPropertyInfoReference EXCLUDEREASON_DYNPROP = null;

}
