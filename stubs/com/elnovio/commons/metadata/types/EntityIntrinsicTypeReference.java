// Stand-in for the host platform's EntityIntrinsicTypeReference: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.pl.persistence.type.EntityTypeReference;

public class EntityIntrinsicTypeReference<T> implements EntityTypeReference {
  public EntityIntrinsicTypeReference(String s) {
  }
}
