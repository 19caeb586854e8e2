/*
 * Limits what the current user can see by producer code, both for whole queries and for single
 * beans. filterNewQuery leaves a query unchanged when there is no current user or producer code
 * security is off, and also when the subclass's validTableForThisFilter rejects the query.
 * Otherwise it asks the permission cache for the producer codes the handler's related permissions
 * grant. It then either hands them to the subclass's secureQuery or returns an empty query.
 * applyTypedFilter checks one bean against the same permission. securePolicyQuery is a helper that
 * subclasses can call from secureQuery.
 */
package gw.api.web.producer;

import com.elnovio.pc.domain.AbstractProducerCodePermissionHandler;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.PermissionKey;

import entity.KeyableBean;
import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.User;

import gw.api.database.EmptyQuery;
import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.web.filter.NewQueryBasedQueryFilter;
import gw.entity.IEntityType;
import gw.pl.util.ArgCheck;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

abstract public class AbstractProducerCodePermissionQueryFilter<T extends KeyableBean> extends NewQueryBasedQueryFilter<T>
{
  protected final DisplayKey _label;
  protected final PermissionKey _perm;
  
  public AbstractProducerCodePermissionQueryFilter(DisplayKey label, PermissionKey perm) {
    ArgCheck.nonNull(label, "Label");
    ArgCheck.nonNull(perm, "PermissionKey");
    _perm = perm;
    _label = label;
  }
  
  public String toString() {
      return _label.localize();
  }

  public IQuery<T> filterNewQuery(IQuery<T> tiQuery) {
    User user = PLDependencies.getCommonDependencies().getCurrentUser();
    if(user != null && user.isUseProducerCodeSecurity()) {
      // The table check runs before any permission lookup, so a query on a table this subclass
      // does not handle comes back unfiltered even when producer code security is on.
      if(!validTableForThisFilter(tiQuery)) {
        return tiQuery;
      }
      if(_perm instanceof AbstractProducerCodePermissionHandler) {
        final AbstractProducerCodePermissionHandler permHandler = ((AbstractProducerCodePermissionHandler)_perm);
        // The lookup is keyed by the user's ID, the handler's allowed producer statuses and a
        // HashSet built from its related permissions.
        final Set<ProducerCode> pcs = PCDependencies.getUserProducerCodePermissionCache().getProducerCodesForUserPermissions(user.getID(), permHandler.getAllowedProducerStatuses(), new HashSet<>(permHandler.getRelatedPermissions()));
        // An empty set gives an EmptyQuery of the same entity type, so secureQuery is only ever
        // called with at least one producer code.
        if (pcs.isEmpty()) {
          return new EmptyQuery<T>(tiQuery.getEntityType());
        }
        return secureQuery(tiQuery, pcs.toArray(new ProducerCode[pcs.size()]));
      }
      // Permission is not producer-code based, so nothing is visible
      return new EmptyQuery<T>(tiQuery.getEntityType());
    } else {
      return tiQuery;
    }
  }
  
  public boolean applyTypedFilter(T t) {
    final User user = PLDependencies.getCommonDependencies().getCurrentUser();
    // A missing user gives false here, while filterNewQuery returns the query unchanged when there
    // is no user.
    return (user != null) && InternalMethods.asUserInternal(user).hasPermission(t, _perm);
  }

  abstract protected boolean validTableForThisFilter(IQuery<T> query);
  
  /**
   * Secure the SQL query. If there are no producer codes, this method will never be called.
   * 
   * @param query the query to secure
   * @param producerCodes a non-empty array of producer codes that querying user is authorized to access
   * @return a secure query limited to the user's allowable producer codes
   */
  abstract protected IQuery<T> secureQuery(IQuery<T> query, ProducerCode[] producerCodes);
  
  protected void securePolicyQuery(IQueryBuilder policyTable, ProducerCode[] producerCodes) {
    // Keeps only rows whose producer code of service is one of the given codes; the array is
    // wrapped as a list, not copied element by element.
    policyTable.compareIn(Policy.PRODUCERCODEOFSERVICE_PROP.get(), Arrays.asList(producerCodes));
  }
  
  /**
   * Returns the PolicyPeriod type whatever T the subclass is bound to.
   */
  protected IEntityType getEntityType() {
    return PolicyPeriod.TYPE.get();
  }
}
