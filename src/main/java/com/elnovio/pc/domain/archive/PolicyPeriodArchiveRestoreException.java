/*
 * Unchecked exception raised when archiving or restoring a policy period does not leave its
 * archived flag as expected.
 */
package com.elnovio.pc.domain.archive;

public class PolicyPeriodArchiveRestoreException extends RuntimeException {
  public PolicyPeriodArchiveRestoreException() {
  }

  public PolicyPeriodArchiveRestoreException(String message) {
    super(message);
  }

  public PolicyPeriodArchiveRestoreException(Throwable cause) {
    super(cause);
  }
}
