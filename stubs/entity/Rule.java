// Stand-in for the host platform's Rule: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface Rule {
  EntityTypeReference<Rule> TYPE = null;
}
