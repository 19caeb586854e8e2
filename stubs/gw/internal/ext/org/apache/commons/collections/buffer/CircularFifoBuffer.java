// Stand-in for the host platform's CircularFifoBuffer: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections.buffer;

/**
 * The platform's repackaged copy of the commons-collections buffer: a first-in first-out buffer
 * of fixed size that drops its oldest element when full.
 */
public class CircularFifoBuffer extends org.apache.commons.collections.buffer.CircularFifoBuffer {
  public CircularFifoBuffer(int size) {
    super(size);
  }
}
