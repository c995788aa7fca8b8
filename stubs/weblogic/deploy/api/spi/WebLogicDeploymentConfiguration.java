// Stand-in for the application server's class: the deployment configuration a root DConfigBean belongs to.
package weblogic.deploy.api.spi;

public class WebLogicDeploymentConfiguration {
}
