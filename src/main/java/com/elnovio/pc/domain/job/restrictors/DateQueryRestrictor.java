/*
 * Base for restrictors that compare a named date property against a cutoff with a given operator.
 * applyToJob puts the comparison on the Job itself, and cascadeToURAs repeats it on a
 * JobUserRoleAssignment subselect that an earlier restrictor added. Both use the same property
 * name, operator and cutoff. Subclasses choose which of the two to call.
 */
package com.elnovio.pc.domain.job.restrictors;

import com.google.common.collect.Sets;
import com.elnovio.pc.system.database.SubselectFinder;
import com.elnovio.pl.system.database.impl.TableObjectImpl;

import entity.Job;
import entity.JobUserRoleAssignment;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.Date;

abstract class DateQueryRestrictor extends JobQueryRestrictor {

  /**
   * The name is resolved at apply time on both Job and JobUserRoleAssignment, so each entity must
   * expose a property of that name.
   */
  private String _dateProperty;
  private Date _cutoff;
  private Relop _relop;

  public DateQueryRestrictor( String dateProperty, Relop relop, Date cutoff ) {
    _dateProperty = dateProperty;
    _cutoff = cutoff;
    _relop = relop;
  }

  protected void applyToJob( IQueryBuilder iQuery ) {
    // The lookup is by name through Job's type info, which lets the same string serve for
    // JobUserRoleAssignment in cascadeToURAs.
    IEntityPropertyInfo jobDateProperty = (IEntityPropertyInfo)entity.Job.TYPE.get().getTypeInfo().getProperty( _dateProperty );
    iQuery.compare( jobDateProperty, _relop, _cutoff );
  }

  /**
   * Does nothing when there is no matching subselect or its primary type is not assignable to
   * JobUserRoleAssignment. The operator goes through toDBRelop because this restriction takes the
   * other Relop type.
   */
  protected void cascadeToURAs( IQueryBuilder iQuery ) {
    TableObjectImpl table =
        SubselectFinder.
            findSubselect( (IQuery) iQuery,
                           Job.ID_PROP.get(),
                           true,
                           Sets.<IEntityType>newHashSet( JobUserRoleAssignment.TYPE.get() ) );
    if( table != null ) {
      IEntityType tableType = table.getPrimaryObjectType();
      boolean assignable = TypeUtil.isNominallyOrStructurallyAssignable( JobUserRoleAssignment.TYPE.get(),  tableType );
      if( assignable ) {
        IEntityPropertyInfo uraDateProperty = (IEntityPropertyInfo)JobUserRoleAssignment.TYPE.get().getTypeInfo().getProperty( _dateProperty );
        table.getRestriction()
          .compare( uraDateProperty, toDBRelop( _relop ), _cutoff, true );
      }
    }
  }

  public Relop getRelop() {
    return _relop;
  }

  public Date getCutoff() {
    return _cutoff;
  }
}
