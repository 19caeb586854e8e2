/*
 * Installs this product's local service factory into PLDependencies; init is the only way to
 * create one, since the constructor is private.
 */
package com.elnovio.pc.system.service;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.service.LocalServiceFactory;

public class PCLocalServiceFactory extends LocalServiceFactory
{
  public static void init()
  {
    PLDependencies.setServiceFactory(new PCLocalServiceFactory());
  }

  private PCLocalServiceFactory()
  {
  }

  protected void constructProductSpecificServices()
  {
    // No product-specific services are registered.
  }
}
