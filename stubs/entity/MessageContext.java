// Stand-in for the host platform's MessageContext: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

public class MessageContext extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<MessageContext> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.MessageContext");
  public MessageContext(EntityBundleImpl entityBundleImpl) {
    entityBundleImpl.add(this);
  }

  public Message createMessage(String payload) {
    return ((com.elnovio.pc.domain.messaging.impl.MessageContextCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.messaging.impl.MessageContextCoreExtMethods")).createMessage(payload);
  }

  /** The bean the event was raised on. */
  public KeyableBean getRoot() {
    return (KeyableBean) StandInFieldStore.get(this, "Root");
  }
}
