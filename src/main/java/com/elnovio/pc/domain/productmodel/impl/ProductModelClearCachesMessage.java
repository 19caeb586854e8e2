/*
 * Empty cluster message; its type alone requests a cache clear.
 */
package com.elnovio.pc.domain.productmodel.impl;

public class ProductModelClearCachesMessage extends ProductModelMessage
{
}
