// Stand-in for the application server's class: tells which application the server is working on.
package weblogic.application;

public class ApplicationAccess {
  private static final ApplicationAccess instance = new ApplicationAccess();

  private volatile String currentApplicationName;

  public static ApplicationAccess getApplicationAccess() {
    return instance;
  }

  public String getCurrentApplicationName() {
    return currentApplicationName;
  }

  /** Set by the server while it deploys an application. */
  public void setCurrentApplicationName(String name) {
    currentApplicationName = name;
  }
}
