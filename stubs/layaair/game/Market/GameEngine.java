// Stand-in for the script game engine: no script runs. It keeps what the host hands it, gives a
// plain view that carries the engine as its tag, and records the lifecycle calls it receives.
package layaair.game.Market;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private final Context context;
    public IPluginRuntimeProxy proxy;
    public final Map<String, String> options = new HashMap<>();
    public int initArg;
    /** The last lifecycle call: "init", "pause", "resume" or "destroy". */
    public String state;
    private View view;

    public GameEngine(Context context) {
        this.context = context;
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    public void game_plugin_init(int arg) {
        initArg = arg;
        state = "init";
    }

    public View game_plugin_get_view() {
        if (view == null) {
            TextView text = new TextView(context);
            text.setText("game " + options.get("gameUrl"));
            text.setTag(this);
            view = text;
        }
        return view;
    }

    public void game_plugin_onPause() {
        state = "pause";
    }

    public void game_plugin_onResume() {
        state = "resume";
    }

    public void game_plugin_onDestory() {
        state = "destroy";
    }
}
