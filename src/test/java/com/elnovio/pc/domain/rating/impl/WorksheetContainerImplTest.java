package com.elnovio.pc.domain.rating.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.domain.rating.WorksheetContainerPublicMethods;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.WorksheetContainer;

import gw.xml.parser2.PLXMLNode;

import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.jupiter.api.Test;

class WorksheetContainerImplTest {

  @Test
  void theBeansWithWorksheetsAreFoundAmongTheBeansOfTheContainersBranch() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = SubmissionImplTest.account(bundle).createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 0, 15).getTime())).getLatestPeriod();
    WorksheetContainer container = bundle.add(new WorksheetContainer());
    container.setFieldValue("Branch", period);
    bundle.commit();
    PolicyLine line = period.getLines()[0];
    WorksheetContainerPublicMethods worksheets = (WorksheetContainerPublicMethods)
        DelegateLoader.implementationOf(new EntityBundleImpl().add(container), "com.elnovio.pc.domain.rating.WorksheetContainerPublicMethods");

    worksheets.addWorksheetFor(line, new PLXMLNode("Worksheet"), "Premium");

    Map<?, ?> found = worksheets.getAllBeansWithWorksheets();
    assertEquals(1, found.size());
    assertEquals(line.getFixedId(), ((PolicyLine) found.keySet().iterator().next()).getFixedId());
  }
}
