/*
 * Builds the work items raised by program changes. On top of the fields the base class sets, it
 * records each changed program on the new item as a change row, which the worker reads back
 * through getChangedPrograms.
 */
package com.elnovio.pc.domain.reinsurance;

import entity.RICedingProgramChange;
import entity.RIProgram;
import entity.RIProgramChangeCedingWorkItem;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.List;

import typekey.RIRecalcReason;

public class RIProgramChangeCedingWorkItemCreator extends AbstractRIPolicyPeriodCedingWorkItemCreator<RIProgramChangeCedingWorkItem>{
  /**
   * The same list instance is shared by every creator made by the queue's iterator.
   */
  List<RIProgram> _changedPrograms;

  public RIProgramChangeCedingWorkItemCreator(Key policyPeriodID, RIRecalcReason recalcReason, 
                                              String commentText, boolean recalculateAll, List<RIProgram> changedPrograms) {
    super(policyPeriodID, recalcReason, commentText, recalculateAll);
    _changedPrograms = changedPrograms;
  }

  @Override
  protected void setAdditionalFields( RIProgramChangeCedingWorkItem workItem ){
    // The base fields are set first, and the change rows are added afterwards.
    super.setAdditionalFields( workItem );

    Bundle bundle = workItem.getBundle();
    // One change row is created per program in the item's own bundle, so the rows are saved with
    // the item, and a program listed twice yields two rows.
    for( RIProgram program : _changedPrograms ) {
      RICedingProgramChange programChange = new RICedingProgramChange( bundle );
      programChange.setProgram( program );
      workItem.addToChangedPrograms( programChange );
    }
  }

  @Override
  protected RIProgramChangeCedingWorkItem createNewInstance(Bundle bundle) {
    return new RIProgramChangeCedingWorkItem(bundle);
  }
}
