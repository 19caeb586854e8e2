// Stand-in for the host platform's PeriodAnswer: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class PeriodAnswer {
  public static EntityTypeReference<PeriodAnswer> TYPE;
}
