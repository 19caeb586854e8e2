// Stand-in for the host platform's WebFile: only the members this code base calls.
package gw.api.web;

import gw.lang.reflect.IType;
import java.io.InputStream;

public interface WebFile {
  default InputStream getInputStream() {
    return null;
  }

  default IType getIntrinsicType() {
    return null;
  }

  default String getMIMEType() {
    return null;
  }

  default String getName() {
    return null;
  }
}
