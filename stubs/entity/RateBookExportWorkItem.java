// Stand-in for the host platform's RateBookExportWorkItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;
import typekey.LanguageType;
import typekey.RateBookExportType;

/**
 * RateBookExportWorkItem adds itself to the bundle given to its constructor and keeps its book,
 * export type, language and locale in StandInFieldStore; initialize does nothing.
 */
public class RateBookExportWorkItem extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RateBookExportWorkItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateBookExportWorkItem");
  public RateBookExportWorkItem(Bundle bundle) {
    bundle.add(this);
  }


  public typekey.LanguageType getLanguageType() {
    return (typekey.LanguageType) StandInFieldStore.get(this, "LanguageType");
  }

  public typekey.LocaleType getLocaleType() {
    return (typekey.LocaleType) StandInFieldStore.get(this, "LocaleType");
  }

  public RateBook getRateBook() {
    return (RateBook) StandInFieldStore.get(this, "RateBook");
  }

  public RateBookExportType getRateBookExportType() {
    return (RateBookExportType) StandInFieldStore.get(this, "RateBookExportType");
  }

  public void initialize() {
  }

  public void setLanguageType(LanguageType languageType) {
    StandInFieldStore.set(this, "LanguageType", languageType);
  }

  public void setLocaleType(Object o) {
    StandInFieldStore.set(this, "LocaleType", o);
  }

  public void setRateBook(RateBook rateBook) {
    StandInFieldStore.set(this, "RateBook", rateBook);
  }

  public void setRateBookExportType(RateBookExportType rateBookExportType) {
    StandInFieldStore.set(this, "RateBookExportType", rateBookExportType);
  }
}
