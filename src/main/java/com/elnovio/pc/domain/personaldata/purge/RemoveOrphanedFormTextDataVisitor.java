package com.elnovio.pc.domain.personaldata.purge;

import entity.Account;
import entity.Contact;
import entity.Form;
import entity.FormTextData;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.archiving.ArchiveDocumentReferencesUtil;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;

/**
 * This {@link PersonalDataPurgeVisitor} handles removal of {@link entity.FormTextData} that no longer have a {@link entity.Form} reference after a {@link entity.Policy} is purged.
 * <p>
 * {@link FormTextData} are checked for a referencing {@link Form} or archive document before they are deleted.
 */
public class RemoveOrphanedFormTextDataVisitor extends RemoveOrphanedEntityBase<FormTextData> {

  RemoveOrphanedFormTextDataVisitor() {
  }

  @Override
  IEntityType getOrphanType() {
    return FormTextData.TYPE.get();
  }

  @Override
  IColumnPropertyInfo getOrphanIDColumnType() {
    return (IColumnPropertyInfo) FormTextData.ID_PROP.get();
  }

  @Override
  public void prePurge(Bundle bundle) {
    // Nothing to do.
  }

  @Override
  public void visit(Contact contact) {
    // Nothing to do.
  }

  @Override
  public void visit(Account account) {
    // Nothing to do.
  }

  @Override
  public void visit(Policy policy) {
    // Nothing to do.
  }

  @Override
  public void visit(PolicyTerm policyTerm) {
    // Nothing to do.
  }

  @Override
  public void visit(PolicyPeriod policyPeriod) {
    // Retired Forms are included so their text data is also collected.
    final Query<Form> q = Queries.createQuery(Form.TYPE.get());
    q.withFindRetired(true);
    q.compare(Form.BRANCHID_DYNPROP.get(Form.TYPE.get()), Relop.Equals, policyPeriod);
    IQueryBeanResult<Form> forms = q.select();
    forms.forEach(form -> {
      // Collect possible orphans, they must be validated if orphaned.
      if (form.getFormTextData() != null) {
        // Only a candidate: isOrphaned checks it again in postPurge, after the purge has run.
        // Several Forms sharing one FormTextData add it once.
        _possibleOrphanedEntities.add(form.getFormTextData());
      }
    });
  }

  /**
   * True while any Form row still points at this FormTextData; the query stays unevaluated until
   * isEmpty is called.
   */
  private boolean isFormTextDataReferenced(FormTextData formTextData) {
    // Try to find a Form referencing the provided FormTextData instance.
    final Query<Form> q = Queries.createQuery(Form.TYPE.get());
    q.withFindRetired(true);
    q.compare(Form.FORMTEXTDATA_PROP.get(), Relop.Equals, formTextData);
    return !q.select().isEmpty();
  }

  /**
   * Kept when either a Form or an archive document still refers to it; deleted only when both are
   * absent.
   */
  @Override
  protected boolean isOrphaned(FormTextData formTextData) {
    // If no Form reference AND no ArchiveDocument reference, this is an orphan.
    return (!isFormTextDataReferenced(formTextData) && !ArchiveDocumentReferencesUtil.isReferencedFromArchiveDocument(formTextData));
  }
}
