// Stand-in for the host platform's XMLExport: writes beans in the format the XMLImport stand-in reads.
package com.elnovio.pl.system.exim;

import entity.KeyableBean;
import gw.entity.TypeKey;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Under an "import" root, one element per bean, named after its entity and carrying its public-id;
 * one child element per property that is set, holding the value as text, or a public-id attribute
 * naming the bean it links to, which is written before it. The beans a bean's arrays hold follow
 * the beans given, but for a rate book's export results (the record of an export, not its data);
 * an array itself is not written, as each bean in one names its owner. Each bean is written once.
 */
public class XMLExport {
  private static final Set<String> SKIPPED = Set.of("ID", "PublicID", "BeanVersion", "UpdateTime", "CreateTime");

  public static byte[] exportXmlToBytes(List<KeyableBean> list, boolean b) {
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<import>\n");
    List<KeyableBean> beans = new java.util.ArrayList<>(list);
    Set<KeyableBean> written = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    for (int i = 0; i < beans.size(); i++) {
      write(beans.get(i), beans, written, xml);
    }
    return xml.append("</import>\n").toString().getBytes(StandardCharsets.UTF_8);
  }

  /** Writes the bean once, after the beans it links to; the beans its arrays hold go to the end of the list. */
  private static void write(KeyableBean bean, List<KeyableBean> beans, Set<KeyableBean> written, StringBuilder xml) {
    if (bean == null || !written.add(bean)) {
      return;
    }
    Map<String, Object> values = entity.StandInBeanCopy.valuesOf(bean);
    for (Object value : values.values()) {
      if (value instanceof KeyableBean) {
        write((KeyableBean) value, beans, written, xml);
      } else if (value instanceof KeyableBean[] && !(value instanceof entity.RateBookExportResult[])) {
        beans.addAll(java.util.Arrays.asList((KeyableBean[]) value));
      }
    }
    String type = bean.getIntrinsicType().getName();
    String name = type.substring(type.lastIndexOf('.') + 1);
    xml.append("  <").append(name).append(" public-id=\"").append(escape(bean.getPublicID())).append("\">\n");
    for (Map.Entry<String, Object> e : values.entrySet()) {
      Object value = e.getValue();
      if (value == null || SKIPPED.contains(e.getKey()) || value.getClass().isArray()) {
        continue;
      }
      xml.append("    <").append(e.getKey());
      if (value instanceof KeyableBean) {
        xml.append(" public-id=\"").append(escape(((KeyableBean) value).getPublicID())).append("\"/>\n");
        continue;
      }
      String text = value instanceof TypeKey ? ((TypeKey) value).getCode()
          : value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format((Date) value) : String.valueOf(value);
      xml.append(">").append(escape(text)).append("</").append(e.getKey()).append(">\n");
    }
    xml.append("  </").append(name).append(">\n");
  }

  private static String escape(String text) {
    return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
