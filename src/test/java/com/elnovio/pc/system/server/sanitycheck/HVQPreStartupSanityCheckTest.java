/*
 * Checks HVQPreStartupSanityCheck against combinations of three flags, HVQServer, HVQEnabled and
 * ArchiveEnabled, set through the flags helper. The defaults and two consistent combinations pass.
 * A high-volume quote server without HVQEnabled but with archiving gets both server messages
 * joined by a newline. HVQEnabled without archiving gets one message. All three flags are reset to
 * null after each test.
 */
package com.elnovio.pc.system.server.sanitycheck;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import gw.api.system.PCConfigParameters;
import gw.api.system.PLConfigParameters;
import gw.pl.exception.GWLifecycleException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HVQPreStartupSanityCheckTest {

  @AfterEach
  void backToDefaults() {
    flags(null, null, null);
  }

  @Test
  void refusesInconsistentHighVolumeQuoteFlagsWithAllTheirMessages() {
    HVQPreStartupSanityCheck check = new HVQPreStartupSanityCheck();

    // With every flag null, the defaults pass.
    assertDoesNotThrow(check::sanityCheck);
    flags(true, true, false);
    assertDoesNotThrow(check::sanityCheck);
    flags(false, true, true);
    assertDoesNotThrow(check::sanityCheck);

    flags(true, false, true);
    // Both server rules fail together, and the exception carries both messages, so a single run
    // reports every error.
    GWLifecycleException serverErrors = assertThrows(GWLifecycleException.class, check::sanityCheck);
    assertEquals("A high-volume quote server must have HVQEnabled set to true.\n"
        + "A high-volume quote server cannot have ArchiveEnabled set to true.", serverErrors.getMessage());

    flags(false, true, false);
    GWLifecycleException enabledError = assertThrows(GWLifecycleException.class, check::sanityCheck);
    assertEquals("HVQEnabled requires ArchiveEnabled to be set to true.", enabledError.getMessage());
  }

  /**
   * Sets the two PC parameters and the PL archive parameter; backToDefaults relies on null
   * restoring a parameter's default.
   */
  private static void flags(Boolean hvqServer, Boolean hvqEnabled, Boolean archiveEnabled) {
    PCConfigParameters.HVQServer.setValue(hvqServer);
    PCConfigParameters.HVQEnabled.setValue(hvqEnabled);
    PLConfigParameters.ArchiveEnabled.setValue(archiveEnabled);
  }
}
