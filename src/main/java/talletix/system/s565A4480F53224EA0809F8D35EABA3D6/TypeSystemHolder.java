/*
 * Builds this package's schema type system once, when the class is initialised, and exposes it as
 * a public constant. It reflectively loads com.bea.xbean.schema.SchemaTypeSystemImpl and calls its
 * constructor that takes a Class, passing this holder class.
 */
package talletix.system.s565A4480F53224EA0809F8D35EABA3D6;

import com.bea.xml.SchemaTypeSystem;

public class TypeSystemHolder {


    public static final SchemaTypeSystem typeSystem =
        loadTypeSystem ();
    
    /**
     * The private constructor leaves the class as a holder for the static field only.
     */
    private TypeSystemHolder() {}
   
    
    private static final SchemaTypeSystem loadTypeSystem ()
    {
        try
        {
	        // Loading through this class's own class loader finds the implementation next to the
	        // holder.
	        Class clazz = Class.forName("com.bea.xbean.schema.SchemaTypeSystemImpl", true, TypeSystemHolder.class.getClassLoader());
	        return (SchemaTypeSystem)clazz.getConstructor(new Class[] {Class.class}).newInstance(new Object[] {TypeSystemHolder.class});
        }
        catch (ClassNotFoundException e)
        {
            throw new RuntimeException("Cannot load com.bea.xbean.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e)
        {
            // Other reflective failures, such as a missing constructor or one that throws, are
            // wrapped with the underlying exception's text.
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl ("
                + e.toString()
                + "): is the version of xbean.jar correct?",
                e );
        }
    }

}
