package com.elnovio.pc.domain.note.impl;

import com.elnovio.pc.api.archive.PCArchivingUtilInternal;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.note.impl.NoteImpl;
import com.elnovio.pl.system.exception.InsufficientPermissionException;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.PermCheck;
import com.elnovio.pl.system.util.DateFormatUtil;

import entity.Account;
import entity.Contingency;
import entity.Job;
import entity.Note;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.domain.linkedobject.LinkedObjectContainer;
import gw.api.domain.linkedobject.LinkedObjectUtils;
import gw.api.util.DateUtil;
import gw.entity.IEntityPropertyInfo;
import gw.i18n.DateTimeFormat;
import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.TypeSystem;

import typekey.NoteSecurityType;

/**
 * PolicyCenter note behaviour on top of NoteImpl. Level links are written through InternalMethods
 * setters. Every field write first fails if the note is archived.
 */
public class NoteCoreExtMethodsImpl extends NoteImpl implements NoteCoreExtInternalMethods
{
  public NoteCoreExtMethodsImpl(Note owner)
  {
    super( owner );
  }


  @Override
  protected Note getOwner()
  {
    return super.getOwner();
  }

  ////////////////////////////////////////////////////////////////////////////
  //          NoteCoreExt
  ////////////////////////////////////////////////////////////////////////////

  @Override
  public void initNew()
  {
    super.initNew();

    // setSecurityType is overridden below, so this call goes through its permission logic.
    // Unrestricted passes without the reflective check.
    getOwner().setTopic( null );
    getOwner().setSecurityType( NoteSecurityType.TC_UNRESTRICTED );
  }

  /**
   * Returns the most specific container this note belongs to.
   *
   * @internal
   */
  @Override
  public LinkedObjectContainer getLevel()
  {
    // Contingency is checked before PolicyPeriod, Job and Policy. With no link set this returns
    // the account, which may be null.
    if( getContingency() != null )
    {
      return getContingency();
    }

    if( getPolicyPeriod() != null )
    {
      return getPolicyPeriod();
    }

    if( getJob() != null )
    {
      return getJob();
    }

    if( getPolicy() != null )
    {
      return getPolicy();
    }

    return getAccount();
  }

  public String getNoteRelatedTo()
  {
    // Throws NullPointerException if no level link and no account are set.
    return getLevel().toString();
  }

  @SuppressWarnings({"deprecation"})
  @Override
  public void setContainer(Object container)
  {
    // The base container is set first, then the level links. A container that is not a
    // LinkedObjectContainer fails the cast after the base call has already run.
    super.setContainer( container );
    setLevel((LinkedObjectContainer)container);
  }

  /**
   * Sets the PC owner of this note. The previous level is cleared, and the owners above the
   * given level (Account, Policy and Job, as applicable) are set as well.
   *
   * @param level PC object for the owner of this note
   * @internal
   */
  @Override
  public void setLevel( LinkedObjectContainer level )
  {
    // Clears the old links so a previous level does not leave a stale Job, PolicyPeriod or
    // Contingency. Account is never cleared, only overwritten, so a null or unrecognised level
    // keeps the old account.
    clearLevelState();
    if( level instanceof Account )
    {
      Account acct = (Account) level;
      setAccount( acct );
    }
    else if( level instanceof Policy )
    {
      Policy policy = (Policy) level;
      setPolicy( policy );
      setAccount( policy.getAccount() );
    }
    else if( level instanceof Job )
    {
      Job job = (Job) level;
      setJob( job );
      setPolicy( job.getPolicy() );
      // Requires the job to have a policy, otherwise this throws NullPointerException.
      setAccount( job.getPolicy().getAccount() );
    }
    else if( level instanceof PolicyPeriod )
    {
      PolicyPeriod policyPeriod = (PolicyPeriod) level;
      setPolicyPeriod( policyPeriod );
      // The job comes from the period and may be null.
      setJob( policyPeriod.getJob() );
      setPolicy( policyPeriod.getPolicy() );
      setAccount( policyPeriod.getPolicy().getAccount() );
    }
    else if( level instanceof Contingency )
    {
      Contingency contingency = (Contingency) level;
      // Contingency notes get account and policy but no job or period, matching the database
      // containment check.
      setAccount( contingency.getPolicy().getAccount() );
      setPolicy( contingency.getPolicy() );
      setContingency( contingency );
    }
  }

