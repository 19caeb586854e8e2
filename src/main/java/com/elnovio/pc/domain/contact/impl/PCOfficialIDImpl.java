/*
 * Proxy for PCOfficialID that stores its OfficialIdPattern as a public-ID string in PatternCode
 * and resolves it on read through OfficialIdPatternLookup.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.contact.impl.OfficialIDImpl;

import entity.PCOfficialID;

import gw.api.productmodel.OfficialIdPattern;
import gw.api.productmodel.OfficialIdPatternLookup;

/**
 * {@link PCOfficialID} table class.
 */
public class PCOfficialIDImpl extends OfficialIDImpl
    implements PCOfficialIDInternalMethods
{

  public PCOfficialIDImpl( PCOfficialID owner )
  {
    super( owner );
  }

  @Override
  protected PCOfficialID getOwner(){ return (PCOfficialID) super.getOwner(); }

  public OfficialIdPattern getPattern() {
    return OfficialIdPatternLookup.getByPublicID( getPatternCode() );
  }

  /**
   * A null pattern clears the code; otherwise the pattern's public ID is stored, so getPattern
   * looks the pattern up again by that ID.
   */
  public void setPattern( OfficialIdPattern pattern ) {
    if( pattern == null ) {
      setPatternCode( null );
    }
    else {
      setPatternCode( pattern.getPublicID() );
    }
  }

  private String getPatternCode() {
    return getOwner().getPatternCode(); }

  private void setPatternCode (String value) {
    InternalMethods.internal( getOwner() ).setPatternCode( value ); }
}
