// Stand-in for the host platform's FormPattern: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface FormPattern {
  EntityPropertyInfoReference CODE_PROP = null;
  EntityPropertyInfoReference LOOKUPS_PROP = null;
  EntityTypeReference<FormPattern> TYPE = null;

  default String getCode() {
    return null;
  }

  default Iterable<FormPatternCoveragePartType> getFormPatternCoveragePartTypes() {
    return null;
  }

  default Iterable<FormPatternJob> getFormPatternJobs() {
    return null;
  }

  default Iterable<FormPatternProduct> getFormPatternProducts() {
    return null;
  }

  default Object getInferenceTime() {
    return null;
  }

  default FormPatternLookup[] getLookups() {
    return null;
  }

  default String getPolicyLinePatternCode() {
    return null;
  }
}
