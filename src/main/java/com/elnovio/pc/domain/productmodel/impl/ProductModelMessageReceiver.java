/*
 * Handler base for cluster messages, printed in logs by its simple class name.
 */
package com.elnovio.pc.domain.productmodel.impl;

public abstract class ProductModelMessageReceiver
{
  public abstract void receive( ProductModelMessage message );

  public String toString()
  {
    return getClass().getSimpleName();
  }
}
