// Stand-in for the host platform's IndustryCode: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

/**
 * Reads the code and the effective dates from StandInFieldStore, and hands isAvailable to the
 * registered IndustryCodePublicMethods delegate.
 */
public interface IndustryCode extends SimpleEffDated, KeyableBean {
  EntityTypeReference<IndustryCode> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.IndustryCode");
  EntityPropertyInfoReference<IColumnPropertyInfo> CODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Code");
  EntityPropertyInfoReference<IEntityPropertyInfo> DOMAIN_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Domain");

  default String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  default Date getEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EffectiveDate");
  }

  default Date getExpirationDate() {
    return (Date) StandInFieldStore.get(this, "ExpirationDate");
  }

  default boolean isAvailable(java.util.Date date) {
    return ((com.elnovio.pc.domain.product.IndustryCodePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.IndustryCodePublicMethods")).isAvailable(date);
  }
}
