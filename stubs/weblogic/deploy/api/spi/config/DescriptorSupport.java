// Stand-in for the application server's class: what the deployment tools know of a descriptor type.
package weblogic.deploy.api.spi.config;

public class DescriptorSupport {
}
