// Stand-in for part of the App Inventor components runtime, which no registry here serves: only
// what NET calls, written from its callers.
package com.google.appinventor.components.runtime.errors;

/** A runtime error with a message and an error type, which titles its alert. */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
