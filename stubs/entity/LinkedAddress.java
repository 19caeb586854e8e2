// Stand-in for the host platform's LinkedAddress: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class LinkedAddress {
  public static EntityTypeReference<LinkedAddress> TYPE;
}
