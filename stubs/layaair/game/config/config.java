// Stand-in for the engine's configuration: key=value lines of an ini file.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * One shared instance; each init replaces all properties, failing reads throw
 * IllegalStateException.
 */
public class config {
    private static final config instance = new config();
    public boolean m_bCheckNetwork = true;
    private final Properties properties = new Properties();

    public static config GetInstance() {
        return instance;
    }

    public void init(InputStream in) {
        properties.clear();
        try (InputStream stream = in) {
            properties.load(stream);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
