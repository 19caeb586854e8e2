/*
 * Batch process that removes orphaned form text data in one set-based delete instead of loading
 * rows. It resolves the FormTextData and Form entity types by name, then deletes every
 * FormTextData row whose ID does not appear in the Form table's FormTextData column.
 */
package com.elnovio.pc.domain.form;

import com.elnovio.pl.system.batchprocessing.SinglePhaseBatchProcess;
import com.elnovio.pl.system.database.query.DeleteBuilder;
import com.elnovio.pl.system.internal.InternalMethods;

import gw.api.database.InOperation;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;

import typekey.BatchProcessType;

public class FormTextDataDeleteBatchProcess extends SinglePhaseBatchProcess {

  public FormTextDataDeleteBatchProcess() {
    super(BatchProcessType.TC_FORMTEXTDATADELETE);
  }

  protected void doWork() {

    // Delete all form text data (including retired rows) that is no longer referenced by any form.

    IEntityType formTextDataType = (IEntityType) TypeSystem.getByFullName("entity.FormTextData");
    IEntityType formType = (IEntityType) TypeSystem.getByFullName("entity.Form");

    DeleteBuilder deleteBuilder = new DeleteBuilder(formTextDataType);

    IEntityPropertyInfo formFormTextDataColumn = (IEntityPropertyInfo) formType.getTypeInfo().getProperty("FormTextData");
    IEntityPropertyInfo formTextDataIDColumn = InternalMethods.asIEntityTypeInternal(formTextDataType).getIDProperty();

    // Each text row's ID is compared with the values of the Form.FormTextData column, so a single
    // referencing form keeps that row.
    deleteBuilder.getQuery().subselect(formTextDataIDColumn, InOperation.CompareNotIn, formFormTextDataColumn);
    deleteBuilder.getQuery().withFindRetired(true);

    deleteBuilder.execute();

  }
}
