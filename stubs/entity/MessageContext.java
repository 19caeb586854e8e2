// Stand-in for the host platform's MessageContext: only the members this code base calls.
package entity;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

public class MessageContext {
  public MessageContext(EntityBundleImpl entityBundleImpl) {
  }
}
