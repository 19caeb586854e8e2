// Stand-in for the host platform's RootInfo: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface RootInfo extends KeyableBean {
  EntityTypeReference<RootInfo> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RootInfo");
  DynamicEntityPropertyInfoReference ARCHIVEDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("Archivedate", false);
  DynamicEntityPropertyInfoReference ARCHIVEFAILUREDETAILS_DYNPROP = new DynamicEntityPropertyInfoReference<>("Archivefailuredetails", false);
  DynamicEntityPropertyInfoReference ARCHIVEFAILURE_DYNPROP = new DynamicEntityPropertyInfoReference<>("Archivefailure", false);
  DynamicEntityPropertyInfoReference ARCHIVESCHEMAINFO_DYNPROP = new DynamicEntityPropertyInfoReference<>("Archiveschemainfo", false);
  DynamicEntityPropertyInfoReference ARCHIVESTATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("ArchiveState", false);
  DynamicEntityPropertyInfoReference EXCLUDEDFROMARCHIVE_DYNPROP = new DynamicEntityPropertyInfoReference<>("Excludedfromarchive", false);
  DynamicEntityPropertyInfoReference EXCLUDEREASON_DYNPROP = new DynamicEntityPropertyInfoReference<>("Excludereason", false);

}
