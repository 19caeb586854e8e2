/*
 * Describes which official IDs a contact needs for a policy line, keyed by official ID type, scope
 * and a string of applicable states. updateOfficialIDs compares the parsed applicable states with
 * a period's covered states and, through exists and createAndAddOfficialID, adds each missing
 * PCOfficialID to the contact: one per covered state, or a single one with no state when the
 * pattern is interstate. The state string is parsed by the shared state-set service on every call,
 * and verifyFields turns a parse failure into a field error. Patterns order by official ID type,
 * then by scope.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.statesets.impl.StateSetParseException;
import com.elnovio.pl.domain.contact.OfficialIDBase;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Contact;
import entity.PCOfficialID;

import gw.api.domain.StateSet;
import gw.api.productmodel.OfficialIdPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.util.StateJurisdictionMappingUtil;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.ObjectUtils;

import typekey.Jurisdiction;
import typekey.OfficialIDScope;
import typekey.OfficialIDType;
import typekey.State;

@SuppressWarnings("java:S110")
public class OfficialIdPatternInternal
    extends ProductModelObjectBase implements Comparable<OfficialIdPattern>, OfficialIdPattern {

  @SuppressWarnings("unchecked")
  public static void init( ) {
    // Registers the metadata: the policy line pattern is the transient parent field, and it is
    // locked in production together with interstate, official ID type and scope.
    ProductModelClassRegistry.instance().add(
        info()
            .withParentField(POLICY_LINE_PATTERN)
            .withTransientFields(POLICY_LINE_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(POLICY_LINE_PATTERN, INTERSTATE, OFFICIAL_ID_TYPE, SCOPE)
            .build()
    );
  }

  @Override
  public StateSet getApplicableStatesAsSet() {
    String applicableStates = getApplicableStates();
    // The string is parsed again on each call; a malformed token raises StateSetParseException,
    // which verifyApplicableStates relies on to report it.
    return PCDependencies.getStateSets().getStateSet( applicableStates );
  }

  @Override
  public State[] getApplicableStatesAsArray() {
    StateSet stateSet = getApplicableStatesAsSet();
    // Returns null rather than an empty array when the service yields no set.
    if (stateSet != null) {
      return stateSet.toArray();
    }

    return null;
  }

  /**
   * To be called when a policy period's covered states are available.  If there has been a change to
   * those states which requires a new state-specific official ID then one will be created for the contact
   * and added to the contact's official IDs collection.
   *
   * @param contact the affected contact
   * @param _coveredStates the policy period's covered states
   */
  public void updateOfficialIDs( final Contact contact, final State[] _coveredStates ) {
    // Taken once, before anything is added, so exists only sees IDs the contact already had when
    // this call began.
    OfficialIDBase[] existingOfficialIDs = InternalMethods.asContactInternal( contact ).getOfficialIDBases();

    final StateSet coveredStates = new StateSet( _coveredStates );
    final StateSet applicableStates = getApplicableStatesAsSet();

    if (getInterstate()) {
      // If any applicable state is covered and there isn't already an interstate official ID
      // then add one.
      if( applicableStates.getStateSetExcluding( coveredStates ).size() != applicableStates.size() ) {
        // A null state marks the interstate ID, so at most one is created per official ID type.
        if( !exists( getOfficialIDType(), null, existingOfficialIDs ) ) {
          createAndAddOfficialID( contact, getOfficialIDType(), null );
        }
      }
    }
    else {
      // Iterate over the applicable states and add an official ID for each covered one that lacks it.
      Iterator<State> iterator = applicableStates.iterator();
      while( iterator.hasNext() ) {
        State state = iterator.next();
        // Official IDs store a Jurisdiction, so the State is mapped before the lookup; a state
        // that is applicable but not covered gets no ID.
        if( coveredStates.contains( state ) && !exists( getOfficialIDType(), StateJurisdictionMappingUtil.getJurisdictionMappingForState(state), existingOfficialIDs ) ) {
          createAndAddOfficialID( contact, getOfficialIDType(), state );
        }
      }
    }
  }

  private void createAndAddOfficialID( Contact contact, OfficialIDType officialIDType, State state ) {
    // Creates a new official ID for the contact; the new official ID is associated with this pattern.

    PCOfficialID officialID = new PCOfficialID(contact.getBundle());
    officialID.setOfficialIDType(officialIDType);
    officialID.setState(StateJurisdictionMappingUtil.getJurisdictionMappingForState(state));

    // Links the new ID back to this pattern through the pc-side internal accessor, not the pl one
    // used for the contact.
    com.elnovio.pc.system.internal.InternalMethods.asPCOfficialIDInternal(officialID).setPattern(this);
    contact.addToOfficialIDs(officialID);
  }

  private boolean exists( OfficialIDType officialIDType, Jurisdiction state, OfficialIDBase[] officialIDs ) {
    for( OfficialIDBase officialID : officialIDs ) {
      // ObjectUtils.equals treats two nulls as equal, which lets a null state match an existing
      // interstate ID.
      if (officialID.getOfficialIDType().equals( officialIDType ) && ObjectUtils.equals(officialID.getState(), state)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public int compareTo(OfficialIdPattern o) {
    int rVal = compare(getOfficialIDType(), o.getOfficialIDType());
    if (rVal == 0) {
      rVal = compare(getScope(), o.getScope());
    }

    return rVal;
  }

  @Override
  public String getDisplayName() {
    OfficialIDType officialIDType = getOfficialIDType();
    // Yields an empty string when no type is set; otherwise the type's display name followed by
    // the scope, e.g. "<type> (Applies to <scope>)".
    return officialIDType == null ? "" : officialIDType.getDisplayName() + " (Applies to " + getScope() + ")";
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields( issues );
    verifyApplicableStates( issues );
  }

  protected void verifyApplicableStates(List<ProductModelVerificationIssue> issues) {
    try {
      // The parsed set is discarded; the call exists only to surface a StateSetParseException as
      // an ERROR on the applicable-states field.
      getApplicableStatesAsSet();
    }
    catch (StateSetParseException e) {
      String message = new DisplayKey("Java.ValidationError.ProductModel.StateSet.InvalidToken").localize(new Object[]{e.getInvalidToken()});
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, APPLICABLE_STATES, message));
    }
  }

  @Override
  public PolicyLinePattern getPolicyLinePattern() {
    return POLICY_LINE_PATTERN.get( this );
  }

  @Override
  public OfficialIDType getOfficialIDType() {
    return OFFICIAL_ID_TYPE.get( this );
  }

  public String getApplicableStates() {
    return APPLICABLE_STATES.get( this );
  }

  @Override
  public OfficialIDScope getScope() {
    return SCOPE.get( this );
  }

  @Override
  public Boolean getInterstate() {
    return INTERSTATE.get( this );
  }

  private static ProductModelInfoBuilder<OfficialIdPatternInternal> info() {
    return new ProductModelInfoBuilder<>( OfficialIdPatternInternal.class, "OfficialIDPatternBuilder" );
  }

}
