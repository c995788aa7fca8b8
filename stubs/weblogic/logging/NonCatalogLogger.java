// Stand-in for the application server's class: a named logger, here printing on standard output.
package weblogic.logging;

public class NonCatalogLogger {
  private final String name;

  public NonCatalogLogger(String name) {
    this.name = name;
  }

  public void info(String message) {
    System.out.println("<" + name + "> " + message);
  }

  public void debug(String message) {
    System.out.println("<" + name + "> " + message);
  }
}
