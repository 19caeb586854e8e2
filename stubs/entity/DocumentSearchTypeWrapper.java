// Stand-in for the host platform's DocumentSearchTypeWrapper: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class DocumentSearchTypeWrapper extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<DocumentSearchTypeWrapper> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DocumentSearchTypeWrapper");
  public typekey.DocumentType getDocumentType() {
    return (typekey.DocumentType) StandInFieldStore.get(this, "DocumentType");
  }
}
