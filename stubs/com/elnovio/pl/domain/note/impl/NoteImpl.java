// Stand-in for the host platform's NoteImpl: only the members this code base calls.
package com.elnovio.pl.domain.note.impl;

import entity.Note;
import gw.entity.IEntityPropertyInfo;
import typekey.NoteSecurityType;

public class NoteImpl {
  private final entity.Note _owner;

  public NoteImpl(entity.Note owner) {
    _owner = owner;
  }

  protected entity.Note getOwner() {
    return _owner;
  }

  public void initNew() {
  }

  public void setContainer(Object container) {
  }

  public void setFieldValue(IEntityPropertyInfo propInfo, Object value, boolean failSilently, boolean nakedSet) {
  }

  public void setSecurityType(NoteSecurityType value) {
  }
}
