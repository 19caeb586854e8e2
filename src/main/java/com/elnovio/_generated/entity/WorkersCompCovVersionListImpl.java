/*
 * Gives a WorkersCompCov typed access to its effective-dated versions by delegating to
 * EffDatedVersionListImpl and casting results to entity types. Every costs method passes the same
 * COSTS_PROP array property to the base class, so per-date lookups, additions and version lists
 * all use one property descriptor.
 */
package com.elnovio._generated.entity;

import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import entity.WCCovEmpCost;
import entity.WorkersCompCov;
import entity.windowed.WCCovEmpCostVersionList;
import entity.windowed.WorkersCompCovVersionList;

import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.effdate.EffDatedKey;

import java.util.Date;
import java.util.List;

@SuppressWarnings("all")
public  class WorkersCompCovVersionListImpl extends EffDatedVersionListImpl implements WorkersCompCovVersionList {
    public WorkersCompCovVersionListImpl(WorkersCompCov base) {
        super(base);
    }

    public WorkersCompCovVersionListImpl(Bundle bundle, EffDatedKey effDatedKey) {
        super(bundle, effDatedKey);
    }

    public WorkersCompCov AsOf(Date date) {
        // The cast throws ClassCastException if the version found is not a WorkersCompCov.
        return (WorkersCompCov) this.getVersionAsOf(date);
    }

    public List<? extends WCCovEmpCost> CostsAsOf(Date date) {
        return this.getArrayAsOf((IArrayPropertyInfo) entity.WorkersCompCov.COSTS_PROP.get(), date);
    }

    public void addToCosts(WCCovEmpCost bean) {
        this.addToArray((IArrayPropertyInfo) entity.WorkersCompCov.COSTS_PROP.get(), bean);
    }

    public List<? extends WorkersCompCov> getAllVersions() {
        return this.getAllVersionsUntyped();
    }

    /**
     * Returns version lists for the costs, unlike CostsAsOf, which returns the cost rows as of one
     * date.
     */
    public List<? extends WCCovEmpCostVersionList> getCosts() {
        return this.getArray((IArrayPropertyInfo) entity.WorkersCompCov.COSTS_PROP.get());
    }
}
