// Stand-in for the host platform's Form: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class Form extends com.elnovio._generated.entity.FormInternal implements KeyableBean {
  public static final EntityTypeReference<Form> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Form");
  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BranchID", true);
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> FORMTEXTDATA_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "FormTextData");

  /**
   * The stub takes any Object and stores it without a type check, so a wrong value only fails
   * later, with a ClassCastException in getFormTextData, whereas the platform's setter accepts
   * only a FormTextData.
   */
  public void setFormTextData(Object o) {
    StandInFieldStore.set(this, "FormTextData", o);
  }

  public FormTextData getFormTextData() {
    return (FormTextData) StandInFieldStore.get(this, "FormTextData");
  }
}
