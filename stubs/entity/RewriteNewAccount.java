// Stand-in for the host platform's RewriteNewAccount: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;

public class RewriteNewAccount implements Job {
  public static final EntityTypeReference<RewriteNewAccount> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RewriteNewAccount");

  public RewriteNewAccount(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

}
