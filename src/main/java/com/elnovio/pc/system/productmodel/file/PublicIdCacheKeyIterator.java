package com.elnovio.pc.system.productmodel.file;

import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pl.system.database.DBQueryProcessor;
import com.elnovio.pl.system.exim.PublicIdCacheKey;

import entity.KeyableBean;

import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryResult;
import gw.api.database.QueryRow;
import gw.entity.IEntityType;

/**
 * An iterator of PublicIdCacheKey objects for native objects,
 * queried by both public id and id.
 */
public class PublicIdCacheKeyIterator extends QueryProcessorIterator {

  /**
   * Positions follow the select order in setupQueryProcessor: public id first, then id. Reordering
   * that select means updating these.
   */
  private final static int PUBLIC_ID_COLUMN_POSITION = 0;
  private final static int ID_COLUMN_POSITION = 1;
  private final static int NUM_COLUMNS = 2;


  /**
   * Creates an iterator over PublicIdCacheKey instances for the public id and id
   * values of a set of KeyableBeans.
   *
   * @param publicIdQueriesInOrder    Ordered list of queries used to get public id and id values for a set of KeyableBeans
   */
  public PublicIdCacheKeyIterator(IQueryBeanResult... publicIdQueriesInOrder) {
    super(publicIdQueriesInOrder);
  }


  @Override
  protected IQueryResult<KeyableBean, QueryRow> setupQueryProcessor(IQueryBeanResult query, int index) {
    // Runs from the superclass constructor, after that loop has added the type for this index, so
    // the type lookup is already possible.
    IEntityType keyableIntrinsicType = getEntityIntrinsicType(index);
    QueryColumnBeanPath publicIdProp = new QueryColumnBeanPath(KeyableBean.PUBLICID_DYNPROP.get(keyableIntrinsicType));
    // The id is selected but next reads only the public id.
    QueryColumnBeanPath idProp = new QueryColumnBeanPath(KeyableBean.ID_DYNPROP.get(keyableIntrinsicType));
    return ((DBQueryProcessor)query).select(publicIdProp, idProp);
  }


  /**
   * Returns a PublicIdCacheKey for a native object, whose entity type and public id are indicated by the next row in the
   * iterator.
   */
  @Override
  public Object next() {
    Object nextElem = super.next();

    if( nextElem instanceof QueryRow ) {
      QueryRow nextRow = (QueryRow) nextElem;
      // Read after super.next(), which may have advanced to a later processor, so the type matches
      // the row just returned.
      IEntityType nextType = getCurrentEntityIntrinsicType();
      String nextPublicId = (String) nextRow.getColumn(PUBLIC_ID_COLUMN_POSITION);
      return new PublicIdCacheKey(nextType, nextPublicId);
    } else {
      // Any element other than a QueryRow is treated as an error instead of being passed through.
      throw new IllegalStateException("Unexpected element type in PublicIdCacheKeyIterator.next().");
    }

  }

}
