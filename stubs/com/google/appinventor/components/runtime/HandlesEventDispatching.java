// Stand-in for part of the App Inventor components runtime, which no registry here serves: only
// what NET calls, written from its callers.
package com.google.appinventor.components.runtime;

/** A form's entry for the events it registered for. */
public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
