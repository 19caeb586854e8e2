package com.elnovio.pc.system.lookuptables;

import com.elnovio.commons.xml.parser.ConfigErrorContext;
import com.elnovio.commons.xml.parser.ParentNode;
import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;

import gw.pl.util.ArgCheck;
import gw.pl.util.Assert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class represents a collection of {@link LookupTable}s. It is used to validate
 * and stage configured LookupTables
 */
public class LookupTables extends AbstractNode implements ParentNode
{
  private List<LookupTable> _lookupTables = new ArrayList<LookupTable>();
  private Map<String, LookupTable> _typeCodeToLookupTable = new HashMap<String, LookupTable>();
  /**
   * Codes seen more than once. The first table with a code is kept and later ones are only
   * recorded here, so validate reports each repeated code once however often it recurs.
   */
  private Set<String> _duplicateLookupTableCodes = new HashSet<String>();

  public void addChild( Object obj )
  {
    // Assert.check passes on a null message, so only a non-LookupTable child fails here.
    Assert.check( (obj instanceof LookupTable) ? null : "Attempt to add an element of incorrect type to LookupTables definition" );

    LookupTable lt = (LookupTable)obj;

    String code = lt.getCode();

    // The first table for a code wins; later duplicates neither replace it nor appear in
    // getLookupTables.
    if(_typeCodeToLookupTable.containsKey( code ))
    {
      _duplicateLookupTableCodes.add( code );
    }
    else
    {
      _lookupTables.add( lt );
      _typeCodeToLookupTable.put( code, lt );
    }
  }

  public void validate( ConfigErrorContext context )
  {
    // Only the kept tables are validated; duplicates are reported below without being validated.
    for( LookupTable lookupTable : _lookupTables )
    {
      lookupTable.validate( context );
    }

    if(!_duplicateLookupTableCodes.isEmpty())
    {
      for(String duplicateCode : _duplicateLookupTableCodes)
      {
        context.addError( new LookupTablesConfigError( LookupTablesConfigError.DUPLICATE_CODE, "Duplicate LookupTable code: " + duplicateCode ) );
      }
    }
  }

  /**
   * Gets the lookup table that corresponds to a particular lookup table type
   * 
   * @param tableName the lookup table type (also known as lookup table type or code name)
   * @return the metadata object for the lookup table, or null if the specified lookup table does not exist 
   */
  LookupTable getLookupTableForTypekey( String tableName )
  {
    ArgCheck.nonNull( tableName, "tableName" );
    LookupTable retVal = _typeCodeToLookupTable.get( tableName );
    return retVal;
  }

  public List<LookupTable> getLookupTables()
  {
    // Returns the live list, so changes made by callers affect this collection.
    return _lookupTables;
  }
}
