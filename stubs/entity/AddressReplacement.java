// Stand-in for the host platform's AddressReplacement: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface AddressReplacement {
  EntityTypeReference<AddressReplacement> TYPE = null;

  default void setMergedPublicID(boolean b) {
  }
}
