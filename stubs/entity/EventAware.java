// Stand-in for the host platform's EventAware: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface EventAware extends com.elnovio._generated.entity.EventAwareInternal, KeyableBean {
  EntityTypeReference<EventAware> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.EventAware");
}
