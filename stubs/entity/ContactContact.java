// Stand-in for the host platform's ContactContact: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ContactContact extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<ContactContact> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ContactContact");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> RELATEDCONTACT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "RelatedContact");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> SOURCECONTACT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "SourceContact");

  public Contact getRelatedContact() {
    return (Contact) StandInFieldStore.get(this, "RelatedContact");
  }

  public Contact getSourceContact() {
    return (Contact) StandInFieldStore.get(this, "SourceContact");
  }
}
