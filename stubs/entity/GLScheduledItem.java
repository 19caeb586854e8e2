// Stand-in for the host platform's GLScheduledItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class GLScheduledItem extends com.elnovio._generated.entity.GLScheduledItemInternal implements KeyableBean {
  public static final EntityTypeReference<GLScheduledItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.GLScheduledItem");
}
