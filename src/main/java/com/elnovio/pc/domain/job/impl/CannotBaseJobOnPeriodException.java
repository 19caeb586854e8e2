/*
 * Checked exception that carries only a message, passed to GWCheckedException.
 */
package com.elnovio.pc.domain.job.impl;

import gw.pl.exception.GWCheckedException;

public class CannotBaseJobOnPeriodException extends GWCheckedException {
  public CannotBaseJobOnPeriodException ( String msg ) { super (msg); }
}
