/*
 * Serializable base for cluster messages; toString gives the simple class name.
 */
package com.elnovio.pc.domain.productmodel.impl;

import java.io.Serializable;

public abstract class ProductModelMessage implements Serializable
{
  public String toString()
  {
    return getClass().getSimpleName();
  }
}
