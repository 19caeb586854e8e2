package gw.rating.rtm.domain.migration;

import com.elnovio.pl.system.exim.XMLExport;

import entity.KeyableBean;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Rating beans have native support for export to XML files. This class wraps that core functionality
 * for consumption in the RTM.
 */
public class RatingXmlWriter
    implements XMLWriter, IGosuClassObject {

  /**
   * Beans are never removed, so every write includes all beans added so far.
   */
  List<KeyableBean> _beans = new ArrayList<KeyableBean>();

  static {
    GosuClassPathThing.init();
  }

  /**
   * Add a bean to the outbound XML.
   * <p/>
   * @param bean entity.KeyableBean
   */
  @Override
  public void add(KeyableBean bean) {
    // Duplicates and nulls are added without any check.
    _beans.add(bean);
  }

  /**
   * Write the collected beans here to the string.
   * <p/>
   * @return String containing bean data.
   */
  @Override
  public String write() {
    byte[] data = writeBytes();

    // The exported bytes are decoded as UTF-8.
    return new String(data, Charset.forName("UTF-8"));
  }

  /**
   * Write the collected beans to an array of bytes. Package up the call to the core XML facade here.
   * <p/>
   * @return byte[] containing bean data.
   */
  @Override
  public byte[] writeBytes() {
    return XMLExport.exportXmlToBytes(_beans, false);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
