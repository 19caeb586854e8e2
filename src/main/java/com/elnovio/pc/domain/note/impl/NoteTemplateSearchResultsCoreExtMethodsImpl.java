/*
 * Adds nothing to the versionable bean proxy base; the constructor only hands the owning note
 * template search results entity to the superclass.
 */
package com.elnovio.pc.domain.note.impl;

import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import entity.NoteTemplateSearchResults;

public class NoteTemplateSearchResultsCoreExtMethodsImpl extends AbstractVersionableBeanProxy implements NoteTemplateSearchResultsCoreExtMethods {
    public NoteTemplateSearchResultsCoreExtMethodsImpl(NoteTemplateSearchResults owner) {
        super(owner);
    }
}
