// Stand-in for the host platform's Treaty: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

/** What the treaty agreements are, beside the facultative ones. */
public interface Treaty extends RIAgreement {
  EntityTypeReference<Treaty> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Treaty");
}
