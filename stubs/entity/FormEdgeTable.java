// Stand-in for the host platform's FormEdgeTable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class FormEdgeTable extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<FormEdgeTable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FormEdgeTable");
}
