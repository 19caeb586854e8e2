// Stand-in for the host platform's Rewrite: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;

public interface Rewrite extends Job {
  EntityTypeReference<Rewrite> TYPE = null;

}
