package com.elnovio.pc.domain.policy.period;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.util.DateFormatUtil;

import gw.i18n.DateTimeFormat;
import gw.pl.exception.GWCheckedException;

import java.util.Date;

/**
 * Exception indicating that an out-of-sequence change is not supported.
 *
 */
public class UnsupportedOOSChangeException extends GWCheckedException {

  /**
   * Constructor.
   *
   * @param requestedEffectiveDate the requested effective date for the OOS change.
   * @param latestEffectiveDate    the latest effective date.
   */
  public UnsupportedOOSChangeException(Date requestedEffectiveDate, Date latestEffectiveDate) {
    // The requested date fills the first message argument and the latest date the second. Both are
    // rendered in MEDIUM date format before substitution.
    super(PLDependencies.getLanguages().getProperty("Java.UnsupportedOOSChangeException.Message",
        new Object[]{DateFormatUtil.getOutputDateFormat(DateTimeFormat.MEDIUM, null).format(requestedEffectiveDate),
        DateFormatUtil.getOutputDateFormat(DateTimeFormat.MEDIUM, null).format(latestEffectiveDate)}));
  }

  /**
   * Constructor using the non-system-of-record message.
   */
  public UnsupportedOOSChangeException(Date requestedEffectiveDate) {
    // This variant passes only the requested date, so the message key takes a single argument.
    super(PLDependencies.getLanguages().getProperty("Java.UnsupportedOOSChangeException.NonSOR.Message",
        new Object[]{DateFormatUtil.getOutputDateFormat(DateTimeFormat.MEDIUM, null).format(requestedEffectiveDate)}));
  }
}
