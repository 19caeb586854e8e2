// Stand-in for the host platform's CircularFifoBuffer: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections.buffer;

import com.elnovio.pc.web.controller.ContactInfo;
import entity.AccountSummary;
import java.util.Iterator;

public class CircularFifoBuffer implements Iterable<Object> {
  public CircularFifoBuffer(int i) {
  }

  public void add(Object o) {
  }

  public void clear() {
  }

  public boolean contains(ContactInfo contactInfo) {
    return false;
  }

  public Iterator<Object> iterator() {
    return null;
  }

  public void remove(Object o) {
  }

  public int size() {
    return 0;
  }

  public AccountSummary[] toArray(Object[] os) {
    return null;
  }
}
