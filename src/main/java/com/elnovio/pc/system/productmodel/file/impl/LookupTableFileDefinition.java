/*
 * Lists, in write order, the public-id keys of product model objects whose source file is a given
 * lookup table file, using one shared stateless instance and one query per root entity type.
 */
package com.elnovio.pc.system.productmodel.file.impl;

import com.elnovio.pc.domain.productmodel.ProductModelClasses;
import com.elnovio.pc.system.productmodel.file.ProductModelFileDefinition;
import com.elnovio.pc.system.productmodel.file.PublicIdCacheKeyIterator;

import entity.ProductModelDelegate;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This class defines the contents of the LookupTable import/export file.
 */
public class LookupTableFileDefinition implements ProductModelFileDefinition {

  private static final LookupTableFileDefinition _instance = new LookupTableFileDefinition();


  public static LookupTableFileDefinition instance() {
    return _instance;
  }


  @Override
  public PublicIdCacheKeyIterator getPublicIdCacheKeysToWriteInOrder(final String filePath) {
    // Query each root entity type for the objects whose source file is the given file.
    Set<IEntityType> rootEntities = ProductModelClasses.getRootEntityTypes();
    // One query per root entity type; with no root types the iterator returned below is empty.
    List<IQueryBeanResult> processors = new ArrayList<IQueryBeanResult>(rootEntities.size());

    for( IEntityType categoryEntity : rootEntities ) {
      Query query = Queries.createQuery(categoryEntity);
      // The match is exact equality on the stored source file, so objects recorded under any other
      // path string are left out.
      query.compare(ProductModelDelegate.SOURCEFILE_DYNPROP.get(categoryEntity), Relop.Equals, filePath);
      processors.add(query.select());
    }

    // The iterator runs these queries in list order, which follows the set's iteration order, and
    // sorts each query's rows by public id.
    PublicIdCacheKeyIterator publicIdIterator =
        new PublicIdCacheKeyIterator(processors.toArray(new IQueryBeanResult[processors.size()]));
    return publicIdIterator;
  }
}
