// Stand-in for the host platform's NonProportionalRIAgreement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import java.math.BigDecimal;

public interface NonProportionalRIAgreement extends com.elnovio._generated.entity.NonProportionalRIAgreementInternal, RIAgreement {
  EntityTypeReference<NonProportionalRIAgreement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.NonProportionalRIAgreement");
  EntityPropertyInfoReference<IColumnPropertyInfo> APPLYTOGROSSRETENTIONONLY_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Applytogrossretentiononly");
  EntityPropertyInfoReference<IColumnPropertyInfo> CEDINGRATEADJUSTED_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Cedingrateadjusted");
  EntityPropertyInfoReference<IColumnPropertyInfo> CEDINGRATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CedingRate");

  default java.math.BigDecimal getCedingRate() {
    return ((com.elnovio.pc.domain.reinsurance.NonProportionalRIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.NonProportionalRIAgreementPublicMethods")).getCedingRate();
  }
}
