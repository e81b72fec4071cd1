import com.lorvivex.commonutil.log.LogManager;
import com.lorvivex.commonutil.services.ApplicationServices;

/**
 * Gets the application services from tool.config in the working directory, logs one line and
 * prints one application setting and one error message.
 */
public class Example {

  /**
   * Runs the example from the project root.
   *
   * @param aArgs not used
   */
  public static void main(String[] aArgs) {
    // Without tool.config in the working directory the getters return null, so the two property
    // lookups below need that file present.
    ApplicationServices mServices = ApplicationServices.getInstance();
    LogManager.info("Example: application services are ready");
    System.out.println("AppTitle = " + mServices.getAppConfig().getProperty("AppTitle"));
    System.out.println("E100 = " + mServices.getErrorConfig().getProperty("E100"));
  }
}
