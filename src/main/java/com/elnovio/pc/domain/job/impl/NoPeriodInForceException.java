package com.elnovio.pc.domain.job.impl;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateFormatUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import gw.i18n.DateTimeFormat;

import java.util.Date;

/**
 * Class representing exception occurring if we could not find any period in force for given policy at a given date.
 */
public class NoPeriodInForceException extends UserDisplayableException {
  public NoPeriodInForceException( String policyNumber, Date asOfDate ) {
    // Message arguments are the policy number, then the as-of date formatted in medium style for
    // the current locale.
    super( new DisplayKey( "Java.NoPeriodInForce.Message" ),
           new Object[]{ policyNumber,
           DateFormatUtil.getOutputDateFormat( DateTimeFormat.MEDIUM, null ).format( asOfDate ) } );
  }
}
