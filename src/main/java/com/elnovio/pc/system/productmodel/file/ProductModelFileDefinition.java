package com.elnovio.pc.system.productmodel.file;

/**
 * Interface defining the structure and contents of a product model file.
 */
public interface ProductModelFileDefinition {

  /**
   * Includes the leading dot, so it can be appended directly to a base file name.
   */
  public static final String PRODUCTMODEL_FILE_SUFFIX = ".xml";

  /**
   * Gets an iterator of cache keys, each consisting of a native object entity type
   * and a public id for a native object of that type, for the objects that should be
   * written to the given file, in order.
   *
   * @param filePath    the product model file
   * @return  A PublicIdCacheKeyIterator, which returns PublicIdCacheKey objects
   */
  PublicIdCacheKeyIterator getPublicIdCacheKeysToWriteInOrder(String filePath);
}
