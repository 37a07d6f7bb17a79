// Stand-in for part of the App Inventor components runtime, which no registry here serves: only
// what NET calls, written from its callers.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Keeps the (form, component name, event name) registrations. A component fires an event through
 * dispatchEvent, which offers it to each form registered for that event name, under the component
 * name it registered; the form tells by identity whether the event is its component's.
 */
public class EventDispatcher {
  private static final LinkedHashSet<List<Object>> registrations = new LinkedHashSet<>();

  public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    registrations.add(List.of(form, componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    registrations.remove(List.of(form, componentName, eventName));
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /** Fires eventName from component; true when some form handled it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    // A copy, since a form may unregister while it handles the event.
    for (List<Object> registration : new ArrayList<>(registrations)) {
      if (registration.get(2).equals(eventName)) {
        HandlesEventDispatching form = (HandlesEventDispatching) registration.get(0);
        handled |= form.dispatchEvent(component, (String) registration.get(1), eventName, args);
      }
    }
    return handled;
  }
}
