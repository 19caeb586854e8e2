/*
 * Wraps a Contingency entity, kept in a final field, and declares it a note and document
 * container.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.domain.note.NoteContainer;

import entity.Contingency;

import gw.api.domain.document.DocumentContainer;

public class ContingencyImpl
    implements NoteContainer, DocumentContainer
{
  private final Contingency _owner;

  public ContingencyImpl(Contingency owner)
  {
    _owner = owner;
  }
}
