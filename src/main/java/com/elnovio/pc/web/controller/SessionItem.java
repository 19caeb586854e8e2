package com.elnovio.pc.web.controller;

import com.elnovio.pl.web.navigation.Destination;

abstract public class SessionItem
{
  /**
   * Returns an unique string key that differentiates sessionItems
   * @return String
   */
  abstract public String getKey();

  /**
   * Serialize the session item to a string
   * @return String
   */
  abstract public String serialize();

  /**
   * Returns true if sessionItems are the same
   *
   * NOTE: comparison will only check the key
   * @param item
   * @return boolean
   */
  public boolean isDuplicate(SessionItem item)
  {
    // Identity is the key alone. getKey must not return null, or this throws NullPointerException.
    return getKey().equals(item.getKey());
  }


  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    return (obj instanceof SessionItem) && isDuplicate((SessionItem)obj);
  }

  @Override
  public int hashCode()
  {
    // Uses the same key as equals, so equal items always hash alike.
    return getKey().hashCode();
  }

  public abstract String getLabel();

  public abstract Destination getDestination();
}
