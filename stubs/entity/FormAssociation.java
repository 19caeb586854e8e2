// Stand-in for the host platform's FormAssociation: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class FormAssociation extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<FormAssociation> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FormAssociation");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> FORM_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Form");
}
