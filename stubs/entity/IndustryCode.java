// Stand-in for the host platform's IndustryCode: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public interface IndustryCode {
  EntityPropertyInfoReference CODE_PROP = null;
  EntityPropertyInfoReference DOMAIN_PROP = null;
  EntityTypeReference<IndustryCode> TYPE = null;

  default Object getCode() {
    return null;
  }

  default Date getEffectiveDate() {
    return null;
  }

  default Date getExpirationDate() {
    return null;
  }

  default boolean isAvailable(Date date) {
    return false;
  }
}