  /**
   * Skips setters for links that are already null, so unchanged links are not written. The Account
   * link is left alone.
   */
  private void clearLevelState()
  {
    Policy policy = getPolicy();
    if( policy != null )
    {
      setPolicy( null );
    }
    Job job = getJob();
    if( job != null )
    {
      setJob( null );
    }
    PolicyPeriod policyPeriod = getPolicyPeriod();
    if( policyPeriod != null )
    {
      setPolicyPeriod( null );
    }
    Contingency contingency = getContingency();
    if( contingency != null )
    {
      setContingency( null );
    }
  }

  /**
   * Convenience method to pick the most specific level available and make that the level set by that note. The order of
   * generating a note level is: 1st Contingency, 2nd PolicyPeriod, 3rd Job, 4th Policy, 5th Account
   *
   * @param acct The account owner for the note
   * @param policy The policy owner, if there is one.
   * @param job The job owner, if there is one.
   * @param contingency The Contingency owner, if there is one.
   *
   * @see #setLevel(LinkedObjectContainer)
   *
   * @return An array of the levels to which the note should be linked. In order from lest specific to most specific.
   */
  @Override
  public LinkedObjectContainer[] generateLevels( Account acct,  Policy policy,  Job job,  Contingency contingency )
  {
    return LinkedObjectUtils.generateLevels( acct, policy, job, contingency );
  }

  /**
   * Convenience method to pick the most specific level available and make that the level set by that note. The order of
   * generating a note level is: 1st Contingency, 2nd PolicyPeriod, 3rd Job, 4th Policy, 5th Account
   *
   * @param acct The account owner for the note
   * @param policy The policy owner, if there is one.
   * @param job The job owner, if there is one.
   *
   * @see #setLevel(LinkedObjectContainer)
   *
   * @return An array of the levels to which the note should be linked. In order from lest specific to most specific.
   */
  @Override
  public LinkedObjectContainer[] generateLevels( Account acct,  Policy policy,  Job job )
  {
    return LinkedObjectUtils.generateLevels( acct, policy, job, null );
  }

  /**
   * This method removes a note from all its containers.
   *
   * @internal Indicates that this method should only be used by PA Internal code.
   */
  @Override
  public void removeFromContainers()
  {
    // Only the non-account links are cleared. The account link stays set, and the note is removed
    // from the account's notes collection.
    clearLevelState();

    if ( getAccount() != null )
    {
      getAccount().removeFromNotes( getOwner() );
    }
  }
  
  ///////////////////////////////////////////////////////////////////////////
  //          Attribute Level Security
  ///////////////////////////////////////////////////////////////////////////
  
  @Override
  public void setSecurityType( NoteSecurityType value )
  {
  	// if this is not being called internally, we want to enforce security
  	// type security
    if ( PermCheck.isPermitted() )
    {
      // The permission checks below are bypassed, so any value is accepted.
      super.setSecurityType( value );
      return;
    }
    
    // Unrestricted is always allowed. Any other value needs the permission check to pass.
    if ( !NoteSecurityType.TC_UNRESTRICTED.equals( value ) && !invokeHasPermissionReflectively( value ) )
    {
      throw new InsufficientPermissionException( new DisplayKey( "Java.Error.Permission.Note.SecurityLevel" ).localize() );
    }
    
    super.setSecurityType( value );
  }
  
