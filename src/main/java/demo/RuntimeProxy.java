package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The host side that initEngine hands to the engine. The engine calls nothing on it here, so it
 * has no members beyond its constructor.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

    public RuntimeProxy(Activity activity) {
    }
}
