// Stand-in helper for the outside systems of this folder (contact, billing, vehicle records, loss history, claims, risk assessment): the records a deployment gives them, and plain views over kept values.
package gw.plugin.outside;

import gw.pl.currency.MonetaryAmount;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

/**
 * A deployment gives an outside system its records in SYSTEM.csv in the folder that the system
 * property "outside.records" names, else in config/outside under the configuration root
 * (src/main/resources unless "gw.config.root" names another folder): a header
 * line of property names, then one line a record, values split at commas. A missing file is no
 * records. A view answers getX()/isX() from the value kept under X, converted to the return type
 * (text, number, yes/no, yyyy-MM-dd date, "AMOUNT CURRENCY" money, typekey code).
 */
public final class OutsideRecords {
  private OutsideRecords() {
  }

  public static List<Map<String, Object>> load(String system) {
    File folder = new File(System.getProperty("gw.config.root", "src/main/resources"), "config/outside");
    File file = new File(System.getProperty("outside.records", folder.getPath()), system + ".csv");
    List<Map<String, Object>> records = new ArrayList<>();
    if (!file.isFile()) {
      return records;
    }
    try {
      List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
      String[] header = lines.get(0).split(",");
      for (String line : lines.subList(1, lines.size())) {
        if (line.isBlank()) {
          continue;
        }
        String[] values = line.split(",", -1);
        Map<String, Object> record = newRecord();
        for (int i = 0; i < header.length && i < values.length; i++) {
          if (!values[i].isEmpty()) {
            record.put(header[i].trim(), values[i].trim());
          }
        }
        records.add(record);
      }
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read " + file, e);
    }
    return records;
  }

  public static Map<String, Object> newRecord() {
    return new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  }

  /** Copies the named properties of a bean into a new record. */
  public static Map<String, Object> copy(entity.KeyableBean bean, String... properties) {
    Map<String, Object> record = newRecord();
    for (String property : properties) {
      Object value = bean.getFieldValue(property);
      if (value != null) {
        record.put(property, value);
      }
    }
    return record;
  }

  /** Sets each value of the record on the bean's property of that name. */
  public static <T extends entity.KeyableBean> T fill(T bean, Map<String, Object> record) {
    for (Map.Entry<String, Object> entry : record.entrySet()) {
      bean.setFieldValue(entry.getKey(), entry.getValue());
    }
    return bean;
  }

  public static <T> T view(Class<T> type, Map<String, Object> values) {
    return view(type, values, null);
  }

  /** A view whose other methods (not getters) go to the given function. */
  public static <T> T view(Class<T> type, Map<String, Object> values, BiFunction<Method, Object[], Object> others) {
    InvocationHandler handler = new View(type, values, others);
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
  }

  /** The values a view answers from. */
  public static Map<String, Object> valuesOf(Object view) {
    return ((View) Proxy.getInvocationHandler(view))._values;
  }

  public static boolean isView(Object o) {
    return o != null && Proxy.isProxyClass(o.getClass()) && Proxy.getInvocationHandler(o) instanceof View;
  }

  static Object convert(Object value, Class<?> type) {
    if (value == null || type.isInstance(value) || !(value instanceof String)) {
      return value;
    }
    String text = (String) value;
    try {
      if (type == Integer.class || type == int.class) {
        return Integer.valueOf(text);
      } else if (type == Boolean.class || type == boolean.class) {
        return Boolean.valueOf(text);
      } else if (type == BigDecimal.class || type == Number.class) {
        return new BigDecimal(text);
      } else if (type == Date.class) {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text);
      } else if (type == MonetaryAmount.class) {
        String[] parts = text.split(" ");
        return new MonetaryAmount(new BigDecimal(parts[0]), typekey.Currency.get(parts[1]));
      } else if (gw.entity.TypeKey.class.isAssignableFrom(type)) {
        return type.getMethod("get", String.class).invoke(null, text);
      }
    } catch (ParseException | ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot read '" + text + "' as " + type.getSimpleName(), e);
    }
    return value;
  }

  private static final class View implements InvocationHandler {
    private final Map<String, Object> _values;
    private final BiFunction<Method, Object[], Object> _others;

    private final Class<?> _type;

    View(Class<?> type, Map<String, Object> values, BiFunction<Method, Object[], Object> others) {
      _type = type;
      _values = values;
      _others = others;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
      String name = method.getName();
      if (name.equals("equals") && args != null && args.length == 1) {
        return proxy == args[0];
      } else if (name.equals("hashCode") && args == null) {
        return System.identityHashCode(proxy);
      } else if (name.equals("toString") && args == null) {
        return _type.getSimpleName() + _values;
      } else if (args == null && name.startsWith("get") && name.length() > 3) {
        return answer(name.substring(3), method.getReturnType());
      } else if (args == null && name.startsWith("is") && name.length() > 2) {
        return answer(name.substring(2), method.getReturnType());
      } else if (_others != null) {
        return _others.apply(method, args);
      }
      throw new UnsupportedOperationException(method.getName() + " is not offered by this outside system");
    }

    private Object answer(String property, Class<?> type) {
      Object value = convert(_values.get(property), type);
      if (value == null && type == boolean.class) {
        return false;
      }
      return value;
    }
  }
}
