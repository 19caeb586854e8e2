/*
 * Commits three text data rows and a form: one unreferenced, one unreferenced and retired, and one
 * referenced by the form. It then runs the deletion batch. A query that includes retired rows must
 * still show the referenced row and neither unreferenced one.
 */
package com.elnovio.pc.domain.form;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Form;
import entity.FormTextData;

import gw.api.database.Queries;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;

class FormTextDataDeleteBatchProcessTest {

  @Test
  void deletesTheTextDataThatNoFormReferencesRetiredOrNot() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    FormTextData orphan = bundle.add(new FormTextData());
    FormTextData retiredOrphan = bundle.add(new FormTextData());
    // The retired flag shows that retirement does not spare unreferenced text data.
    retiredOrphan.setFieldValue("Retired", Boolean.TRUE);
    FormTextData used = bundle.add(new FormTextData());
    Form form = bundle.add(new Form());
    // Only this row is referenced by a form.
    form.setFieldValue("FormTextData", used);
    bundle.commit();

    PCBatchProcessFactory.init();
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_FORMTEXTDATADELETE, null);

    Set<Object> remaining = new HashSet<>();
    // withFindRetired(true) makes a surviving retired row appear, so the absence of retiredOrphan
    // proves it was deleted rather than merely hidden.
    Queries.createQuery(FormTextData.TYPE.get()).withFindRetired(true).select().forEach(remaining::add);
    assertTrue(remaining.contains(used));
    assertFalse(remaining.contains(orphan));
    assertFalse(remaining.contains(retiredOrphan));
  }
}
