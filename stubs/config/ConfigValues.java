// Stand-in for Firebase Remote Config's ConfigContainer (shrunk name config.ConfigValues).
package config;

public class ConfigValues {
}
