/*
 * Narrows a Job query to jobs whose Policy has a product code equal to the given product's public
 * ID, by joining Job to Policy.
 */
package com.elnovio.pc.domain.job.restrictors;

import entity.Job;
import entity.Policy;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.productmodel.Product;
import gw.entity.ILinkPropertyInfo;

class ProductQueryRestrictor extends JobQueryRestrictor {

  private final Product _product;

  public ProductQueryRestrictor( Product product ) {
    _product = product;
  }

  /**
   * The builder is cast to Query for the join, so it must be a Query instance or the cast throws.
   */
  @Override
  protected IQuery applyJobRestrictions( IQueryBuilder iQuery ) {
    ((Query)iQuery).join( (ILinkPropertyInfo) Job.POLICY_PROP.get() )
      .compare( Policy.PRODUCTCODE_PROP.get(), Relop.Equals, _product.getPublicID() );
    return (IQuery) iQuery;
  }
}
