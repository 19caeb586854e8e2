/*
 * Serves a caller-supplied InputStream through the WebFile interface, with every other property
 * fixed, a reported size of zero whatever the stream holds, and resource hooks that do nothing.
 */
package gw.rating.rtm.mock;

import gw.api.web.WebFile;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.io.InputStream;

public class MockWebFile implements WebFile, IGosuClassObject
{
  /**
   * getInputStream returns this same object each time, so all callers share one stream position
   * and reading it once consumes it for everyone.
   */
  InputStream _stream;

  static {
    GosuClassPathThing.init();
  }

  public MockWebFile(InputStream stream)
  {
    _stream = stream;
  }

  @Override
  public InputStream getInputStream()
  {
    return _stream;
  }

  @Override
  public String getMIMEType()
  {
    return ""; 
  }

  @Override
  public String getName()
  {
    return "";
  }

  public void markResources()
  {    
  }

  public void unmarkResources()
  {
  }

  public long getSize()
  {
    return 0;
  }

  public void releaseResources()
  {    
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
