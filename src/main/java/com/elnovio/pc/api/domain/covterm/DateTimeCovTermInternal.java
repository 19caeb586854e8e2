/*
 * Coverage term holding a Date, stored on the clause through the inherited accessors. Display uses
 * the short output date format, while getValueAsString uses the fixed DATE_FORMAT pattern. Input
 * strings go through the platform date-time coercion parser.
 */
package com.elnovio.pc.api.domain.covterm;

import com.elnovio.pl.system.gosu.PLCoercionManager;
import com.elnovio.pl.system.util.DateFormatUtil;

import entity.Clause;

import gw.api.domain.covterm.DateTimeCovTerm;
import gw.api.productmodel.GenericCovTermPattern;
import gw.api.util.StringUtil;
import gw.i18n.DateTimeFormat;
import gw.lang.PublishInGosu;

import java.text.ParseException;
import java.util.Date;

@PublishInGosu
public class DateTimeCovTermInternal
    extends GenericCovTermInternal<Date>
    implements DateTimeCovTerm {

  /**
   * Year-first pattern down to milliseconds, used only for the getValueAsString output.
   */
  final static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS" ;

  public DateTimeCovTermInternal(GenericCovTermPattern pattern, Clause coverage) {
    super(pattern, coverage);
  }

  @Override
  public String getDisplayValue() {
    Date date = (Date) this.innerGetValue();
    if (date == null) {
      return "";
    }
    else {
      return DateFormatUtil.getOutputDateFormat(DateTimeFormat.SHORT, null).format(date);
    }
  }

  @Override
  public void setValueFromString(String value) {
    try {
      Date date = PLCoercionManager.INSTANCE.parseDateTime(value);
      this.innerSetValue(date);
    }
    catch (ParseException pe) {
      // Unparseable text clears the value instead of propagating the exception, so bad input
      // leaves the term unset without an error.
      this.innerSetValue(null);
    }
  }

  @Override
  public String getValueAsString() {
    Date value = (Date) this.innerGetValue();
    return value == null ? null : StringUtil.formatDate(value, DATE_FORMAT);
  }
}
