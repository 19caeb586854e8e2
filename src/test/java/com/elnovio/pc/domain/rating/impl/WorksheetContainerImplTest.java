/*
 * Tests the worksheet methods of a WorksheetContainer, reached by asking DelegateLoader for the
 * WorksheetContainerPublicMethods implementation of a container entity. Each test creates a
 * submission period through SubmissionImplTest helpers and a container whose Branch is that
 * period. The first test adds a worksheet for the period's first line and expects that line to be
 * the only bean with worksheets. The second test checks that a container built from another
 * container's stored WorksheetData keeps the stored worksheet when a new one is added before any
 * read.
 */
package com.elnovio.pc.domain.rating.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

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
    // The container is added to a fresh bundle, so the methods work on a copy outside the bundle
    // that committed it.
    WorksheetContainerPublicMethods worksheets = (WorksheetContainerPublicMethods)
        DelegateLoader.implementationOf(new EntityBundleImpl().add(container), "com.elnovio.pc.domain.rating.WorksheetContainerPublicMethods");

    worksheets.addWorksheetFor(line, new PLXMLNode("Worksheet"), "Premium");

    Map<?, ?> found = worksheets.getAllBeansWithWorksheets();
    assertEquals(1, found.size());
    // Keys are compared by fixed ID, so the check holds whichever instance of the line the map
    // holds.
    assertEquals(line.getFixedId(), ((PolicyLine) found.keySet().iterator().next()).getFixedId());
  }

  @Test
  void aWorksheetAddedBeforeTheStoredOnesAreReadKeepsThem() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = SubmissionImplTest.account(bundle).createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 0, 15).getTime())).getLatestPeriod();
    WorksheetContainer stored = bundle.add(new WorksheetContainer());
    stored.setFieldValue("Branch", period);
    bundle.commit();
    PolicyLine line = period.getLines()[0];
    EntityBundleImpl rating = new EntityBundleImpl();
    // The Premium worksheet is written into the stored container's data and committed, so its
    // WorksheetData now holds it.
    worksheets(rating.add(stored)).addWorksheetFor(line, new PLXMLNode("Worksheet"), "Premium");
    rating.commit();

    // A container whose stored worksheets no call has read yet.
    EntityBundleImpl later = new EntityBundleImpl();
    WorksheetContainer container = later.add(new WorksheetContainer());
    container.setFieldValue("Branch", period);
    // Copying the serialized data gives this new container the Premium worksheet without anything
    // having parsed it yet.
    container.setFieldValue("WorksheetData", stored.getWorksheetData());
    WorksheetContainerPublicMethods worksheets = worksheets(container);
    // Fee is added before any read of the copied data.
    worksheets.addWorksheetFor(line, new PLXMLNode("Worksheet"), "Fee");
    later.commit();

    // Premium is still present after Fee was added, so adding a worksheet did not overwrite the
    // unread stored ones.
    assertNotNull(worksheets.getWorksheetFor(line, "Premium"));
    assertNotNull(worksheets.getWorksheetFor(line, "Fee"));
  }

  /**
   * Resolves the public worksheet methods for a container through DelegateLoader.
   */
  private static WorksheetContainerPublicMethods worksheets(WorksheetContainer container) {
    return (WorksheetContainerPublicMethods)
        DelegateLoader.implementationOf(container, "com.elnovio.pc.domain.rating.WorksheetContainerPublicMethods");
  }
}
