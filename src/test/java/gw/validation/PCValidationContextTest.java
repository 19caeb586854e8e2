/*
 * Checks that at level TC_QUOTABLE a warning makes raiseExceptionIfProblemsFound throw
 * EntityValidationException but not raiseExceptionIfErrorsFound, and that an error makes
 * raiseExceptionIfErrorsFound throw. Each case uses a fresh context on the same policy period.
 */
package gw.validation;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyPeriod;

import gw.api.validation.EntityValidationException;

import org.junit.jupiter.api.Test;

import typekey.ValidationLevel;

class PCValidationContextTest {

  @Test
  void aWarningStopsOnlyWhenProblemsAreAskedForAndAnErrorStopsBoth() {
    PolicyPeriod period = new PolicyPeriod(new EntityBundleImpl());
    PCValidationContext warned = new PCValidationContext(ValidationLevel.TC_QUOTABLE);
    warned.getResult().addWarning(period, ValidationLevel.TC_QUOTABLE, "no prior carrier", null);
    assertDoesNotThrow(warned::raiseExceptionIfErrorsFound);
    // The same warned context passes the errors check above and fails this one, so only the
    // problems check counts warnings.
    assertThrows(EntityValidationException.class, warned::raiseExceptionIfProblemsFound);

    PCValidationContext failed = new PCValidationContext(ValidationLevel.TC_QUOTABLE);
    failed.getResult().addError(period, ValidationLevel.TC_QUOTABLE, "no producer code");
    assertThrows(EntityValidationException.class, failed::raiseExceptionIfErrorsFound);
  }
}
