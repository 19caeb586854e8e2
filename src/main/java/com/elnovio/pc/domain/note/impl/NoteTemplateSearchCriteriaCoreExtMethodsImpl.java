/*
 * Extends the note template criteria base class without adding any behaviour; the constructor only
 * hands the owning criteria entity to the superclass.
 */
package com.elnovio.pc.domain.note.impl;

import com.elnovio.pl.domain.note.impl.NoteTemplateSearchCriteriaImpl;

import entity.NoteTemplateSearchCriteria;

public class NoteTemplateSearchCriteriaCoreExtMethodsImpl extends NoteTemplateSearchCriteriaImpl implements NoteTemplateSearchCriteriaCoreExtMethods {
    public NoteTemplateSearchCriteriaCoreExtMethodsImpl(NoteTemplateSearchCriteria owner) {
        super(owner);
    }
}
