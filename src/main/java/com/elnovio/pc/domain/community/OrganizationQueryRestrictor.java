/*
 * Base for organization query restrictors: the final entry point checks that the query's entity
 * type is assignable to Organization, then hands off to the subclass's own restriction.
 */
package com.elnovio.pc.domain.community;

import entity.Organization;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.QueryRestrictor;
import gw.api.util.TypeUtil;
import gw.pl.util.ArgCheck;

abstract class OrganizationQueryRestrictor extends QueryRestrictor {
    @Override
    protected final IQuery applyRestrictions(IQueryBuilder iQuery){
        // A query over any other entity fails this argument check before subclass code runs.
        ArgCheck.satisfiesCriteria(TypeUtil.isNominallyOrStructurallyAssignable(Organization.TYPE.get(), iQuery.getEntityType()),
                "The OrganizationTable primary object must be of a Organization type");
        return applyOrganizationRestrictions(iQuery);
    }

    protected abstract IQuery applyOrganizationRestrictions(IQueryBuilder query);
}
