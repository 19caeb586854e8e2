// Stand-in for the host platform's Obfuscatable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface Obfuscatable extends com.elnovio._generated.entity.ObfuscatableInternal, KeyableBean {
  EntityTypeReference<Obfuscatable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Obfuscatable");
}
