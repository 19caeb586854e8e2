// Stand-in for the host platform's IndustryCodeDrivenLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class IndustryCodeDrivenLookup extends com.elnovio._generated.entity.IndustryCodeDrivenLookupInternal implements KeyableBean {
  public static final EntityTypeReference<IndustryCodeDrivenLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.IndustryCodeDrivenLookup");
}
