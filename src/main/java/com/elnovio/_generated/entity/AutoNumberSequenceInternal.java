/*
 * Declares the internal contract for an auto-number sequence: its public and internal method sets,
 * plus an editable last-bound-index property typed as Integer, so it can hold null.
 */
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.sequence.AutoNumberSequencePublicMethods;
import com.elnovio.pc.domain.sequence.impl.AutoNumberSequenceInternalMethods;

import gw.internal.gosu.parser.ExtendedProperty;

/**
 * An internal interface for AutoNumberSequence
 */
public interface AutoNumberSequenceInternal extends EditableInternal, AutoNumberSequencePublicMethods, AutoNumberSequenceInternalMethods {
  @ExtendedProperty
  public Integer getLastBoundIndex();

  public void setLastBoundIndex(Integer value);

}
