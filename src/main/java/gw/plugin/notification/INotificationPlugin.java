package gw.plugin.notification;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.api.productmodel.PolicyLinePattern;
import gw.lang.PublishInGosu;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Map;

import typekey.Jurisdiction;
import typekey.NotificationActionType;
import typekey.NotificationCategory;

/**
 * Lead times can be asked for by action type or by notification category, so minimum and maximum
 * each have two overloads that differ only in the third argument. A bare null third argument
 * cannot be compiled because it matches both overloads, so cast it to the intended type. Every
 * method declares RemoteException, so callers must catch or pass it on. The minimum and maximum
 * for the same arguments bound the days before the event when a notification may be sent.
 */
@PublishInGosu
public interface INotificationPlugin extends InternalPlugin {

  /**
   * The maximum number of days before the event the user can be notified.
   *
   * @param startDate      First day to look at when deciding on lead time.
   * @param lineJuris      Map of the lines and appropriate jurisdictions, which can be used to decide on lead time.
   * @param actionType the type of action the notification is about.
   * @return number of days before the event the user can be notified for the requested type of notification.
   */
  int getMaximumLeadTime(Date startDate, Map<PolicyLinePattern, Jurisdiction[]> lineJuris, NotificationActionType actionType) throws RemoteException;

  /**
   * The minimum number of days before the event the user can be notified.
   *
   * @param startDate      First day to look at when deciding on lead time.
   * @param lineJuris      Map of the lines and appropriate jurisdictions, which can be used to decide on lead time.
   * @param actionType the type of action the notification is about.
   * @return number of days before the event the user can be notified for the requested type of notification.
   */
  int getMinimumLeadTime(Date startDate, Map<PolicyLinePattern, Jurisdiction[]> lineJuris, NotificationActionType actionType) throws RemoteException;


  /**
   * The maximum number of days before the event the user can be notified.
   *
   * @param startDate      First day to look at when deciding on lead time.
   * @param lineJuris      Map of the lines and appropriate jurisdictions, which can be used to decide on lead time.
   * @param category The category of the notification.
   * @return number of days before the event the user can be notified for the requested category of notification.
   */
  int getMaximumLeadTime(Date startDate, Map<PolicyLinePattern, Jurisdiction[]> lineJuris, NotificationCategory category) throws RemoteException;

  /**
   * The minimum number of days before the event the user can be notified.
   *
   * @param startDate      First day to look at when deciding on lead time.
   * @param lineJuris      Map of the lines and appropriate jurisdictions, which can be used to decide on lead time.
   * @param category The category of the notification.
   * @return number of days before the event the user can be notified for the requested category of notification.
   */
  int getMinimumLeadTime(Date startDate, Map<PolicyLinePattern, Jurisdiction[]> lineJuris, NotificationCategory category) throws RemoteException;

}
