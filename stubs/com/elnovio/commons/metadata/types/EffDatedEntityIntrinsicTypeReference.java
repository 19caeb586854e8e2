// Stand-in for the host platform's EffDatedEntityIntrinsicTypeReference: only the members this code base calls.
package com.elnovio.commons.metadata.types;

public class EffDatedEntityIntrinsicTypeReference {
  public EffDatedEntityIntrinsicTypeReference(String s) {
  }
}
