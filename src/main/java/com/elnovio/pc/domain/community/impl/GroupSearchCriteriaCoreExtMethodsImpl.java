/*
 * Adds a branch-search mode, a Kanji name prefix match and a producer code prefix match on top of
 * the inherited group search criteria. addCriteria first applies the superclass criteria to the
 * group table and then adds the two prefix restrictions. performSearch sends the owner to the PC
 * group finder's branch query once asBranchSearch has been called, and otherwise uses the
 * inherited search. The two overridden setters keep group type and exclude-root-group from both
 * being set: setting either one clears the other on the owner.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.domain.community.impl.GroupSearchCriteriaImpl;
import com.elnovio.pl.system.database.TableObject;

import entity.Group;
import entity.GroupProducerCode;
import entity.GroupSearchCriteria;
import entity.ProducerCode;

import gw.api.database.IQueryBeanResult;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.ITypeInfo;

import org.apache.commons.lang.StringUtils;

import typekey.GroupType;

public class GroupSearchCriteriaCoreExtMethodsImpl extends GroupSearchCriteriaImpl implements GroupSearchCriteriaCoreExtMethods
{

  public GroupSearchCriteriaCoreExtMethodsImpl( GroupSearchCriteria owner )
  {
    super( owner );
  }

  @Override
  protected GroupSearchCriteria getOwner()
  {
    return super.getOwner();
  }

  /**
   * Only asBranchSearch sets this flag and nothing here clears it, so after that call every later
   * performSearch on this instance takes the branch path.
   */
  boolean _isBranchSearch = false;

  @Override
  public GroupSearchCriteria asBranchSearch()
  {
    _isBranchSearch = true;
    // The owner entity is returned so the call can be chained onto further use of the same
    // criteria.
    return getOwner();
  }

  @Override
  public boolean isBranchSearch()
  {
    return _isBranchSearch;
  }

  @Override
  public void addCriteria( TableObject table )
  {
    super.addCriteria( table );

    // GroupNameKanji is read by name since the field may not exist on the criteria; the restriction is only
    // emitted when a value is present.
    maybeAddKanjiCriteria( table, maybeGetGroupNameKanji(), "NameKanji", Group.TYPE.get().getTypeInfo() );

    // The producer code filter starts at Group, reverse-joins through GroupProducerCode to its
    // group link, then joins on to ProducerCode and keeps codes that start with the entered value;
    // a null or blank code adds no join at all.
    if ( StringUtils.isNotBlank( getProducerCode() )  )
    {
      TableObject joinTable = table.reverseJoin( (ILinkPropertyInfo) GroupProducerCode.GROUP_PROP.get() );
      if ( StringUtils.isNotBlank( getProducerCode() )  )
      {
        final TableObject producerCodeTable = joinTable.join( (ILinkPropertyInfo) GroupProducerCode.PRODUCERCODE_PROP.get() );
        producerCodeTable.getRestriction().compareStartsWith(
          ProducerCode.CODE_PROP.get(),
          getProducerCode(),
          true,
          true );
      }
    }
  }

  @Override
  public IQueryBeanResult<Group> performSearch()
  {
    // The branch finder builds its own query from only the branch code, branch name and carrier
    // organization, so addCriteria and the other criteria fields play no part in a branch search.
    if( _isBranchSearch )
    {
      return PCDependencies.getPCGroupFinder().findBranchGroupsByCriteria( getOwner() );
    }
    else {
      return super.performSearch();
    }
  }


  @Override
  public void setExcludeRootGroup( Boolean value ) {
    // The value is stored first so that isExcludeRootGroup reads the new flag; clearing the group
    // type with null does not trigger the reverse reset in setGroupType, so the two setters stop
    // after one hop.
    setFieldValue(GroupSearchCriteria.EXCLUDEROOTGROUP_PROP.get(), value);
    // When this field is set to true, we need to ensure that group type is null
    if (getOwner().isExcludeRootGroup()) {
      getOwner().setGroupType(null);
    }
  }

  @Override
  public void setGroupType(GroupType value) {
    // Example: exclude-root-group is true and a group type is set; the type is stored, the flag
    // becomes false, and because the flag is now false setExcludeRootGroup makes no further call.
    setFieldValue(GroupSearchCriteria.GROUPTYPE_PROP.get(), value);
    // When this field is non null, we need to ensure that excluderoot group is false
    if (value != null) {
      getOwner().setExcludeRootGroup(false);
    }
  }



  /**
   * The field is read by name and cast to String, so this returns null when no value is stored.
   */
  private String maybeGetGroupNameKanji()
  {
    return (String) getOwner().getFieldValue( "GroupNameKanji" );
  }

  private void maybeAddKanjiCriteria( TableObject tableObject, String criteriaFieldValue, String kanjiPropertyName, ITypeInfo typeInfo )
  {
    // A null or empty value adds nothing; otherwise the Group type must have the named property,
    // or the search fails with IllegalStateException before any restriction is added.
    if( criteriaFieldValue != null && criteriaFieldValue.length() > 0 )
    {
      IColumnPropertyInfo kanjiColumn = (IColumnPropertyInfo) typeInfo.getProperty( kanjiPropertyName );
      if( kanjiColumn == null )
      {
        throw new IllegalStateException( "Attempting to search using non-existent field on " + typeInfo.getDisplayName() + ": " + kanjiPropertyName );
      }
      tableObject.getRestriction().compareStartsWith( kanjiColumn, criteriaFieldValue, false, true );
    }
  }

  private String getProducerCode()
  {
    return getOwner().getProducerCode();
  }

}
