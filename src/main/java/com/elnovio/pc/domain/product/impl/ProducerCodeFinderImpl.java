package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.product.ProducerCodeFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.database.EmptyQueryProcessor;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.query.Finder;

import entity.ProducerCode;
import entity.ProducerCodeRole;
import entity.Role;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.product.ProducerCodeQueryRestrictor;

/**
 * Implementation of producer code related queries
 */
public class ProducerCodeFinderImpl extends Finder
  implements ProducerCodeFinder
{
  /**
   * Registers the only instance with PCDependencies. The private constructor keeps creation inside
   * init.
   */
  public static void init()
  {
    PCDependencies.setProducerCodeFinder( new ProducerCodeFinderImpl() );
  }

  private ProducerCodeFinderImpl()
  {
  }

  /**
   * @return all producer codes in the database
   */
  @Override
  public IQueryBeanResult<ProducerCode> findProducerCodes()
  {
    // Unrestricted select over the whole table. ProducerCodeTreeDBCheck iterates this result for
    // its scan.
    Query<ProducerCode> query = Queries.createQuery(ProducerCode.TYPE.get());
    return query.select();
  }

  /**
   * Find producer codes, restricted by the given user.
   *
   * @param producer - the user to query for - may be null.
   * @return the producer codes matching the user restriction
   */
  @Override
  public IQueryBeanResult<ProducerCode> findProducerCodesByProducerUser(final User producer)
  {
    final Query<ProducerCode> query = Queries.createQuery(ProducerCode.TYPE.get());
    // The restriction is added by ProducerCodeQueryRestrictor before the query is selected.
    ProducerCodeQueryRestrictor.restrictProducerCodeQueryByUser(query, producer);
    return query.select();
  }

  /**
   * Find a ProducerCode by code
   * @param code - the producercode to search for
   * @return the ProducerCode, or null if none found
   */
  @Override
  public ProducerCode findProducerCodeByCode(String code)
  {
    Query<ProducerCode> q = Queries.createQuery(ProducerCode.TYPE.get());
    q.compare(ProducerCode.CODE_PROP.get(), Relop.Equals, code);
    // Expects codes to be unique. Returns null when none matches.
    return (ProducerCode) q.select().getAtMostOneRow();
  }

  /**
   * Find ProducerCodes starting with the given partial string
   * @param code - the producer code to search for
   * @return the list of matching ProducerCodes
   */
  @Override
  public IQueryBeanResult<ProducerCode> findProducerCodesByPartialCode(String code)
  {
    Query<ProducerCode> q = Queries.createQuery(ProducerCode.TYPE.get());
    // Prefix match on the code column.
    q.startsWith(ProducerCode.CODE_PROP.get(), code, true);
    return q.select();
  }

  /**
   * Find all producer code roles using the given role.
   *
   * @param role role
   * @return all producer code roles with the given role
   */
  @Override
  public IQueryBeanResult<ProducerCodeRole> findProducerCodeRolesByRole( Role role )
  {
    // Checked before any query is built, so a temporary role never reaches the database.
    if ( InternalMethods.asRoleInternal( role ).isTemporary() )
    {
      // a temporary role yields an empty result
      return (IQueryBeanResult)new EmptyQueryProcessor( ProducerCodeRole.TYPE.get() );
    }

    Query<ProducerCodeRole> q = Queries.createQuery( ProducerCodeRole.TYPE.get() );
    // Role link rows are compared by the role's ID.
    q.compare( ProducerCodeRole.ROLE_PROP.get(), Relop.Equals, role.getID() );
    return q.select();
  }

}
