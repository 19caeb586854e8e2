package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.JobPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.assignment.impl.UserRoleOwnerInternalMethods;
import com.elnovio.pl.domain.extract.impl.RootInfoInternalMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.DynamicAssignmentState;
import entity.GroupAssignmentState;
import entity.GroupUserAssignmentState;
import entity.Job;
import entity.JobUserRoleAssignment;
import entity.PolicyPeriod;

import gw.api.assignment.AssignmentType;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.pl.util.StaticInt;

import java.util.Date;

@EntityInterface( InterfaceVisibility.INTERNAL )
public interface JobInternalMethods extends JobPublicMethods, UserRoleOwnerInternalMethods, RootInfoInternalMethods {



  /**
   * Denormalizes the primary insured name.
   */
  void denormalizePrimaryInsuredName();

  /**
   * Returns the roles associated with the job.
   *
   * @return The roles associated with the job.
   */
  @Override
  public JobUserRoleAssignment[] getRoleAssignments();

  /**
   * Gets the display bundle key that describes the label for this Job.
   *
   * @return The display bundle key for this Job.
   */
  DisplayKey getMenuLabelKey();

  /**
   * Initializes the job.
   */
  void initializeJob();

  /**
   * Starts the job.
   *
   * @param periodContainingQuoteOrCollectionDate The period containing the quote or collection date.
   * @param startOfCurrentPeriodDate              The date of the current period.
   */
  void startJobInSamePeriod( PolicyPeriod periodContainingQuoteOrCollectionDate, Date startOfCurrentPeriodDate );

  /**
   * Defines how assignment services are to perform their functions
   */
  AssignmentType ASSIGNMENT_TYPE = new AssignmentType()
  {
    // Group assignment state
    @Override
    public Key getLastAssignedUser( final GroupAssignmentState state )
    {
      // Group and dynamic assignment states both keep the last job user in the job-specific
      // LastJobUserID field, so job assignment tracks its own rotation.
      return InternalMethods.internal( state ).getLastJobUserID();
    }

    @Override
    public Key getLastAssignedUser( final DynamicAssignmentState state )
    {
      return InternalMethods.internal( state ).getLastJobUserID();
    }

    @Override
    public void setLastAssignedUser( final DynamicAssignmentState state, final Key userId )
    {
      InternalMethods.internal( state ).setLastJobUserID( userId );
    }

    @Override
    public void setLastAssignedUser( final GroupAssignmentState state, final Key userId )
    {
      InternalMethods.internal( state ).setLastJobUserID( userId );
    }

    // User (within group) assignment state
    @Override
    public int getUserLoad( final GroupUserAssignmentState state )
    {
      // Per-user job load is held in JobLoad as a StaticInt and converted to and from a plain int
      // at this boundary.
      return intValue( state.getJobLoad() );
    }

    @Override
    public void setUserLoad( final GroupUserAssignmentState state, final int load )
    {
      state.setJobLoad( StaticInt.get( load ) );
    }

    // Group assignment state
    @Override
    public Key getLastAssignedGroup( final GroupAssignmentState state )
    {
      // Last assigned group uses LastJobGrpID on both state types, mirroring the user fields
      // above.
      return InternalMethods.internal( state ).getLastJobGrpID();
    }

    @Override
    public Key getLastAssignedGroup( final DynamicAssignmentState state )
    {
      return InternalMethods.internal( state ).getLastJobGrpID();
    }

    @Override
    public void setLastAssignedGroup( final DynamicAssignmentState state, final Key groupId )
    {
      InternalMethods.internal( state ).setLastJobGrpID( groupId );
    }

    @Override
    public void setLastAssignedGroup( final GroupAssignmentState state, final Key userId )
    {
      InternalMethods.internal( state ).setLastJobGrpID( userId );
    }

    @Override
    public int getGroupLoad( final GroupAssignmentState state )
    {
      // The group load shares the JobLoad field name with the per-user load, but on the group
      // state.
      return intValue( state.getJobLoad() );
    }

    @Override
    public void setGroupLoad( final GroupAssignmentState state, final int load )
    {
      state.setJobLoad( StaticInt.get( load ) );
    }

    @Override
    protected IEntityType getAssignableClass()
    {
      // Ties this assignment strategy to Job entities.
      return Job.TYPE.get();
    }
  };
}
