/*
 * Adds messages to the web message context of the widget behind a PCF location, at warning, error
 * or info severity or as a user-displayable exception, and invalidates the data of iterator
 * widgets of a given type found under that location. Each add method first checks the location for
 * null, then resolves its widget and adds one message per list entry.
 */
package gw.api.web;

import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.config.find.PCFElementFindUtil;
import com.elnovio.pl.web.iterator.IteratorOfTypeFindCriteria;
import com.elnovio.pl.web.iterator.IteratorWidget;
import com.elnovio.pl.web.widget.WebMessage;

import gw.api.util.DisplayableException;
import gw.lang.reflect.IType;
import gw.pl.util.ArgCheck;

import java.util.List;

import pcf.api.Location;

public class PebblesUtil {

  public static void addWebMessages(Location location, List<String> messages) {
    ArgCheck.nonNull(location, "location");
    // An empty list adds nothing, and a null list fails here with a NullPointerException once the
    // location check has passed.
    for (String message : messages) {
      WebMessage webMessage = new WebMessage(null, WebMessage.Severity.WARNING, message);
      PCFTypeUtil.getLocationWidget(location).getWebMessageContext().addMessage(webMessage);
    }
  }

  public static void addWebErrorMessages(Location location, List<String> messages) {
    ArgCheck.nonNull(location, "location");
    for (String message : messages) {
      WebMessage webMessage = new WebMessage(null, WebMessage.Severity.ERROR, message);
      PCFTypeUtil.getLocationWidget(location).getWebMessageContext().addMessage(webMessage);
    }
  }

  public static void addWebInfoMessages(Location location, List<String> messages) {
    ArgCheck.nonNull(location, "location");
    for (String message : messages) {
      WebMessage webMessage = new WebMessage(null, WebMessage.Severity.INFO, message);
      PCFTypeUtil.getLocationWidget(location).getWebMessageContext().addMessage(webMessage);
    }
  }

  public static void addUserDisplayableWebMessages(Location location, String message) {
    ArgCheck.nonNull(location, "location");
    // Unlike the list methods, this adds exactly one message, built from a DisplayableException
    // instead of an explicit severity.
    PCFTypeUtil.getLocationWidget(location).getWebMessageContext().addMessage(new WebMessage(null, new DisplayableException(message)));
  }

  @Deprecated
  public static void invalidateIterators(Location location, IType iteratorType) {
    // This searches every descendant of the location's widget, not only its direct children, and
    // unlike the add methods it does not check the location for null first.
    List iterators = PCFElementFindUtil.findDescendentsByCriteria(PCFTypeUtil.getLocationWidget(location), 
        new IteratorOfTypeFindCriteria(iteratorType));
    for (Object iterator : iterators) {
      IteratorWidget iw = (IteratorWidget) iterator;
      iw.invalidateIteratorData();
    }
  }

}