  private boolean invokeHasPermissionReflectively( NoteSecurityType value )
  {
    // If Note's type has no hasPermission method taking a NoteSecurityType, permission is granted.
    IMethodInfo method = Note.TYPE.get().getTypeInfo().getMethod( "hasPermission", TypeSystem.get( NoteSecurityType.class ) );
    Object basePermissionIsOK = method == null ? Boolean.TRUE : method.getCallHandler().handleCall( getOwner(), new Object[]{ value } );
    // Any result other than Boolean.TRUE, including null, counts as denied.
    return Boolean.TRUE.equals( basePermissionIsOK );
  }

  /**
   * Determine the formatting rules to apply to a note based on what level the note is on.
   *
   * @return the localized description of the note's level
   * @internal
   *
   */
  @Override
  public String getLevelDisplayExpression()
  {
    // A Contingency or null level has no case of its own and falls into the unknown branch.
    LinkedObjectContainer level = getLevel();
    if ( level instanceof Account )
    {
      final Account account = (Account) level;
      return new DisplayKey( "Java.Note.AccountLevelNote" ).localize( account.getAccountNumber() );
    }
    else if ( level instanceof Policy )
    {
      final Policy policy = (Policy) level;
      // Prefers the period in force today. Otherwise it takes the last element of getPeriods(),
      // which throws if the policy has no periods.
      PolicyPeriod period = PCDependencies.getPolicyFinder().findPolicyPeriodByPolicyAndAsOfDate( policy, DateUtil.currentDate() );
      if ( period == null )
      {
        period = policy.getPeriods()[ policy.getPeriods().length - 1];
      }
      String policyNo = period.getPolicyNumber();

			if (policyNo == null)
			{
				policyNo = new DisplayKey( "Java.Note.PolicyNumber.Unassigned" ).localize();
			}

      return new DisplayKey( "Java.Note.PolicyLevelNote" ).localize( policyNo );
    }
    else if ( level instanceof Job )
    {
      final Job job = (Job) level;
      // Stays an empty string when the job has no create time. Otherwise it is formatted as a
      // short date.
      String createDate = "";
      if ( job.getCreateTime() != null )
      {
        createDate = DateFormatUtil.getOutputDateFormat( DateTimeFormat.SHORT, null ).format( job.getCreateTime() );
      }
      return new DisplayKey( "Java.Note.JobLevelNote" ).localize( job.getSubtype().getDescription(), createDate );
    }
    else if ( level instanceof PolicyPeriod )
    {
      final PolicyPeriod policyPeriod = (PolicyPeriod) level;
			return new DisplayKey("Java.Note.PolicyPeriodLevelNote").localize(policyPeriod.getDisplayName());
    }
    else
    {
      return new DisplayKey( "Java.Note.UnknownAccountLevel" ).localize();
    }
  }

  @Override
  public void setFieldValue(IEntityPropertyInfo propInfo, Object value, boolean failSilently, boolean nakedSet)
  {
    // Every property change goes through here, so an archived note is rejected before any value is
    // written.
    PCArchivingUtilInternal.getInstance().throwIfArchived(getOwner());
    super.setFieldValue(propInfo, value, failSilently, nakedSet);
  }

  private void setAccount( Account value ) {
    InternalMethods.internal(getOwner()).setAccount(value);
  }

  private Policy getPolicy() {
    return getOwner().getPolicy();
  }

  private void setPolicy( Policy value ) {
    InternalMethods.internal(getOwner()).setPolicy(value);
  }

  private Job getJob() {
    return getOwner().getJob();
  }

  private void setJob( Job value ) {
    InternalMethods.internal(getOwner()).setJob(value);
  }

  private PolicyPeriod getPolicyPeriod() {
    return getOwner().getPolicyPeriod();
  }

  private void setPolicyPeriod( PolicyPeriod value ) {
    InternalMethods.internal(getOwner()).setPolicyPeriod(value);
  }

  private Account getAccount() {
    return getOwner().getAccount();
  }

  private Contingency getContingency() {
    return getOwner().getContingency();
  }

  private void setContingency( Contingency value ) {
    InternalMethods.internal(getOwner()).setContingency(value);
  }

}
