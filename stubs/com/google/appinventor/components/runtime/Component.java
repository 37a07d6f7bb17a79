// Stand-in for part of the App Inventor components runtime, which no registry here serves: only
// what NET calls, written from its callers.
package com.google.appinventor.components.runtime;

/** Marks every component, the form included. */
public interface Component {
}
