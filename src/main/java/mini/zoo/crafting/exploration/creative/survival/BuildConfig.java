package mini.zoo.crafting.exploration.creative.survival;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "31.zoo.crafting";
  public static final String APPLICATION_ID = "mini.zoo.crafting.exploration.creative.survival";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 31;
}
