package com.elnovio.pc.domain.archive;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PCArchiveConfigUtilTest {

  @Test
  void switchingArchivingSetsTheParameterForTheRunningServer() {
    try {
      PCArchiveConfigUtil.setArchiveEnabled(true);
      assertTrue(PCArchiveConfigUtil.isArchiveEnabled());
    } finally {
      PCArchiveConfigUtil.setArchiveEnabled(false);
    }
    assertFalse(PCArchiveConfigUtil.isArchiveEnabled());
  }
}
