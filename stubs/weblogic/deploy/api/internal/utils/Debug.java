// Stand-in for the application server's class: debug output of the deployment tools, off unless -Ddeploy.debug.AREA=true.
package weblogic.deploy.api.internal.utils;

public class Debug {
  public static boolean isDebug(String area) {
    return Boolean.getBoolean("deploy.debug." + area);
  }

  public static void say(String message) {
    System.out.println(message);
  }
}
