// Stand-in for the host platform's RateBookExportWorkItem: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import typekey.LanguageType;
import typekey.RateBookExportType;

public class RateBookExportWorkItem {
  public RateBookExportWorkItem(Bundle bundle) {
  }


  public String getDisplayName() {
    return null;
  }

  public Object getLanguageType() {
    return null;
  }

  public Object getLocaleType() {
    return null;
  }

  public RateBook getRateBook() {
    return null;
  }

  public RateBookExportType getRateBookExportType() {
    return null;
  }

  public void initialize() {
  }

  public void setLanguageType(LanguageType languageType) {
  }

  public void setLocaleType(Object o) {
  }

  public void setRateBook(RateBook rateBook) {
  }

  public void setRateBookExportType(RateBookExportType rateBookExportType) {
  }
}
