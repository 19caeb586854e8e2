// Stand-in for the host platform's MessageContextImpl: only the members this code base calls.
package com.elnovio.pl.domain.messaging.impl;

import entity.Message;

public class MessageContextImpl {
  public Message createBaseMessage(Object o) {
    return null;
  }
}
