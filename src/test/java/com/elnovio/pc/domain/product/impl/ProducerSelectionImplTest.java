package com.elnovio.pc.domain.product.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ProducerSelection;

import gw.api.util.DateUtil;

import org.junit.jupiter.api.Test;

class ProducerSelectionImplTest {

  @Test
  void aNewSelectionDefaultsItsEffectiveDateToTheStartOfToday() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ProducerSelection selection = bundle.add(new ProducerSelection());

    assertEquals(DateUtil.trimToMidnight(DateUtil.currentDate()), selection.getDefaultPPEffDate());
  }
}
