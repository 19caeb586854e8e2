package com.elnovio.pc.system.productmodel;

/**
 * Id generator is used when creating product model entity instances to import
 * from an xml file.
 */
public interface IdGenerator
{

  /**
   * The method called to generate a new Id
   *
   * @return String String representation of the Id
   */
  String generateId();
}
