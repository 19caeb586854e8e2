// Stand-in for the host platform's NoteTemplateSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.note.impl;

public class NoteTemplateSearchCriteriaImpl {
  private final entity.NoteTemplateSearchCriteria _owner;

  public NoteTemplateSearchCriteriaImpl(entity.NoteTemplateSearchCriteria owner) {
    _owner = owner;
  }


  protected entity.NoteTemplateSearchCriteria getOwner() {
    return _owner;
  }
}
