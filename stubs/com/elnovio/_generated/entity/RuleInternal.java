// Stand-in for the host platform's RuleInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface RuleInternal {
  default entity.RuleVersion[] getVersions() {
    return StandInLinks.array(this, "Versions", entity.RuleVersion.class);
  }

  default void saveValidationInfoNow() {
  }
}
